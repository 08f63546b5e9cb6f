/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ad is ever ready or loaded. */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public void onReward(ATAdInfo adInfo) {}

    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {}
}
