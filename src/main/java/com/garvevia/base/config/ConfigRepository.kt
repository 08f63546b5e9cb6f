package com.garvevia.base.config

import android.content.Context
import api.ApiService
import com.google.gson.Gson

/**
 * Server-side settings of the app: the ad switches per placement key and the purchase (VIP) state.
 * Nothing is bought in this build, so a user stays unpaid until a caller sets [isVipUser].
 */
class ConfigRepository(val apiService: ApiService, val gson: Gson, val context: Context) {
    var isVipUser = false

    /**
     * A placement key missing here counts as on in AdSwitch.isEnabled.
     */
    val adSwitches = HashMap<String, Boolean>()
}
