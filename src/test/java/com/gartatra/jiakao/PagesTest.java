/*
 * Opens pages from the main screen through AppSteps and checks what each shows and what it starts
 * next. A tap on home queues a FragmentAttachActivity intent; open() builds it and checks the
 * hosted fragment class, then views are found by text or id. Licence and subject come either from
 * preferences written before start or from rows inserted into the report repository. Expected
 * texts for the course, sign and guide pages come from the app's string arrays, so the tests
 * follow changes to those resources.
 */
package com.gartatra.jiakao;

import static com.gartatra.jiakao.AppSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.DeviceHelpers;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.question.data.bean.ReportCard;
import com.garvevia.base.base.BaseApplication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import repository.RepositoryProvider;

/** The mock-exam entry page, the pages opened from home, the learn tab and the web call. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    final BaseApplication app = BaseApplication.getApplication();
    final Resources res = app.getResources();
    /**
     * The class name that open() compares with the intent's fragmentClass extra.
     */
    static final String EXAM = "com.gartatra.jiakao.module.exam.ExamFragment";

    @Test
    public void examEntryStartsMockExam() throws Exception {
        // commit() writes at once, so MainActivity reads licence 1 and subject 4 at start; the
        // exam page then shows the second licence name and subject four.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("LICENSE_TYPE", 1).putInt("SUBJECT_TYPE", 4).commit();
        MainActivity main = start().get();
        tap(decor(main), "模拟考试");
        FragmentActivity exam = open(main, EXAM);
        View page = decor(exam);
        find(page, "货车");
        find(page, "科目四");
        find(page, "题目数量：50题");
        tap(page, "开始考试");
        find(dialog(), "考试须知");
        tap(dialog(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the tips dialog must leave the exam page's start queue empty.
        assertNull("cancel starts nothing", shadowOf(exam).getNextStartedActivity());
        tap(page, "开始考试");
        tap(dialog(), "开始考试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming starts the question page with QUESTION_TYPE 4 plus the licence and subject
        // read from preferences.
        Intent q = shadowOf(exam).getNextStartedActivity();
        assertEquals("com.gartatra.question.module.exam.QuestionFragment", q.getStringExtra("fragmentClass"));
        assertEquals(4, q.getIntExtra("QUESTION_TYPE", -1));
        assertEquals(1, q.getIntExtra("LICENSE_TYPE", -1));
        assertEquals(4, q.getIntExtra("SUBJECT_TYPE", -1));
    }

    /**
     * The mTime of each row in the adapter's current list, in display order.
     */
    static List<Long> times(ListAdapter<?, ?> a) {
        List<Long> t = new ArrayList<>();
        for (Object r : a.getCurrentList()) t.add(((ReportCard) r).getMTime());
        return t;
    }

    @Test
    public void reportListNewestFirstBySubject() throws Exception {
        // Each row is {time, licence, subject}. Three rows of licence 0, subject 1 are inserted
        // out of time order. One row is for subject 4, and one is for licence 1, which never
        // appears in these lists.
        long[][] saved = {{1000, 0, 1}, {3000, 0, 1}, {2000, 0, 1}, {500, 0, 4}, {4000, 1, 1}};
        for (long[] r : saved) RepositoryProvider.getInstance(app).getReportRepository()
            .insert(new ReportCard(r[0], (int) r[1], (int) r[2], 100, 90, 10, 90, 600));
        MainActivity main = start().get();
        tap(decor(main), "模拟考试");
        FragmentActivity exam = open(main, EXAM);
        tap(decor(exam), "成绩查询");
        tap(dialog(), "我知道了");
        FragmentActivity list = open(exam, "com.gartatra.jiakao.module.exam.ReportListFragment");
        RecyclerView rv = list.findViewById(R.id.rv_report);
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) rv.getAdapter();
        List<Long> subject1 = Arrays.asList(3000L, 2000L, 1000L);
        // The list loads asynchronously. It must settle to 3000, 2000, 1000, newest first, without
        // the licence-1 row at 4000.
        waitFor("subject 1 of licence 0, newest first", () -> times(adapter).equals(subject1));
        // The subject label opens a picker; choosing subject four reloads the list down to its
        // single row, at time 500.
        tap(decor(list), "科目一");
        tap(dialog(), "科目四");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor("subject 4 reports", () -> times(adapter).equals(Arrays.asList(500L)));
        find(decor(list), "科目四");
    }

    @Test
    public void learnEntriesOpenTheirCourse() throws Exception {
        MainActivity main = start().get();
        main.<android.widget.RadioGroup>findViewById(R.id.radio_group).getChildAt(1).performClick();
        settle();
        String[] titles = res.getStringArray(R.array.course_titles), texts = res.getStringArray(R.array.course_texts);
        // Each entry id is paired with the index of the course it must open: learn_qa_3 opens
        // course 2, learn_top_1 opens course 0.
        int[] entries = {R.id.learn_qa_3, R.id.learn_top_1}, index = {2, 0};
        for (int i = 0; i < 2; i++) {
            main.findViewById(entries[i]).performClick();
            // The fragmentClass extra names CourseActivity, compared as a string.
            FragmentActivity course = open(main, "com.gartatra.jiakao.module.CourseActivity");
            find(decor(course), titles[index[i]]);
            find(decor(course), texts[index[i]]);
        }
    }

    @Test
    public void homeCardsOpenSignsAndGuides() throws Exception {
        MainActivity main = start().get();
        tap(decor(main), "交通标志");
        FragmentActivity signs = open(main, "com.gartatra.jiakao.module.ToolImageFragment");
        // Every name in sign_names must be shown with a top compound drawable, its image above the
        // text.
        for (String name : res.getStringArray(R.array.sign_names)) assertNotNull(name, find(decor(signs), name).getCompoundDrawables()[1]);
        String[] cards = {"报名指南", "领证指南"}, texts = res.getStringArray(R.array.guide_texts);
        // Each guide card opens GuideFragment showing the card's title and the guide_texts entry
        // at the same index.
        for (int i = 0; i < 2; i++) {
            tap(decor(main), cards[i]);
            View guide = decor(open(main, "com.gartatra.jiakao.module.GuideFragment"));
            find(guide, cards[i]);
            find(guide, texts[i]);
        }
    }

    @Test
    public void webCallShowsTheUrl() throws Exception {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity serves as owner; openWebPage must start a WebActivity page.
        DeviceHelpers.openWebPage(owner, "https://example.com/privacy");
        FragmentActivity web = open(owner, "com.garvevia.base.page.WebActivity");
        // page() returns the fragment in the content container; its root view is the WebView,
        // which must have loaded exactly the address passed in.
        assertEquals("https://example.com/privacy", shadowOf((WebView) page(web).requireView()).getLastLoadedUrl());
    }
}
