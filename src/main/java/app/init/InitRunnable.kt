package app.init

import android.content.Context
import app.anr.AnrDetector
import app.anr.AnrMonitor

/**
 * The start deferred by [AdKeyBinder.init] to the main thread (kind 0): with [startFlag] set, the ANR
 * monitor starts polling for this process.
 */
class InitRunnable(@JvmField val kind: Int, private val context: Context, private val startFlag: Boolean) : Runnable {
    override fun run() {
        // Any other kind, or a false startFlag, makes this a no-op.
        if (kind == 0 && startFlag) {
            // The monitor is not kept; constructing it is all that is done here.
            AnrMonitor(AnrDetector(context))
        }
    }
}
