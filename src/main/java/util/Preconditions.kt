package util

import android.app.Activity
import android.os.Build
import android.view.Window
import androidx.core.view.WindowCompat
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Status-bar setup of the screens: a translucent status bar, and light (dark icons) or dark (light
 * icons) mode by the ROM's own API.
 */
object Preconditions {
    /** 2 MIUI, 3 Flyme, 4 Android 6+, 1 none of these. */
    @JvmStatic
    val romType: Int
        get() = when {
            // Order matters: MIUI and Flyme are checked before the SDK level, so they win even on
            // Android 6 and later.
            QMUIDeviceHelper.isMIUI() -> 2
            QMUIDeviceHelper.isFlyme() -> 3
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> 4
            else -> 1
        }

    @JvmStatic
    fun transparentStatusBar(activity: Activity) = QMUIStatusBarHelper.translucent(activity)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity) = QMUIStatusBarHelper.setStatusBarLightMode(activity)

    @JvmStatic
    fun setMiuiLightMode(window: Window, light: Boolean) = QMUIStatusBarHelper.MIUISetStatusBarLightMode(window, light)

    @JvmStatic
    fun setFlymeLightMode(window: Window, light: Boolean) = QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, light)

    @JvmStatic
    fun setAndroidMLightMode(window: Window, light: Boolean) {
        // Status bar icon appearance only takes effect from Android 6 (API 23), the level that
        // romType 4 marks.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
