/*
 * Reads and writes the "question" table through an SQLiteOpenHelper, turning each row into a
 * Question. Finders and counters pass a selection with ? arguments to the private query and count
 * helpers. Updates go through update, keyed by id, and each cursor is closed by use.
 */
package p

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.gartatra.question.data.bean.Question
import repository.CollectDataSource

/** The question table: practice lists, search, home counts, saved answers and collects. */
class CollectDataSourceImpl(private val helper: SQLiteOpenHelper) : CollectDataSource {

    fun getAllQuestions(subjectType: Int, categoryPattern: String): List<Question> =
        query("subject = ? AND license LIKE ?", arrayOf(subjectType.toString(), categoryPattern))

    /** At most [limit] questions of the licence and subject, in random order. */
    fun getLimitedQuestions(subjectType: Int, limit: Int, categoryPattern: String): List<Question> =
        query("subject = ? AND license LIKE ?", arrayOf(subjectType.toString(), categoryPattern), "RANDOM()", limit.toString())

    /**
     * result = 0 skips rows whose result is NULL, so unanswered questions are not listed as wrong.
     */
    fun getWrongQuestions(subjectType: Int, categoryPattern: String): List<Question> =
        query("subject = ? AND license LIKE ? AND result = 0", arrayOf(subjectType.toString(), categoryPattern))

    fun getCollectedQuestions(subjectType: Int, categoryPattern: String): List<Question> =
        query("subject = ? AND license LIKE ? AND collect IS NOT NULL", arrayOf(subjectType.toString(), categoryPattern))

    fun searchQuestions(pattern: String): List<Question> = query("question LIKE ?", arrayOf(pattern))

    fun getTotalCount(licenseKey: String, subjectType: Int): Int =
        count("license LIKE ? AND subject = ?", arrayOf(licenseKey, subjectType.toString()))

    /**
     * Counts answered questions, right or wrong, since any saved myanswer is non-NULL.
     */
    fun getMyansCount(licenseKey: String, subjectType: Int): Int =
        count("license LIKE ? AND subject = ? AND myanswer IS NOT NULL", arrayOf(licenseKey, subjectType.toString()))

    /**
     * A null argument is stored as SQL NULL, so passing nulls clears a saved answer and result.
     */
    override fun updateQuestionResult(id: Int, myanswer: String?, result: Int?) {
        update(id, ContentValues().apply {
            put("myanswer", myanswer)
            put("result", result)
        })
    }

    /**
     * A null collect drops the question from getCollectedQuestions, whose filter is collect IS NOT
     * NULL.
     */
    fun updateCollect(id: Int?, collect: Int?, collectTime: String?) {
        update(id, ContentValues().apply {
            put("collect", collect)
            put("collect_time", collectTime)
        })
    }

    private fun update(id: Int?, values: ContentValues) {
        // A null id becomes the string "null", which matches no id, so nothing is updated.
        helper.writableDatabase.update("question", values, "id = ?", arrayOf(id.toString()))
    }

    private fun count(selection: String, args: Array<String>): Int =
        helper.readableDatabase.query("question", arrayOf("COUNT(*)"), selection, args, null, null, null).use {
            // COUNT(*) yields one row even when nothing matches, so moveToFirst succeeds and no
            // match gives 0.
            it.moveToFirst()
            it.getInt(0)
        }

    /**
     * Rows come in id order unless orderBy is given, and a null limit means no limit.
     */
    private fun query(selection: String, args: Array<String>, orderBy: String = "id", limit: String? = null): List<Question> =
        helper.readableDatabase.query("question", null, selection, args, null, null, orderBy, limit).use { c ->
            val list = ArrayList<Question>()
            while (c.moveToNext()) list.add(c.toQuestion())
            list
        }

    /**
     * Columns are found by name, so a missing one throws IllegalArgumentException. id is read with
     * getInt directly, while the other numbers keep NULL as null through int.
     */
    private fun Cursor.toQuestion() = Question().also {
        it.id = getInt(getColumnIndexOrThrow("id"))
        it.question = text("question")
        it.type = int("type")
        it.an1 = text("an1")
        it.an2 = text("an2")
        it.an3 = text("an3")
        it.an4 = text("an4")
        it.answerTrue = text("answer_true")
        it.explain = text("explains")
        it.media_url = text("media_url")
        it.subject = int("subject")
        it.license = text("license")
        it.myanswer = text("myanswer")
        it.result = int("result")
        it.collect = int("collect")
        it.collectTime = text("collect_time")
    }

    private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.int(column: String): Int? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }
}
