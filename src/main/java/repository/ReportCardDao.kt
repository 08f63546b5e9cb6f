package repository

import com.gartatra.question.data.bean.ReportCard

/** The report table; the one implementation is p.ReportCardDaoImpl. */
interface ReportCardDao {
    /**
     * The implementation throws rather than silently ignoring a failed insert.
     */
    fun insert(report: ReportCard)
}
