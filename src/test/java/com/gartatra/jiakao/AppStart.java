package com.gartatra.jiakao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.jiakao.module.main.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: creates the start-up provider, launches the launcher activity, hands the activity it
 * starts to the host like a device would, and prints what the main screen shows. Run it with the README's
 * start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        // a device creates the manifest's start-up provider when the process starts
        Robolectric.setupContentProvider(InitializationProvider.class, "com.gartatra.jiakao.androidx-startup");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Under Robolectric a started activity is only recorded as an intent; the next screen is
        // built from it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        StringBuilder out = new StringBuilder("Main screen shows:\n");
        collect(main.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    /**
     * Twenty rounds of idling with 50 ms sleeps, about a second, give background work time to post
     * back to the main thread.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void collect(View view, StringBuilder out) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
