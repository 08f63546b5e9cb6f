/*
 * Drives the mock exam end to end under Robolectric: each test opens screens from the home tab
 * through the helpers in Screens, taps what they show, and checks both the UI and the report rows
 * the repository saves. Every step builds the next activity from the intent the previous one
 * started, so the steps must run in the order a user would take them. The countdown ticks in real
 * time, so waits poll with await rather than idling the looper once.
 */
package com.gartatra.question;

import static com.gartatra.question.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.ui.ExamLauncher;
import com.gartatra.jiakao.module.exam.ExamFragment;
import com.gartatra.jiakao.module.home.HomeFragment;
import com.gartatra.question.data.bean.Question;
import com.gartatra.question.data.bean.ReportCard;
import com.gartatra.question.module.exam.QuestionFragment;
import com.gartatra.question.module.exam.QuestionViewModel;
import com.garvevia.base.base.FragmentAttachActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import p.ReportCardDaoImpl;
import repository.RepositoryProvider;

@RunWith(RobolectricTestRunner.class)
public class ExamFlowTest {

    /**
     * Looks the report repository up again from the RepositoryProvider singleton for the test
     * application, so it reads the rows the screens under test have written.
     */
    static ReportCardDaoImpl reports() {
        return RepositoryProvider.getInstance(RuntimeEnvironment.getApplication()).getReportRepository();
    }

    /** The letters of the right answer (true/false 对 = A, 错 = B), or a wrong one. */
    static String answerOf(Question q, boolean right) {
        // True/false answers are stored as 对 or 错 but tapped as options A and B, so they are
        // mapped to letters first; choice answers pass through unchanged.
        String letters = q.getAnswerTrue().replace("对", "A").replace("错", "B");
        // A wrong answer is a single letter that differs from the right one's first letter: "ABC"
        // gives "B", which grades wrong as multiple choice is all or nothing, and "C" gives "A".
        return right ? letters : letters.startsWith("A") ? "B" : "A";
    }

    // The mock exam from its entry page: countdown, back (progress sheet), submit with a confirm sheet, abandon.
    @Test
    public void mockExam() throws Exception {
        HomeFragment home = home();
        home.requireView().findViewById(com.gartatra.jiakao.R.id.fl_exam).performClick(); // the home card
        FragmentAttachActivity entry = next(home.requireActivity(), null);
        ExamFragment examPage = page(entry);
        // The start button first opens a rules dialog; tap returns that dialog, whose btn_start
        // then opens the question screen.
        tap(tap(view(examPage.requireView(), "开始考试")).findViewById(com.gartatra.jiakao.R.id.btn_start)); // rules, then start
        FragmentAttachActivity a = next(entry, null);
        QuestionFragment f = page(a);
        QuestionViewModel vm = f.getViewModel();
        View root = f.getBinding().getRoot();
        // The exam page opens type 4, and in that mode the memorise (背题) toggle is not shown.
        assertEquals(4, vm.getQuestionType());
        assertEquals(6, vm.getQuestionList().getValue().size()); // all 6 of C1 subject 1 (at most 100)
        assertFalse(texts(root).contains("背题"));
        // The countdown starts at 45 minutes, so within its first seconds it reads 44:5x.
        await(() -> f.getBinding().tvTime.getText().toString().matches("倒计时 44:5\\d"));
        assertTrue(f.getBinding().tvTime.getText().toString().matches("倒计时 44:5\\d"));

        Question wrong = vm.getCurrentQuestion().getValue();
        answer(f, answerOf(wrong, false));
        goTo(f, 1);
        Question right = vm.getCurrentQuestion().getValue();
        answer(f, answerOf(right, true));
        assertEquals(Integer.valueOf(0), questions().searchQuestions(wrong.getQuestion()).get(0).getResult()); // kept for the wrong list
        assertNull(questions().searchQuestions(right.getQuestion()).get(0).getResult()); // right exam answers are not saved

        // Back in an exam does not leave: it opens a progress sheet with answered/total (2 of 6)
        // and the time left.
        a.getOnBackPressedDispatcher().onBackPressed();
        settle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("2/6", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        assertTrue(((TextView) progress.findViewById(R.id.tv_countdown)).getText().toString().matches("44:[0-5]\\d"));
        tap(progress.findViewById(R.id.btn_continue));
        assertFalse(progress.isShowing());
        assertFalse(a.isFinishing());

        // With 4 of 6 unanswered, submitting asks first; continuing from that sheet closes it and
        // saves nothing, as the null report shows.
        Dialog confirm = tap(view(root, "交卷")); // 4 unanswered
        tap(confirm.findViewById(R.id.btn_continue));
        assertFalse(confirm.isShowing());
        assertNull(reports().findLatestTestByTime(0, 1));
        tap(tap(view(root, "交卷")).findViewById(R.id.btn_submit));
        ReportCard report = reports().findLatestTestByTime(0, 1);
        // One right and one wrong of 6 give correct 1, errors 1 and a score of 1, against 2 points
        // for one right answer in subject 4 in resultScreen.
        assertEquals(List.of(6, 1, 1, 1), List.of(report.getOQuestionCount(), report.getOCorrectCount(),
                report.getOErrorCount(), report.getOScore()));
        // Submitting starts a FragmentAttachActivity naming ResultFragment in its fragmentClass
        // extra and carrying the saved report, then finishes the exam and drops its timer.
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals("com.gartatra.question.module.exam.ResultFragment", result.getStringExtra("fragmentClass"));
        assertEquals(report, result.getSerializableExtra("EXAM_REPORT"));
        assertTrue(a.isFinishing());
        assertNull(vm.getTimer());

        // startExam skips the rules dialog; abandoning from the progress sheet closes the exam
        // with no report and no result screen, so the count stays 1.
        examPage.startExam(); // a second exam, abandoned from the progress sheet: nothing saved
        FragmentAttachActivity b = next(entry, null);
        tap(tap(view(b.findViewById(android.R.id.content), "返回")).findViewById(R.id.btn_abandon));
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
        assertEquals(1, reports().findAllTestsByTime(0, 1).size());
    }

    // The result screen shows score and counts; retake starts a new mock exam of the same licence and subject.
    @Test
    public void resultScreen() throws Exception {
        HomeFragment home = home();
        ExamLauncher.launchQuestionFragment(home, 1, 4, 4); // A2, subject 4: 2 points a question
        FragmentAttachActivity a = next(home.requireActivity(), null);
        QuestionFragment f = page(a);
        // One right and one wrong leave 4 of 6 unanswered, read back below as 1, 1 and 4.
        answer(f, answerOf(f.getViewModel().getCurrentQuestion().getValue(), true));
        goTo(f, 1);
        answer(f, answerOf(f.getViewModel().getCurrentQuestion().getValue(), false));
        tap(tap(view(f.getBinding().getRoot(), "交卷")).findViewById(R.id.btn_submit));

        FragmentAttachActivity r = next(a, null);
        View screen = r.findViewById(android.R.id.content);
        // texts walks visible text views in layout order, so this fixes both values and order: 2分
        // for one right answer, then the right, wrong and unanswered counts.
        assertEquals(List.of("考试成绩", "2分", "答对", "答错", "未答", "1", "1", "4", "重新考试"), texts(screen));
        view(screen, "重新考试").performClick();
        assertTrue(r.isFinishing());
        // Retake finishes the result screen and starts a new exam with the same licence 1, subject
        // 4 and type 4, its tallies back at 0.
        QuestionViewModel again = ((QuestionFragment) page(next(r, null))).getViewModel();
        assertEquals(List.of(1, 4, 4, 0, 0), List.of(again.getLicenseType(), again.getSubjectType(),
                again.getQuestionType(), again.getCorrectCount().getValue(), again.getWrongCount().getValue()));
        // The new exam's countdown is cancelled so it does not keep ticking after the test.
        again.cancelTimer();
    }

    // Countdown end: at 00:00 the exam hands itself in (time-out toast), saves the report and opens the result screen.
    @Test
    public void timeOut() throws Exception {
        HomeFragment home = home();
        ExamLauncher.launchQuestionFragment(home, 0, 1, 4);
        FragmentAttachActivity a = next(home.requireActivity(), null);
        QuestionFragment f = page(a);
        // A shorter duration lets the countdown reach 00:00 within await's bound of 200 rounds of
        // 50 ms.
        f.getViewModel().setExamDuration(2);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("倒计时 00:00", f.getBinding().tvTime.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.timeout_tip), ShadowToast.getTextOfLatestToast());
        ReportCard report = reports().findLatestTestByTime(0, 1);
        // On time-out the report records the full 45 * 60 = 2700 as its duration, although the
        // countdown was cut short.
        assertEquals(45 * 60, report.getODuration());
        assertEquals(report, shadowOf(a).getNextStartedActivity().getSerializableExtra("EXAM_REPORT"));
        assertTrue(a.isFinishing());
    }
}
