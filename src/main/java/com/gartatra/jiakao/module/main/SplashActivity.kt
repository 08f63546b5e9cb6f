/*
 * Splash screen that gives its base class two ad unit ids, an ad container, per-slot enable flags
 * and the route to MainActivity.
 */
package com.gartatra.jiakao.module.main

import android.content.Intent
import android.view.ViewGroup
import com.gartatra.jiakao.R
import dagger.hilt.android.AndroidEntryPoint
import helper.ContextHelper

/**
 * 启动页
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    override fun getAdUnitIds(): Array<String> = arrayOf("YOUR_SPLASH_AD_UNIT_ID_1", "YOUR_SPLASH_AD_UNIT_ID_2")
    override fun getAdContainer(): ViewGroup = findViewById<ViewGroup>(R.id.ad_layout)!!
    override fun isAdEnabled(adIndex: Int): Boolean {
        val keys = arrayOf(
            "first_splash_ad",
            "splash_ad",
        )
        // adIndex 0 maps to first_splash_ad and 1 to splash_ad; any other index throws
        // ArrayIndexOutOfBoundsException.
        return serviceConfig.isEnabled(keys[adIndex])
    }

    override fun navigateToMain() {
        startActivity(Intent(ContextHelper.unwrap(this), MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun getLayoutId() = R.layout.activity_splash
}
