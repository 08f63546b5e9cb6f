/*
 * Robolectric tests of the ANR path. AnrMonitor reads the ActivityManager's process error states.
 * For an entry of this process with condition 2, it adds one "anr" entry to b.a().events and
 * stops. ErrorStateShadow swaps getProcessesInErrorState for a settable list, so each
 * monitor.run() sees exactly the states the test sets. The second test walks a sample trace with
 * AnrDetector's line readers.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.Process
import com.bytedance.oe.t.lc.b
import crash.*
import java.io.*
import java.util.regex.Pattern
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowActivityManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnrMonitorTest.ErrorStateShadow::class])
class AnrMonitorTest {
    /** Robolectric's ActivityManager with a settable process error state */
    @Implements(ActivityManager::class)
    class ErrorStateShadow : ShadowActivityManager() {
        /**
         * Robolectric calls this in place of the real method and reads errors on each call, so a
         * list set between runs takes effect at the next run.
         */
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo> = errors
        /**
         * A companion field outlives the test instance, which is why the first test empties it
         * again in finally.
         */
        companion object { var errors: List<ProcessErrorStateInfo> = emptyList() }
    }

    /**
     * Conditions 1 and 2 are ProcessErrorStateInfo's CRASHED and NOT_RESPONDING constants.
     */
    private fun error(pid: Int, condition: Int) = ProcessErrorStateInfo().also { it.pid = pid; it.condition = condition; it.shortMsg = "ANR in main" }

    @Test
    fun reportsOwnAnrOnceThenStops() {
        val app = RuntimeEnvironment.getApplication()
        env.EnvInitializer.init(app) // the crash SDK's start (AdKeyBinder.init)
        // This delegate answers true for every call; it is static config, cleared again in
        // finally.
        CrashGlobals.config.anrDelegate = AnrDelegate { true }
        val events = b.a().events
        // The size is taken first, so the checks measure growth rather than an absolute count that
        // other tests may already have raised.
        val before = events.size
        try {
            val monitor = AnrMonitor(AnrDetector(app))
            // myPid() + 1 can never equal this process's pid, so the first run must neither add an
            // entry nor stop.
            ErrorStateShadow.errors = listOf(error(Process.myPid() + 1, 2)) // another process's ANR
            monitor.run()
            assertEquals(listOf(false, before), listOf(monitor.stopped, events.size))
            // ours: condition 2 (not responding); the crash entry (1) before it is passed over
            ErrorStateShadow.errors = listOf(error(Process.myPid(), 1), error(Process.myPid(), 2))
            monitor.run()
            // One new entry, and stopped is set once the NOT_RESPONDING entry of this pid is
            // handled.
            assertEquals(listOf(true, before + 1), listOf(monitor.stopped, events.size))
            val event = events.last()
            assertEquals("anr", event["event_type"])
            val info = event.getString("anr_info")
            // Each field sits on its own line of anr_info; note the space before the colon in
            // "shortMsg :".
            for (line in listOf("condition: 2\n", "pid: ${Process.myPid()}\n", "shortMsg : ANR in main\n")) assertTrue(info, info.contains(line))
            val data = JSONObject(event.getString("data"))
            // Only the main thread is dumped (thread_number 1), and its stack shows AnrMonitor.run
            // because the test calls run on that thread.
            assertEquals(listOf(1, app.packageName), listOf(data["thread_number"], data["package"]))
            assertTrue(data.getString("mainStackFromTrace").contains("  at app.anr.AnrMonitor.run(AnrMonitor.java:"))
            monitor.run() // stopped: nothing more
            assertEquals(before + 1, events.size)
        } finally {
            CrashGlobals.config.anrDelegate = null
            ErrorStateShadow.errors = emptyList()
        }
    }

    /** AnrMonitor's walk over a trace with AnrDetector's readers */
    @Test
    fun traceReadersFindMainThreadStack() {
        // The sample has a junk line before the header, a daemon thread and a whitespace-only line
        // that ends the main stack.
        val r = BufferedReader(StringReader("""junk
            |----- pid 4242 at 2024-01-02 03:04:05 -----
            |Cmd line: com.gartatra.jiakao
            |
            |"Signal Catcher" daemon prio=10 tid=7 Runnable
            |  | sysTid=4250
            |
            |"main" prio=5 tid=1 Sleeping
            |  at java.lang.Thread.sleep(Native method)
            |  at com.x.Main.onClick(Main.java:12)
            |   
            |----- end 4242 -----""".trimMargin()))
        // Header: five dashes, pid and number, date and time, five dashes; end marker: five
        // dashes, end, pid, five dashes.
        val start = Pattern.compile("-{5}\\spid\\s\\d+\\sat\\s\\d+-\\d+-\\d+\\s\\d{2}:\\d{2}:\\d{2}\\s-{5}")
        val end = Pattern.compile("-{5}\\send\\s\\d+\\s-{5}")
        // Thread header: a quoted name, an optional daemon word, then prio and tid numbers.
        val thread = Pattern.compile("\".+\"\\s(daemon\\s){0,1}prio=\\d+\\stid=\\d+\\s.*")
        // readUntilMatch skips lines that match nothing, here the junk line. It returns an array
        // whose item 0 is the Pattern that matched and item 1 is the matched line.
        assertSame(start, AnrDetector.readUntilMatch(r, start)!![0])
        assertEquals("Cmd line: com.gartatra.jiakao", AnrDetector.readUntilMatch(r, Pattern.compile("Cmd\\sline:\\s(\\S+)"))!![1])
        // Given the end and thread patterns, the thread pattern matches first at the "Signal
        // Catcher" header.
        assertSame(thread, AnrDetector.readUntilMatch(r, end, thread)!![0])
        // readStack returns the lines after a header up to the next blank line, each with its
        // newline kept.
        assertEquals("  | sysTid=4250\n", AnrDetector.readStack(r))
        assertEquals("\"main\" prio=5 tid=1 Sleeping", AnrDetector.readUntilMatch(r, end, thread)!![1])
        // a stack ends at a blank (or whitespace-only) line
        assertEquals("  at java.lang.Thread.sleep(Native method)\n  at com.x.Main.onClick(Main.java:12)\n", AnrDetector.readStack(r))
        assertSame(end, AnrDetector.readUntilMatch(r, end, thread)!![0])
        // Null once the reader is exhausted without any match.
        assertNull(AnrDetector.readUntilMatch(r, end, thread))
    }
}
