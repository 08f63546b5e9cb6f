package com.garvevia.base.ad

import com.garvevia.base.base.BaseApplication
import dagger.hilt.android.EntryPointAccessors
import inject.AdEntryPoint

/**
 * The app's one ad switch: each placement key is on unless the config turns it off, and every key is
 * off for a VIP user.
 */
object AdSwitch {
    @JvmStatic
    fun isEnabled(key: String): Boolean {
        val config = EntryPointAccessors.fromApplication(BaseApplication.application, AdEntryPoint::class.java)
            .configRepositoryProvider.get()
        // Read as !isVipUser && (adSwitches[key] ?: true). A key missing from the map counts as
        // on.
        return !config.isVipUser && config.adSwitches[key] ?: true
    }

    /**
     * Same result as isEnabled.
     */
    @JvmStatic
    fun isAdEnabled(key: String): Boolean = isEnabled(key)
}
