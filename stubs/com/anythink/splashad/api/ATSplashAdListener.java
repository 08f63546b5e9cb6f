/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ad is ever ready or loaded. */
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded(boolean isTimeout);

    void onNoAdError(AdError adError);

    void onAdDismiss(ATAdInfo adInfo);
}
