package com.garvevia.base.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import inject.AdEntryPoint

/**
 * Passes the outcome of a shown rewarded video to [onEarned]: true when the reward is earned, false
 * when the video fails to play.
 */
class RewardShowListener(val entryPoint: AdEntryPoint, val onEarned: (Boolean) -> Unit) : ATRewardVideoAutoEventListener() {
    override fun onReward(adInfo: ATAdInfo?) {
        // The reward counts as earned.
        onEarned(true)
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        // Only a play failure reports false. Closing the video without a reward calls nothing
        // here.
        onEarned(false)
    }
}
