/*
 * Tests the repositories directly, without screens: questions filtered by licence tag and subject,
 * answers and collects written and read back, and report cards listed per licence and subject. The
 * tag from AdKeyBinder.codeToTag is the filter every question query takes, and each query is
 * checked against a plain filter over the whole bank read with searchQuestions("%").
 */
package p

import app.init.AdKeyBinder
import com.gartatra.question.data.bean.ReportCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.RepositoryProvider

/** The question and report tables the practice modes, home figures and report list rest on. */
@RunWith(RobolectricTestRunner::class)
class QuestionDataTest {
    /**
     * One provider serves every accessor used here, so a write through collectDataSource() is read
     * back through qs.
     */
    private val rp = RepositoryProvider.getInstance(RuntimeEnvironment.getApplication())
    private val qs = rp.getQuestionRepository()

    @Test
    fun licencePatternsSelectOnlyThatLicenceAndSubject() {
        // "%" is a LIKE pattern matching every question, giving the whole bank to build
        // expectations from.
        val bank = qs.searchQuestions("%")
        // Code -> licence name in the bank's comma list; null and unknown codes fall back to C1.
        val codes = listOf(0 to "C1", 1 to "A2", 2 to "B1", 3 to "DEF", null to "C1", 7 to "C1")
        for ((code, name) in codes) for (subject in listOf(1, 4)) {
            val tag = AdKeyBinder.codeToTag(code)
            // A question belongs to a licence only when the name is a whole item of its comma
            // list.
            val expected = bank.filter { it.subject == subject && name in it.license!!.split(",") }.map { it.id }
            assertTrue("$code/$subject", expected.isNotEmpty())
            assertEquals("$code/$subject", expected, qs.getAllQuestions(subject, tag).map { it.id })
            assertEquals("$code/$subject", expected.size, qs.getTotalCount(tag, subject))
            // With 3 the query returns exactly 3 matching ids; with 100, more than any licence
            // here holds, it returns all of them.
            val limited = qs.getLimitedQuestions(subject, 3, tag)
            assertEquals(3, limited.size)
            assertTrue(expected.containsAll(limited.map { it.id }))
            assertEquals(expected.toSet(), qs.getLimitedQuestions(subject, 100, tag).map { it.id }.toSet())
        }
        val found = qs.searchQuestions("%摩托车%")
        assertTrue(found.isNotEmpty())
        // Search keeps bank order: the ids equal a plain contains filter over the bank.
        assertEquals(bank.filter { "摩托车" in it.question!! }.map { it.id }, found.map { it.id })
    }

    @Test
    fun answersAndCollectsAreSavedAndReadBack() {
        val tag = AdKeyBinder.codeToTag(0)
        val (a, b) = qs.getAllQuestions(1, tag)
        assertEquals(0, qs.getMyansCount(tag, 1))
        rp.collectDataSource().updateQuestionResult(a.id, "B", 0)
        rp.collectDataSource().updateQuestionResult(b.id, b.answerTrue, 1)
        // Both answers count as answered for subject 1, right or wrong, while subject 4 stays at
        // 0.
        assertEquals(2, qs.getMyansCount(tag, 1))
        assertEquals(0, qs.getMyansCount(tag, 4))
        val wrong = qs.getWrongQuestions(1, tag)
        assertEquals(listOf(a.id), wrong.map { it.id })
        assertEquals("B", wrong[0].myanswer)
        assertEquals(0, wrong[0].result)
        // Answering it right again takes it off the wrong list.
        qs.updateQuestionResult(a.id, a.answerTrue, 1)
        assertTrue(qs.getWrongQuestions(1, tag).isEmpty())

        // The collect time is stored as given and read back as the same string.
        qs.updateCollect(b.id, 1, "1700000000000")
        val collected = qs.getCollectedQuestions(1, tag)
        assertEquals(listOf(b.id), collected.map { it.id })
        assertEquals("1700000000000", collected[0].collectTime)
        assertTrue(qs.getCollectedQuestions(4, tag).isEmpty())
        // Writing null for flag and time takes the question off the collected list.
        qs.updateCollect(b.id, null, null)
        assertTrue(qs.getCollectedQuestions(1, tag).isEmpty())
    }

    @Test
    fun reportsNewestFirstPerLicenceAndSubject() {
        val reports = rp.getReportRepository()
        assertNull(reports.findLatestTestByTime(0, 1))
        // Two reports for licence 0, subject 1 at times 1000 and 2000, plus one for another
        // licence and one for another subject that the (0, 1) queries must leave out.
        val older = ReportCard(1000L, 0, 1, 100, 90, 10, 90, 1200)
        val newer = ReportCard(2000L, 0, 1, 100, 95, 5, 95, 1500)
        rp.reportCardDao().insert(older)
        rp.reportCardDao().insert(newer)
        rp.reportCardDao().insert(ReportCard(3000L, 1, 1, 100, 50, 50, 50, 900))
        rp.reportCardDao().insert(ReportCard(4000L, 0, 4, 50, 40, 10, 80, 900))
        // Newest first: 2000 before 1000, and the licence 1 and subject 4 reports are not in the
        // (0, 1) results.
        assertEquals(newer, reports.findLatestTestByTime(0, 1))
        assertEquals(listOf(newer, older), reports.findAllTestsByTime(0, 1))
        assertEquals(listOf(4000L), reports.findAllTestsByTime(0, 4).map { it.mTime })
        assertTrue(reports.findAllTestsByTime(2, 1).isEmpty())
    }
}
