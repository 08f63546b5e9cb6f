/*
 * Checks the question screen in its practice, search and grading modes. Each test seeds answers or
 * collects straight through the question repository, opens the screen the way the home tab or
 * ExamLauncher does, then compares the list, the pager position and the visible texts with the
 * stored rows. A tap both updates the in-memory Question and writes its result, so both are
 * asserted side by side. Taps go through Screens, which idles the main looper after each one so
 * the UI has caught up before any assertion.
 */
package com.gartatra.question;

import static com.gartatra.question.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.ui.ExamLauncher;
import app.util.PrefsHelper;
import com.gartatra.jiakao.module.home.HomeFragment;
import com.gartatra.question.data.bean.Question;
import com.gartatra.question.databinding.FragmentQuestionBinding;
import com.gartatra.question.module.exam.QuestionFragment;
import com.gartatra.question.module.exam.QuestionViewModel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import repository.RepositoryProvider;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {
    /**
     * Stroke colour that rings only the current question's cell in the answer sheet; every other
     * cell has stroke 0.
     */
    static final int RING = Color.parseColor("#FF0A76FF");

    /**
     * Background of answer sheet cell i; the holder must be bound, which it is once the sheet is
     * shown, or findViewHolderForAdapterPosition returns null.
     */
    static GradientDrawable cell(FragmentQuestionBinding b, int i) {
        return (GradientDrawable) b.rvQuestionPos.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fl_bg).getBackground();
    }

    // Practice in order holds every question of the licence and subject, from the first unanswered one.
    @Test
    public void practiceInOrder() throws Exception {
        List<Question> all = questions().getAllQuestions(1, "%C1%");
        // Question 0 is answered right and question 1 wrong, so in-order practice resumes at index
        // 2, named "3." as names count from 1.
        questions().updateQuestionResult(all.get(0).getId(), "A", 1);
        questions().updateQuestionResult(all.get(1).getId(), "A", 0);
        QuestionFragment f = practice(home(), 0);
        assertEquals(ids(all), ids(f.getViewModel().getQuestionList().getValue()));
        assertEquals(2, f.getBinding().banner.getCurrentItem());
        assertEquals("3." + all.get(2).getQuestion(), ((TextView) current(f).findViewById(R.id.tv_question_name)).getText().toString());
        // The bottom bar reads the collect label, then 1 and 1 for the one right and one wrong
        // answer, 2 answered, and the list size.
        assertEquals(List.of("收藏", "1", "1", "2", "/" + all.size()), texts(f.getBinding().llBottom));
    }

    // Random practice is a fresh set of at most 100 questions of the licence and subject.
    @Test
    public void randomPractice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The repository is opened first so the database file exists, as OPEN_READWRITE without
        // CREATE_IF_NECESSARY cannot create it.
        RepositoryProvider.getInstance(app).open();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("question.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // 120 extra C1 subject 1 rows make the pool larger than 100, so the random set has to
            // cap and pick.
            for (int i = 0; i < 120; i++) db.execSQL("INSERT INTO question (question, type, subject, license) VALUES ('x" + i + "', 2, 1, 'C1')");
        }
        List<Integer> pool = ids(questions().getAllQuestions(1, "%C1%"));
        // Every pool question is marked answered right, yet the random set's tallies below are all
        // 0: it starts with no answers shown.
        for (int id : pool) questions().updateQuestionResult(id, "A", 1);
        QuestionFragment f = practice(home(), 1);
        List<Integer> set = ids(f.getViewModel().getQuestionList().getValue());
        // 100 distinct ids check both the cap and that no question repeats.
        assertEquals(100, new HashSet<>(set).size());
        assertTrue(pool.containsAll(set));
        assertEquals(List.of("收藏", "0", "0", "0", "/100"), texts(f.getBinding().llBottom));
    }

    // The wrong and the collected questions of the licence and subject.
    @Test
    public void wrongAndCollected() throws Exception {
        List<Question> c1 = questions().getAllQuestions(1, "%C1%");
        // This pattern has no wildcards, so it picks a question whose licence list is exactly
        // that; it is outside C1 and must not reach the C1 lists below although it is wrong and
        // collected.
        int a2Only = questions().getAllQuestions(1, "A2,B1").get(0).getId();
        // Questions 0 and 2 get result 0 and question 1 result 1, so only 0 and 2 form the wrong
        // list, in bank order.
        questions().updateQuestionResult(c1.get(0).getId(), "B", 0);
        questions().updateQuestionResult(c1.get(1).getId(), "B", 1);
        questions().updateQuestionResult(c1.get(2).getId(), "A", 0);
        questions().updateQuestionResult(a2Only, "A", 0);
        questions().updateCollect(c1.get(4).getId(), 1, "1");
        questions().updateCollect(a2Only, 1, "1");
        HomeFragment home = home();
        QuestionFragment wrong = practice(home, 2);
        assertEquals(List.of(c1.get(0).getId(), c1.get(2).getId()), ids(wrong.getViewModel().getQuestionList().getValue()));
        assertEquals(List.of("收藏", "0", "0", "0", "/2"), texts(wrong.getBinding().llBottom)); // to be answered again
        QuestionFragment collected = practice(home, 3);
        assertEquals(List.of(c1.get(4).getId()), ids(collected.getViewModel().getQuestionList().getValue()));
    }

    // Search (type 5) lists the questions whose text holds searchKeyWord; none given shows the empty text.
    @Test
    public void search() throws Exception {
        HomeFragment home = home();
        List<Integer> expected = new ArrayList<>();
        for (int subject : new int[] {1, 4}) {
            // The expected ids span both subjects and any licence, although the search is launched
            // with licence 0 and subject 1.
            for (Question q : questions().getAllQuestions(subject, "%")) if (q.getQuestion().contains("高速公路")) expected.add(q.getId());
        }
        ExamLauncher.launchQuestionFragment(home, 0, 1, 5);
        // next adds the keyword as the searchKeyWord extra before the activity is built.
        QuestionFragment found = page(next(home.requireActivity(), "高速公路"));
        assertEquals(expected, ids(found.getViewModel().getQuestionList().getValue()));
        ExamLauncher.launchQuestionFragment(home, 0, 1, 5);
        // Without a keyword the list is empty, so the pager is hidden and the empty text shown
        // instead.
        FragmentQuestionBinding none = ((QuestionFragment) page(next(home.requireActivity(), null))).getBinding();
        assertEquals(View.VISIBLE, none.tvEmpty.getVisibility());
        assertEquals(View.GONE, none.banner.getVisibility());
    }

    // The question screen, practice in order of licence C1, subject 1.
    @Test
    public void questionScreen() throws Exception {
        QuestionFragment f = practice(home(), 0);
        QuestionViewModel vm = f.getViewModel();
        FragmentQuestionBinding b = f.getBinding();
        View root = b.getRoot();
        List<Question> list = vm.getQuestionList().getValue();
        assertEquals("1." + list.get(0).getQuestion(), ((TextView) current(f).findViewById(R.id.tv_question_name)).getText().toString());

        tap(view(root, "背题")); // memorise: answer and explanation shown
        assertTrue(texts(current(f)).contains("试题详解"));
        tap(view(root, "答题"));
        assertFalse(texts(current(f)).contains("试题详解"));

        answer(f, "A"); // true/false, answer 对: graded on tap and saved
        answer(f, "B"); // a graded question ignores later taps
        assertEquals("A", list.get(0).getMyanswer());
        assertEquals(Integer.valueOf(1), questions().getAllQuestions(1, "%C1%").get(0).getResult());
        assertEquals(0, b.banner.getCurrentItem()); // auto-next is off by default

        goTo(f, 3); // multiple choice, answer ABC
        // Confirming a multiple choice with nothing picked only shows a toast and leaves the
        // question ungraded.
        tap(current(f).findViewById(R.id.btn_mult_confirm));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.answer_empty_tip), ShadowToast.getTextOfLatestToast());
        assertNull(list.get(3).getResult());
        answer(f, "ABB"); // B toggled on and off again
        // myanswer keeps just the letters still selected at confirm, and "A" against the answer
        // "ABC" grades wrong.
        assertEquals("A", list.get(3).getMyanswer());
        assertEquals(Integer.valueOf(0), questions().getAllQuestions(1, "%C1%").get(3).getResult());
        // Now 1 right (index 0), 1 wrong (index 3) and 2 answered of 6.
        assertEquals(List.of("收藏", "1", "1", "2", "/6"), texts(b.llBottom));

        // The collect button acts on the current question, index 3; a second tap removes it again.
        tap(view(root, "收藏"));
        assertEquals(List.of(list.get(3).getId()), ids(questions().getCollectedQuestions(1, "%C1%")));
        tap(view(root, "收藏"));
        assertTrue(questions().getCollectedQuestions(1, "%C1%").isEmpty());

        tap(b.llBottom); // answer sheet
        assertEquals(View.VISIBLE, b.rvQuestionPos.getVisibility());
        assertEquals(View.VISIBLE, b.flShadow.getVisibility());
        // Index 0 (right), index 3 (wrong) and the unanswered cells each have their own fill; only
        // the current cell, index 3, has the ring.
        String[] fill = {"#FFCAE5FF", "#FFF4F4F4", "#FFF4F4F4", "#FFFBE3E3", "#FFF4F4F4", "#FFF4F4F4"};
        for (int i = 0; i < 6; i++) {
            assertEquals("fill " + i, Color.parseColor(fill[i]), cell(b, i).getColor().getDefaultColor());
            assertEquals("ring " + i, i == 3 ? RING : 0, shadowOf(cell(b, i)).getStrokeColorStateList().getDefaultColor());
        }
        // Tapping a cell jumps the pager there and closes the sheet, and the ring moves to the new
        // current question.
        tap(b.rvQuestionPos.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(4, b.banner.getCurrentItem());
        assertEquals(View.GONE, b.flShadow.getVisibility());
        assertEquals(RING, shadowOf(cell(b, 4)).getStrokeColorStateList().getDefaultColor());
        assertEquals(0, shadowOf(cell(b, 3)).getStrokeColorStateList().getDefaultColor());

        Dialog sheet = tap(view(root, "设置"));
        ((SwitchCompat) sheet.findViewById(R.id.switch_jump_next)).setChecked(true);
        SeekBar font = sheet.findViewById(R.id.sb_font);
        // The listener is called directly with fromUser true, as a user's drag would report it.
        shadowOf(font).getOnSeekBarChangeListener().onProgressChanged(font, 20, true);
        // Cancel only closes the sheet; the switch and the font size still end up in the
        // preferences below.
        tap(sheet.findViewById(R.id.tv_cancel));
        assertFalse(sheet.isShowing());
        SharedPreferences prefs = PrefsHelper.INSTANCE.getDefaultPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getBoolean("AUTO_NEXT", false));
        assertEquals(20, prefs.getInt("FONT_SIZE", 0));
        // The font size is in sp: 20 times scaledDensity is the pixel size the question text
        // takes.
        assertEquals(20 * root.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) current(f).findViewById(R.id.tv_question_name)).getTextSize(), 0.01f);

        answer(f, "A"); // index 4: true/false, answer 对; right, so it moves on
        assertEquals(5, b.banner.getCurrentItem());

        view(root, "返回").performClick();
        assertTrue(f.requireActivity().isFinishing());
    }

    // An unpaid user sees the explanation locked; the unlock button (rewarded-ad stand-in) unlocks it.
    @Test
    public void unlockExplanation() throws Exception {
        QuestionFragment f = practice(home(), 0);
        answer(f, "A");
        // Once answered, the explanation area is shown but covered by fl_unlock while the unlock
        // flag is false.
        assertFalse(f.getViewModel().getUnlockFlag().getValue());
        assertEquals(View.VISIBLE, current(f).findViewById(R.id.fl_unlock).getVisibility());
        tap(current(f).findViewById(R.id.btn_unlock));
        assertTrue(f.getViewModel().getUnlockFlag().getValue());
        assertEquals(View.GONE, current(f).findViewById(R.id.fl_unlock).getVisibility());
    }

    // Grading: single choice right/wrong, true/false (对 = A, 错 = B), multiple choice all or nothing in any order.
    @Test
    public void grading() throws Exception {
        HomeFragment home = home();
        ExamLauncher.launchQuestionFragment(home, 0, 1, 5);
        QuestionFragment f = page(next(home.requireActivity(), "")); // the whole bank, by id
        Object[][] rows = { // list index, answer, taps, result
            {0, "对", "A", 1}, {1, "错", "A", 0}, {6, "错", "B", 1}, {2, "C", "C", 1}, {5, "A", "B", 0},
            {3, "ABC", "CBA", 1}, {13, "ABC", "AB", 0}, {17, "ABC", "ABCD", 0}, {27, "ABC", "ADBCD", 1}};
        for (Object[] row : rows) {
            goTo(f, (Integer) row[0]);
            Question q = f.getViewModel().getCurrentQuestion().getValue();
            // True/false answers may be stored as A or 对 (B or 错), so both forms are folded to 对
            // or 错 before comparing with the row.
            assertEquals(row[1], q.getType() == 1 ? (q.getAnswerTrue().matches("A|对") ? "对" : "错") : q.getAnswerTrue());
            // Multiple choice taps toggle: "ADBCD" ends with A, B and C selected and grades right,
            // while "AB" misses a letter and "ABCD" adds one, both graded wrong.
            answer(f, (String) row[2]);
            assertEquals(row[2] + " for " + row[1], row[3], q.getResult());
            // The same result must be in the database, found again by the question text.
            assertEquals(row[3], questions().searchQuestions(q.getQuestion()).get(0).getResult());
        }
        // Five rows expect 1 and four expect 0, and the view model tallies them the same way.
        assertEquals(Integer.valueOf(5), f.getViewModel().getCorrectCount().getValue());
        assertEquals(Integer.valueOf(4), f.getViewModel().getWrongCount().getValue());
    }

    // Resume index of practice in order: all answered opens at the first question; a gap opens at the gap.
    @Test
    public void resumeIndex() throws Exception {
        List<Question> c1 = questions().getAllQuestions(1, "%C1%");
        HomeFragment home = home();
        for (Question q : c1) questions().updateQuestionResult(q.getId(), "A", 1);
        // With every question answered there is no gap, so practice falls back to the first
        // question.
        assertEquals(0, practice(home, 0).getBinding().banner.getCurrentItem());
        // Clearing the answer and result of question 1 makes it the first gap, so the screen opens
        // at index 1.
        questions().updateQuestionResult(c1.get(1).getId(), null, null);
        assertEquals(1, practice(home, 0).getBinding().banner.getCurrentItem());
    }
}
