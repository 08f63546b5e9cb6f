package app.init

import android.content.Context
import common.CompositeHandler

/**
 * What [AdKeyBinder.init] recorded: start time, application context and the config holder.
 */
object InitState {
    /**
     * Stays 0 until a start time is recorded.
     */
    @JvmField
    var initTime: Long = 0L

    @JvmField
    var context: Context? = null

    @JvmField
    var config: CompositeHandler? = null
}
