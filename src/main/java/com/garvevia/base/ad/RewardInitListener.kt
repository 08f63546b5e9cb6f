package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import helper.ContextHelper
import inject.AdEntryPoint

/**
 * Shows the rewarded video once it has loaded. When none can be loaded the user is not held up:
 * [onEarned] gets true.
 */
class RewardInitListener(
    val owner: LifecycleOwner,
    val host: LifecycleOwner,
    val entryPoint: AdEntryPoint,
    val onEarned: (Boolean) -> Unit,
) : ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoaded(placementId: String) {
        // The video is shown on host's activity, and its outcome goes to onEarned.
        ATRewardVideoAutoAd.show(ContextHelper.getActivity(host), placementId, RewardShowListener(entryPoint, onEarned))
    }

    /**
     * If no video can load, the user gets the reward anyway.
     */
    override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {
        onEarned(true)
    }
}
