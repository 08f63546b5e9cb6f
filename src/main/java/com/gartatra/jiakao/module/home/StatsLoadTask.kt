/*
 * Suspends while StatsQueryBlock's statistics query runs on the IO dispatcher, off the caller's
 * thread.
 */
package com.gartatra.jiakao.module.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StatsLoadTask(private val viewModel: HomeViewModel) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        StatsQueryBlock(viewModel).execute()
    }
}
