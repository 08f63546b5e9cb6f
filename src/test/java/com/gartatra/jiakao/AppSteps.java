/*
 * Drives the app under Robolectric for the screen tests. start() builds the splash, then builds
 * MainActivity from the intent the splash queued. open() does the same for a
 * FragmentAttachActivity page and checks which fragment it hosts. find, search and tap walk the
 * view tree by exact visible text. settle() and waitFor() pump the main looper with short sleeps
 * in between, so posted and background work can land: settle() always runs eight rounds, while
 * waitFor() stops as soon as its condition holds.
 */
package com.gartatra.jiakao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.jiakao.module.main.SplashActivity;
import com.garvevia.base.base.FragmentAttachActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests: start the app as a device would, wait for its work, find views by text. */
final class AppSteps {
    static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
    }

    /**
     * Polls up to 400 times, 25 ms apart (about 10 s of sleeping), idling the looper before each
     * check so posted results are visible; if the condition never holds the test fails naming
     * [what].
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out: " + what);
    }

    /** The splash (launcher) starts, then the MainActivity it opens is built the way the system would. */
    static ActivityController<MainActivity> start() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opens the main screen", next);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return c;
    }

    /** Builds the FragmentAttachActivity that [from] just started and checks the page it hosts. */
    static FragmentActivity open(Activity from, String fragmentClass) throws InterruptedException {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started page can
        // be opened once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("a page was opened", i);
        assertEquals(FragmentAttachActivity.class.getName(), i.getComponent().getClassName());
        // The hosted page is named by the fragmentClass extra as a fully qualified class name.
        assertEquals(fragmentClass, i.getStringExtra("fragmentClass"));
        FragmentActivity a = Robolectric.buildActivity(FragmentAttachActivity.class, i).setup().get();
        settle();
        return a;
    }

    static Fragment page(FragmentActivity a) {
        // The hosted page is the fragment placed in the window's content container.
        return a.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static View decor(Activity a) { return a.getWindow().getDecorView(); }

    /**
     * Only the most recent dialog is reachable; an earlier one is not searched.
     */
    static View dialog() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }

    static TextView find(View root, String text) {
        TextView v = search(root, text);
        assertNotNull("shown: " + text, v);
        return v;
    }

    static TextView search(View v, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text in a
        // hidden tab or closed dialog is not found. The match is on the whole text, depth-first,
        // and the first hit wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView r = search(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps the view showing [text], or the nearest parent that takes the tap. */
    static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }
}
