/*
 * Each call takes an owner that must be a LifecycleOwner, or the cast throws, and looks up the
 * owner's exact runtime class in two key maps. A match in the first map shows an interstitial at
 * once. A match in the second map schedules an ad load for when the owner is resumed, but only if
 * the application's ad switch enables that key.
 */
package app.di

import app.init.AdKeyBinder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.ad.AdLoadAction
import com.garvevia.base.base.BaseApplication
import dagger.hilt.android.EntryPointAccessors
import inject.AdEntryPoint
import helper.ContextHelper

class LifecycleAdRegistrar(
  private val adKeysByClass: Map<*, *>,
  private val resumeAdKeysByClass: Map<*, *>,
) : (Any) -> Unit {
  override fun invoke(owner: Any) {
    val lifecycleOwner = owner as LifecycleOwner

    lifecycleOwner.let { target ->
      (adKeysByClass[target.javaClass] as String?)?.let { key ->
        AdKeyBinder.showInterstitialAd(target, key)
      }
    }

    lifecycleOwner.let { target ->
        (resumeAdKeysByClass[target.javaClass] as String?)?.let { key ->
            val adSwitch = BaseApplication.application.getAdSwitch()
            if (adSwitch.isEnabled(key)) {
                // launchWhenResumed starts the load only once the owner reaches the resumed state,
                // and the job ends with the owner's lifecycle scope.
                target.lifecycleScope.launchWhenResumed(
                    AdLoadAction(null, target, "YOUR_AD_CODE_ID", EntryPointAccessors.fromApplication(
                    ContextHelper.getContext(target).applicationContext,
                    AdEntryPoint::class.java), null))
            }
        }
    }
  }
}
