/*
 * A no-argument function whose kind chooses how source is cast and what it returns: a hosting
 * activity, a lifecycle observer on the application, or an intent extra.
 */
package com.gartatra.jiakao.module.exam

import android.content.ComponentCallbacks

import com.gartatra.jiakao.module.CourseActivity
import com.garvevia.base.base.BackgroundLifecycleObserver
import com.garvevia.base.base.BaseApplication
import com.garvevia.base.page.WebActivity

class ComponentValueProvider(val source: ComponentCallbacks, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind above 2 takes the last branch, which yields 0 when no index extra exists.
        return when (kind) {
            0 -> (source as ReportListFragment).requireActivity()
            1 -> BackgroundLifecycleObserver(source as BaseApplication)
            2 -> (source as WebActivity).requireActivity().intent.getStringExtra("url")
            else -> (source as CourseActivity).requireActivity().intent.getIntExtra("index", 0)
        }
    }
}
