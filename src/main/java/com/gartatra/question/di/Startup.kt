/*
 * Runs StartupTask(3) on a new thread when androidx.startup creates this initializer, which
 * depends on no other initializers.
 */
package com.gartatra.question.di

import android.content.Context
import androidx.startup.Initializer
import k.StartupTask
import kotlin.concurrent.thread

class Startup : Initializer<Unit> {
    override fun create(context: Context) {
        thread(block = StartupTask(3))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
