package repository

import android.content.Context
import com.gartatra.question.data.QuestionDatabase
import p.CollectDataSourceImpl
import p.ReportCardDaoImpl

/** Owns the question database; the question and report repositories are the two DAOs. */
class RepositoryProvider private constructor(private val app: Context) {
    /**
     * Both DAOs share this one helper and so the same open database.
     */
    private val database = QuestionDatabase(app)
    private val questions = CollectDataSourceImpl(database)
    private val reports = ReportCardDaoImpl(database)

    fun getQuestionRepository(): CollectDataSourceImpl = questions

    fun getReportRepository(): ReportCardDaoImpl = reports

    fun collectDataSource(): CollectDataSource = questions

    fun reportCardDao(): ReportCardDao = reports

    /** Opens the database, which loads the question bank on first use. */
    fun open() {
        // Reading writableDatabase forces the open, with any create or upgrade, now rather than on
        // the first query.
        database.writableDatabase
    }

    companion object {
        /**
         * Volatile so the unlocked first check sees a provider fully built by another thread.
         */
        @Volatile
        private var instance: RepositoryProvider? = null

        /** One per application (a Robolectric run makes a new application, with its own files, per test). */
        @JvmStatic
        fun getInstance(context: Context): RepositoryProvider =
            instance?.takeIf { it.app === context.applicationContext } ?: synchronized(this) {
                // Checked again under the lock so two racing threads build only one provider per
                // application context.
                instance?.takeIf { it.app === context.applicationContext }
                    ?: RepositoryProvider(context.applicationContext).also { instance = it }
            }
    }
}
