package app.init

import android.content.Context

/**
 * Crash-report configuration: the app's params (e.g. "aid") and its channel, plus the context it
 * was set up with.
 */
class AppConfig(@JvmField var params: Map<String, Any?>? = null, @JvmField var channel: String? = null) {
    companion object {
        @JvmField
        var config: AppConfig? = null

        @JvmField
        var context: Context? = null

        /**
         * Creates an empty config on the first call and returns that same instance afterwards,
         * until config is replaced.
         */
        @JvmStatic
        fun instance(): AppConfig = config ?: AppConfig().also { config = it }
    }
}
