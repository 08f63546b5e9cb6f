/*
 * Listener given to ATInterstitialAutoAd.init by AdLoadAction, which shares showOnce with it by
 * reference. Each load callback shows the placement only while the flag is still set and the owner
 * is resumed.
 */
package com.garvevia.base.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.garvevia.base.base.BaseApplication
import dagger.hilt.android.EntryPointAccessors
import helper.ContextHelper
import inject.AdEntryPoint
import kotlin.jvm.internal.Ref

/**
 * Shows the interstitial the first time it has loaded, if [owner] is still on screen; [showOnce] is
 * cleared by that show.
 */
class InterstitialLoadCallback(val showOnce: Ref.BooleanRef, val owner: LifecycleOwner) : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(placementId: String) {
        if (showOnce.element && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Cleared before showing, so a later load for the same placement does not show a
            // second ad.
            showOnce.element = false
            val entryPoint = EntryPointAccessors.fromApplication(BaseApplication.application, AdEntryPoint::class.java)
            ATInterstitialAutoAd.show(ContextHelper.getActivity(owner), placementId, entryPoint.adCallbacks().interstitialAdCallback)
        }
    }

    /**
     * A failed load changes nothing: the flag stays set, so a later load while resumed can still
     * show.
     */
    override fun onInterstitialAutoLoadFail(placementId: String, adError: AdError) {
    }
}
