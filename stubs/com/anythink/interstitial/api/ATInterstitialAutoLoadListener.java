/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ad is ever ready or loaded. */
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
