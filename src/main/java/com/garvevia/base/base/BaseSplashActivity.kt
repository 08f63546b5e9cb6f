package com.garvevia.base.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.ad.AdSwitch

/**
 * The splash screen: shows its layout, asks each splash ad unit whose switch is on, in order, for an
 * ad; once an ad is dismissed, or no unit has one, it goes on to the main screen.
 */
abstract class BaseSplashActivity : AppCompatActivity(), ATSplashAdListener {
    val serviceConfig = AdSwitch

    var splashAd: ATSplashAd? = null

    /**
     * -1 so the first loadNextAd begins at unit 0.
     */
    var adIndex = -1

    abstract fun getLayoutId(): Int

    abstract fun getAdUnitIds(): Array<String>

    abstract fun getAdContainer(): ViewGroup

    abstract fun isAdEnabled(adIndex: Int): Boolean

    abstract fun navigateToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        loadNextAd()
    }

    fun loadNextAd() {
        val ids = getAdUnitIds()
        // Searches only after the last unit tried, so each unit is tried at most once. When no
        // later unit is enabled, or there are no units, it goes straight to main.
        adIndex = (adIndex + 1 until ids.size).firstOrNull { isAdEnabled(it) } ?: return navigateToMain()
        splashAd = ATSplashAd(this, ids[adIndex], this).also { it.loadAd() }
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // Shown even when isTimeout is true.
        splashAd?.show(this, getAdContainer())
    }

    /**
     * A unit with no ad passes on to the next enabled unit.
     */
    override fun onNoAdError(adError: AdError) = loadNextAd()

    override fun onAdDismiss(adInfo: ATAdInfo?) = navigateToMain()
}
