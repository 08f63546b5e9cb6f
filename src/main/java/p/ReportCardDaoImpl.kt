/*
 * Stores exam results in the report table of the given SQLite helper and reads them back. insert
 * writes one row from a ReportCard's fields. Both finders go through find, which filters by
 * licence and subject type, orders newest first and turns each cursor row back into a ReportCard,
 * taking the fields in the same order insert writes them.
 */
package p

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.gartatra.question.data.bean.ReportCard
import repository.ReportCardDao

/** The report table: exam results per licence type (0..3) and subject, newest first. */
class ReportCardDaoImpl(private val helper: SQLiteOpenHelper) : ReportCardDao {

    override fun insert(report: ReportCard) {
        // insertOrThrow raises SQLException when the row cannot be written, where insert would
        // return -1, so a failed write reaches the caller.
        helper.writableDatabase.insertOrThrow("report", null, ContentValues().apply {
            put("time", report.mTime)
            put("license_type", report.mLicenseType)
            put("subject_type", report.mSubjectType)
            put("question_count", report.oQuestionCount)
            put("correct_count", report.oCorrectCount)
            put("error_count", report.oErrorCount)
            put("score", report.oScore)
            put("duration", report.oDuration)
        })
    }

    /**
     * Passing "1" as the LIMIT clause gives at most one row, so the result is null when no report
     * exists for this licence and subject pair.
     */
    fun findLatestTestByTime(licenseType: Int, subjectType: Int): ReportCard? = find(licenseType, subjectType, "1").firstOrNull()

    fun findAllTestsByTime(licenseType: Int, subjectType: Int): List<ReportCard> = find(licenseType, subjectType, null)

    /**
     * Sorting by id after time puts the later-inserted row first when two reports share the same
     * time value.
     */
    private fun find(licenseType: Int, subjectType: Int, limit: String?): List<ReportCard> =
        helper.readableDatabase.query(
            "report", null, "license_type = ? AND subject_type = ?", arrayOf(licenseType.toString(), subjectType.toString()),
            null, null, "time DESC, id DESC", limit
        ).use { c ->
            val list = ArrayList<ReportCard>()
            while (c.moveToNext()) list.add(c.toReportCard())
            list
        }

    /**
     * Columns are read by name, so their order in the table does not matter, and a missing column
     * throws IllegalArgumentException.
     */
    private fun Cursor.toReportCard() = ReportCard(
        getLong(getColumnIndexOrThrow("time")),
        getInt(getColumnIndexOrThrow("license_type")),
        getInt(getColumnIndexOrThrow("subject_type")),
        getInt(getColumnIndexOrThrow("question_count")),
        getInt(getColumnIndexOrThrow("correct_count")),
        getInt(getColumnIndexOrThrow("error_count")),
        getInt(getColumnIndexOrThrow("score")),
        getInt(getColumnIndexOrThrow("duration"))
    )
}
