/*
 * Robolectric tests of AppUtils and PrefsHelper: process-name lookup and caching, the coroutine
 * stack frame, default preferences, Glide module loading by class name, the main-thread stack
 * JSON, the unique key for crash events and component lookup. AppUtils.processName and
 * AppConfig.config are static, so the tests put them back after use.
 */
package app.util

import android.content.Context
import app.init.AppConfig
import app.util.PrefsHelper.getDefaultPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.bytedance.oe.t.zo
import event.CrashEventParams
import inject.AdEntryPoint
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

/** Public calls of AppUtils and PrefsHelper. */
@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // A GlideModule with empty hooks, so loading it by name has no side effects.
    class Module : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun appUtilsCalls() {
        // With the cache cleared, the name comes from the running process, which Robolectric
        // reports as the package name.
        AppUtils.processName = null
        assertEquals(app.packageName, AppUtils.getProcessName())
        AppUtils.processName = "com.gartatra.jiakao:ad" // a known name is kept
        assertEquals("com.gartatra.jiakao:ad", AppUtils.getProcessName())
        AppUtils.processName = null
        val thrown = Exception()
        val frame = AppUtils.createCoroutineFrame("fetchQuestions", thrown)
        // The frame's class is "_COROUTINE." plus the given name, its method is "_", and its file
        // and line come from the throwable's top frame.
        assertEquals(StackTraceElement("_COROUTINE.fetchQuestions", "_", "UtilTest.kt", thrown.stackTrace[0].lineNumber), frame)
    }

    @Test
    fun prefsHelperCalls() {
        // The default preferences are the private-mode (0) file named after the package string.
        assertSame(app.getSharedPreferences("com.gartatra.jiakao", 0), app.getDefaultPreferences())
        // loadGlideModule: a GlideModule is loaded; a missing class or another type is an exception
        assertTrue(PrefsHelper.loadGlideModule(Module::class.java.name) is Module)
        // An unknown class name becomes IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PrefsHelper.loadGlideModule("no.such.Module") }
        val made = assertThrows(RuntimeException::class.java) { PrefsHelper.loadGlideModule("java.lang.StringBuilder") }
        assertEquals("Expected instanceof GlideModule, but found: ", made.message)

        val trace = PrefsHelper.buildMainStackTrace() // this test runs on the main thread
        // Only the main thread goes in, so thread_number is 1.
        assertEquals(1, trace.getInt("thread_number"))
        assertTrue(trace.getString("mainStackFromTrace").contains("  at app.util.UtilTest.prefsHelperCalls(UtilTest.kt:"))

        val saved = AppConfig.config
        try {
            fun key(aid: String, channel: String, time: Long): String {
                // Each call replaces the global config with the given aid and channel, then builds
                // an event that carries only crash_time.
                AppConfig.config = AppConfig(mapOf("aid" to aid), channel)
                val event = CrashEventParams(JSONObject().put("crash_time", time))
                PrefsHelper.attachUniqueKey(event, event, zo.ANR)
                return event.json.optString("unique_key")
            }
            // The key joins "android", aid, channel, crash time and zo.ANR with underscores.
            assertEquals("android_1234_beta_1700000000000_" + zo.ANR, key("1234", "beta", 1700000000000L))
            // only when every part is valid
            assertEquals(listOf("", "", ""), listOf(key("x", "beta", 1L), key("1234", "0", 1L), key("1234", "beta", 0L)))
        } finally {
            // Restored in finally because other tests read the same static config.
            AppConfig.config = saved
        }

        // A context yields the entry point; an object that holds no component throws
        // IllegalStateException.
        assertTrue(PrefsHelper.getComponent(app, AdEntryPoint::class.java) is AdEntryPoint)
        assertThrows(IllegalStateException::class.java) { PrefsHelper.getComponent("no holder", AdEntryPoint::class.java) }
    }
}
