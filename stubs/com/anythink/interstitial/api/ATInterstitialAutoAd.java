/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ad is ever ready or loaded. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public final class ATInterstitialAutoAd {
    public static final Map<String, Map<String, Object>> localExtras = new HashMap<>();

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String id : placementIds) listener.onInterstitialAutoLoadFail(id, new AdError());
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
        localExtras.put(placementId, extra);
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        listener.onInterstitialAdVideoError(new AdError());
    }
}
