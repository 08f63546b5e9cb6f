/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ad is ever ready or loaded. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public final class ATRewardVideoAutoAd {
    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String id : placementIds) listener.onRewardVideoAutoLoadFail(id, new AdError());
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        listener.onRewardedVideoAdPlayFailed(new AdError(), null);
    }
}
