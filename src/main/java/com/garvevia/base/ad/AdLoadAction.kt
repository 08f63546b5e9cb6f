package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import helper.ContextHelper
import inject.AdEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Runs when [owner] is resumed: shows the ad of [adCodeId] when one is ready, otherwise starts loading
 * it and shows it once loaded.
 */
class AdLoadAction(
    val extra: Any?,
    val owner: LifecycleOwner,
    val adCodeId: String,
    val entryPoint: AdEntryPoint,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A ready ad is shown at once, and no load is started.
        if (ATInterstitialAutoAd.isAdReady(adCodeId)) {
            ATInterstitialAutoAd.show(ContextHelper.getActivity(owner), adCodeId, entryPoint.adCallbacks().interstitialAdCallback)
        } else {
            // Starts true so the load callback shows only the first loaded ad and then clears the
            // flag.
            val ref = Ref.BooleanRef()
            ref.element = true
            ATInterstitialAutoAd.init(ContextHelper.getActivity(owner), arrayOf(adCodeId), InterstitialLoadCallback(ref, owner))
        }
    }
}
