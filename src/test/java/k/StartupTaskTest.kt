package k

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.startup.InitializationProvider
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.RepositoryProvider

/** The Startup initializer's task loads the question bank, once. */
@RunWith(RobolectricTestRunner::class)
class StartupTaskTest {
    @Test
    fun startupLoadsTheBankOnce() {
        val app = RuntimeEnvironment.getApplication()
        val path = app.getDatabasePath("question.db").path
        // A fresh application has no question.db yet, so any rows counted below come from the
        // startup load alone.
        assertFalse(java.io.File(path).exists())
        // The expected row count comes from the bundled asset itself, so the test follows any
        // change to the bank.
        val bankSize = app.assets.open("questions.json").use { JSONArray(it.reader().readText()).length() }
        // Robolectric does not create manifest providers: start the app's startup provider as a device would. It runs
        // com.gartatra.question.di.Startup (manifest meta-data), which starts StartupTask on its own thread.
        // AndroidX Startup keeps what it initialized in a static singleton, which outlives a test's application.
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.gartatra.jiakao.androidx-startup")
        // Rows committed by that thread alone (the file's version is set when the load commits).
        fun committedRows(): Int? = runCatching {
            // Opened read-only so the probe never creates or upgrades the file. A missing file or
            // table throws, and runCatching turns that into null.
            SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                if (db.version != 1) null
                else db.rawQuery("SELECT COUNT(*) FROM question", null).use { it.moveToFirst(); it.getInt(0) }
            }
        }.getOrNull()
        var rows: Int? = null
        // Polls at most 100 times with 50 ms sleeps, about 5 s. Idling the main looper lets work
        // the startup thread posts there run.
        for (i in 0 until 100) {
            rows = committedRows()
            if (rows != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // If the load never committed, rows is still null and this fails.
        assertEquals(bankSize, rows)
        // Opening again (the task a second time, then the repository) does not load it twice.
        StartupTask(3).invoke()
        // "%" matches every question, so the size equals the bank only if no question was inserted
        // twice.
        assertEquals(bankSize, RepositoryProvider.getInstance(app).getQuestionRepository().searchQuestions("%").size)
    }
}
