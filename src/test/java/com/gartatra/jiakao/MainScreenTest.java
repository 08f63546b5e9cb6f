/*
 * Covers the splash, the main screen's tab bar, the back-press exit and per-screen ad keys,
 * steering ads through config switches. setUp takes the ad-switch map from the ConfigRepository
 * reached through Hilt's AdEntryPoint and clears ATInterstitialAutoAd.localExtras. Tests then put
 * values into that map and check whether the INTER key appears in localExtras, which marks that an
 * interstitial was asked for.
 */
package com.gartatra.jiakao;

import static com.gartatra.jiakao.AppSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.gartatra.jiakao.module.GuideFragment;
import com.gartatra.jiakao.module.LearnFragment;
import com.gartatra.jiakao.module.home.HomeFragment;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.jiakao.module.main.MineFragment;
import com.gartatra.jiakao.module.main.SplashActivity;
import com.garvevia.base.base.BaseApplication;
import com.garvevia.base.base.FragmentAttachActivity;
import com.garvevia.base.config.ConfigRepository;
import dagger.hilt.android.EntryPointAccessors;
import inject.AdEntryPoint;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start-up, splash, the main screen's tabs and its double back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The key whose presence in localExtras the assertions treat as an interstitial request.
     */
    static final String INTER = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    Map<String, Boolean> adSwitches;

    @Before
    public void setUp() {
        ConfigRepository config = EntryPointAccessors.fromApplication(BaseApplication.getApplication(), AdEntryPoint.class)
            .getConfigRepositoryProvider().get();
        adSwitches = config.getAdSwitches();
        // Cleared before each test, so a key left by an earlier test cannot pass an assertion.
        ATInterstitialAutoAd.localExtras.clear();
    }

    @Test
    public void splashOpensMainWhoseTabsSwitch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull("a splash ad was asked for", splash.getSplashAd());
        assertEquals("both splash units asked, none had an ad", 1, splash.getAdIndex());
        // With no ad filled, the splash finishes itself and queues the main screen.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With both splash switches off, the next splash asks for no ad but still opens the main
        // screen.
        adSwitches.put("first_splash_ad", false);
        adSwitches.put("splash_ad", false);
        SplashActivity noAds = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("splash ads switched off: none asked for", noAds.getSplashAd());
        assertNotNull(shadowOf(noAds).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        RadioGroup bar = main.findViewById(R.id.radio_group);
        String[] titles = {"首页", "违章学法", "我的"};
        Class<?>[] pages = {HomeFragment.class, LearnFragment.class, MineFragment.class};
        assertEquals(3, bar.getChildCount());
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("首页");
        assertTrue(home instanceof HomeFragment);
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        // Tabs are visited in the order 1, 2, 0, 2, so the final visit returns to a tab whose
        // fragment already exists.
        for (int i : new int[] {1, 2, 0, 2}) {
            // Trace: before clicking 1 there is one fragment; before clicking 2 there are two;
            // before clicking 0 there are three but i is 0; before the second click on 2 there are
            // three and i is 2. So only that final click is last, and it runs with the
            // interstitial switch off.
            boolean last = fm.getFragments().size() == 3 && i == 2;
            if (last) adSwitches.put("show_inter_on_main_switch_tab", false);
            ATInterstitialAutoAd.localExtras.clear();
            bar.getChildAt(i).performClick();
            settle();
            assertEquals(titles[i], ((RadioButton) bar.getChildAt(i)).getText().toString());
            Fragment shown = fm.findFragmentByTag(titles[i]);
            assertTrue(titles[i], pages[i].isInstance(shown));
            for (Fragment f : fm.getFragments()) {
                // Tabs switch by hiding and showing. Every fragment except the shown one is hidden
                // and held at STARTED, while the shown one is RESUMED.
                assertEquals(f.getTag(), f != shown, f.isHidden());
                assertEquals(f.getTag(), f == shown ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED, f.getLifecycle().getCurrentState());
            }
            assertEquals("each switch asks the interstitial switch show_inter_on_main_switch_tab (off on the last)",
                !last, ATInterstitialAutoAd.localExtras.containsKey(INTER));
        }
        // Coming back to a tab reuses its fragment by tag, so the manager ends with exactly three.
        assertSame("a tab's fragment is created once", home, fm.findFragmentByTag("首页"));
        assertEquals(3, fm.getFragments().size());
        // The mine tab shows its page
        find(fm.findFragmentByTag("我的").requireView(), main.getString(R.string.app_name));
    }

    @Test
    public void doubleBackWithinTwoSecondsCloses() throws Exception {
        MainActivity main = start().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertFalse(main.isFinishing());
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // the second press comes more than 2 s later: only the hint again
        main.setBackPressedTime(main.getBackPressedTime() - 2001);
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(System.currentTimeMillis() - main.getBackPressedTime() < 1000);
        // one within 2 s of the last hint closes
        main.setBackPressedTime(System.currentTimeMillis() - 1900);
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void screensGetTheirAdKeys() throws Exception {
        BaseApplication app = BaseApplication.getApplication();
        // Maps screen classes to ad keys in the application; building a mapped screen must then
        // ask for an interstitial.
        app.getAdKeysByClass().put(SplashActivity.class, "splash_inter");
        app.getAdKeysByClass().put(GuideFragment.class, "guide_inter");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue("an activity's ad key is shown", ATInterstitialAutoAd.localExtras.containsKey(INTER));
        ATInterstitialAutoAd.localExtras.clear();
        // A fragment page gets its key through the FragmentAttachActivity that hosts it, looked up
        // by the fragment's class.
        Intent guide = new Intent(app, FragmentAttachActivity.class).putExtra("fragmentClass", GuideFragment.class.getName());
        Robolectric.buildActivity(FragmentAttachActivity.class, guide).setup();
        assertTrue("a fragment's ad key is shown", ATInterstitialAutoAd.localExtras.containsKey(INTER));
    }
}
