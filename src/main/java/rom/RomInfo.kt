package rom

import android.text.TextUtils
import app.init.AdKeyBinder

/**
 * ROM checks read from system properties.
 */
object RomInfo {
    /**
     * A missing or empty property means not MIUI.
     */
    @JvmStatic
    fun isMiui(): Boolean = !TextUtils.isEmpty(AdKeyBinder.getSystemProperty("ro.miui.ui.version.name"))

    /** EMUI version such as "EmotionUI_9.1.0", or "" / null when the property is missing. */
    @JvmStatic
    fun getEmuiVersion(): String? = AdKeyBinder.getSystemProperty("ro.build.version.emui")
}
