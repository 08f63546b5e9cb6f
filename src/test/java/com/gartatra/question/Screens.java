package com.gartatra.question;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.gartatra.jiakao.module.home.HomeFragment;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.question.data.bean.Question;
import com.gartatra.question.module.exam.QuestionFragment;
import com.garvevia.base.base.FragmentAttachActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import p.CollectDataSourceImpl;
import repository.RepositoryProvider;

/** Opens the app's screens the way the app does and reads what they show. */
final class Screens {
    private Screens() {}

    /** Runs the main looper, its clock moved on 1.2 s. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Waits (bounded, real time: the countdown is a java.util.Timer) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        settle();
    }

    static HomeFragment home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** Builds the activity that from started, as a device would; a keyword goes in as searchKeyWord. */
    static FragmentAttachActivity next(Activity from, String keyword) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (keyword != null) intent.putExtra("searchKeyWord", keyword);
        FragmentAttachActivity a = Robolectric.buildActivity(FragmentAttachActivity.class, intent).setup().get();
        settle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentAttachActivity a) {
        return (T) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The question screen as the home tab opens it. */
    static QuestionFragment practice(HomeFragment home, int type) throws InterruptedException {
        home.openExam(type);
        return page(next(home.requireActivity(), null));
    }

    /** The pager's page of the current question. */
    static View current(QuestionFragment f) {
        ViewGroup pager = f.getBinding().banner;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                return ((RecyclerView) pager.getChildAt(i))
                        .findViewHolderForAdapterPosition(f.getBinding().banner.getCurrentItem()).itemView;
            }
        }
        throw new AssertionError("no pager list");
    }

    static void goTo(QuestionFragment f, int index) throws InterruptedException {
        f.getBinding().banner.setCurrentItem(index, false);
        settle();
    }

    /** Taps v; returns the latest dialog. */
    static Dialog tap(View v) throws InterruptedException {
        v.performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps option letters on the current question (then confirm, for multiple choice). */
    static void answer(QuestionFragment f, String letters) throws InterruptedException {
        int[] ids = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d};
        for (char c : letters.toCharArray()) {
            current(f).findViewById(ids[c - 'A']).performClick();
            settle();
        }
        if (f.getViewModel().getCurrentQuestion().getValue().getType() == 3) {
            current(f).findViewById(R.id.btn_mult_confirm).performClick();
            settle();
        }
    }

    /** The visible view showing s as its text or content description (for views the layout gives no id). */
    static View view(View root, String s) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) if (s.contentEquals(v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription())) return v;
        throw new AssertionError("nothing shows " + s);
    }

    /** The non-empty texts of the visible text views under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static CollectDataSourceImpl questions() {
        return RepositoryProvider.getInstance(RuntimeEnvironment.getApplication()).getQuestionRepository();
    }

    static List<Integer> ids(List<Question> list) {
        List<Integer> out = new ArrayList<>();
        for (Question q : list) out.add(q.getId());
        return out;
    }
}
