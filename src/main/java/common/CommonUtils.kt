package common

import android.os.Handler
import android.os.Looper

/**
 * getMainHandler makes a new Handler on each call. Its posts run on the main thread in order.
 */
object CommonUtils {
    /** A handler on the main looper. */
    @JvmStatic
    fun getMainHandler(): Handler = Handler(Looper.getMainLooper())
}
