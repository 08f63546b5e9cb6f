package inject

import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/**
 * Callbacks handed to the ad SDK when an ad is shown; the app takes no action on these events.
 */
class AdCallbacks {
    @JvmField
    val interstitialAdCallback: ATInterstitialAutoEventListener = object : ATInterstitialAutoEventListener() {}
}
