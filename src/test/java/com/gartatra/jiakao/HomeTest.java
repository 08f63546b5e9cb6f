/*
 * Drives the home screen of MainActivity against the preferences and repositories it reads. The
 * fields reach the SharedPreferences file named after the package and the repositories
 * RepositoryProvider hands out. A test can therefore seed answers or report cards before or during
 * a run, then wait with shows() until home reflects them. Figures read answered/total; in these
 * tests a fresh start shows 0/6.
 */
package com.gartatra.jiakao;

import static com.gartatra.jiakao.AppSteps.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.question.data.bean.ReportCard;
import com.garvevia.base.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import p.CollectDataSourceImpl;
import p.ReportCardDaoImpl;
import repository.RepositoryProvider;

/** The licence dialog, the subject tabs and the home figures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final BaseApplication app = BaseApplication.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
    final CollectDataSourceImpl questions = RepositoryProvider.getInstance(app).getQuestionRepository();
    final ReportCardDaoImpl reports = RepositoryProvider.getInstance(app).getReportRepository();

    static void shows(View root, String text) throws InterruptedException {
        // Waits instead of finding at once, since home fills its figures after loading.
        waitFor("home shows " + text, () -> search(root, text) != null);
    }

    /** The bar beside a figure's text in its card. */
    static ProgressBar bar(TextView figure) {
        // The figure's card container holds the text first and its bar at child index 1.
        return (ProgressBar) ((ViewGroup) figure.getParent()).getChildAt(1);
    }

    /**
     * A row counts as picked when it has a right-hand compound drawable, slot 2 of left, top,
     * right, bottom.
     */
    static boolean marked(TextView row) { return row.getCompoundDrawables()[2] != null; }

    @Test
    public void licenceDialogPicksAndCancels() throws Exception {
        View home = decor(start().get());
        shows(home, "0/6");
        tap(home, "小车");
        String[] names = {"小车", "货车", "客车", "摩托车"};
        // When the dialog opens, only the first name, the licence home shows at start, is marked.
        for (int i = 0; i < 4; i++) assertEquals(names[i], i == 0, marked(find(dialog(), names[i])));
        tap(dialog(), "摩托车");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Picking the fourth name closes the dialog and stores its index, 3, as LICENSE_TYPE.
        assertEquals(3, prefs.getInt("LICENSE_TYPE", -1));
        shows(home, "0/5"); // the bank has 5 questions of licence 3, subject 1
        tap(home, "摩托车");
        assertTrue(marked(find(dialog(), "摩托车")));
        assertFalse(marked(find(dialog(), "小车")));
        // Cancel closes without saving: LICENSE_TYPE stays 3 and home still shows the fourth name.
        tap(dialog(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, prefs.getInt("LICENSE_TYPE", -1));
        find(home, "摩托车");
    }

    @Test
    public void subjectTabSavesAndReloads() throws Exception {
        // Marks the first question that getAllQuestions(4, "%C1%") returns as answered, so home
        // counts it only once the fourth subject tab is picked (1/6 below).
        questions.updateQuestionResult(questions.getAllQuestions(4, "%C1%").get(0).getId(), "A", 1);
        View home = decor(start().get());
        shows(home, "0/6");
        TextView s1 = find(home, "科目一"), s4 = find(home, "科目四");
        // The selected subject tab carries a bottom compound drawable (slot 3); the first subject
        // is selected at start.
        assertNotNull(s1.getCompoundDrawables()[3]);
        assertNull(s4.getCompoundDrawables()[3]);
        tap(home, "科目四");
        assertEquals(4, prefs.getInt("SUBJECT_TYPE", -1));
        assertNull(s1.getCompoundDrawables()[3]);
        assertNotNull(s4.getCompoundDrawables()[3]);
        // The selected tab is bold and the others plain, and the figure reloads for the new
        // subject.
        assertSame(Typeface.DEFAULT_BOLD, s4.getTypeface());
        assertSame(Typeface.DEFAULT, s1.getTypeface());
        shows(home, "1/6");
        // the next start reads the saved subject
        View again = decor(Robolectric.buildActivity(MainActivity.class).setup().get());
        shows(again, "1/6");
        assertNotNull(find(again, "科目四").getCompoundDrawables()[3]);
    }

    @Test
    public void figuresShowAnsweredAndLatestScore() throws Exception {
        ActivityController<MainActivity> main = start();
        View home = decor(main.get());
        shows(home, "0/6");
        find(home, "真题模拟"); // no exam taken yet
        questions.updateQuestionResult(questions.getAllQuestions(1, "%C1%").get(0).getId(), "A", 1);
        // The two cards with licence 0 and subject 1 differ in time; the one with time 2000 is
        // newer, so home should show its 95 rather than the 80 of the card with time 1000.
        reports.insert(new ReportCard(1000L, 0, 1, 100, 80, 20, 80, 600));
        reports.insert(new ReportCard(2000L, 0, 1, 100, 95, 5, 95, 600));
        reports.insert(new ReportCard(3000L, 1, 1, 100, 60, 40, 60, 600)); // another licence
        // The inserts happen after home first loaded; pausing and resuming makes it reload its
        // figures.
        main.pause().resume(); // back on home: the figures reload
        shows(home, "95分");
        // The score bar's progress equals the score itself.
        assertEquals(95, bar(find(home, "95分")).getProgress());
        ProgressBar answered = bar(find(home, "1/6"));
        // The answered bar uses the total as its max and the answered count as its progress: 1 of
        // 6.
        assertEquals(6, answered.getMax());
        assertEquals(1, answered.getProgress());
        tap(home, "科目四"); // no exam of this subject: the label again, not the last score
        shows(home, "真题模拟");
    }
}
