package com.garvevia.base.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.init.AdKeyBinder

/**
 * Observes the whole process: when the app comes back from the background, the screen on top gets
 * the foreground interstitial (if its switch is on).
 */
class BackgroundLifecycleObserver(val app: BaseApplication) : DefaultLifecycleObserver {
    var inBackground = false

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // The process's first onStart finds the flag false, so a cold start gets no ad. Only a
        // return after onStop does.
        if (!inBackground) return
        inBackground = false
        (app.currentActivity as? LifecycleOwner)?.let { AdKeyBinder.showInterstitialAd(it, "show_inter_on_foreground") }
    }
}
