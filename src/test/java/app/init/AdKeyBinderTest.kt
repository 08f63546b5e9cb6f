/*
 * Robolectric tests of AdKeyBinder's public calls: crash-handler setup in init, report submission,
 * task logging, system property and ROM lookups, interstitial sizing, Glide decoding, duration
 * formatting and the code-to-tag table. init runs only while AdKeyBinder.initialized is false and
 * replaces the process-wide uncaught-exception handler. So publicCalls clears the flag and
 * CrashHandler.instance around it and restores the original handler in finally.
 */
package app.init

import android.graphics.*
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.*
import com.bumptech.glide.request.target.Target
import crash.CrashHandler
import java.io.*
import java.lang.reflect.Proxy
import java.util.logging.*
import okhttp3.internal.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AdKeyBinderTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun publicCalls() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val previous = Thread.UncaughtExceptionHandler { _, _ -> }
        // Clearing the once-only flag makes init do its work in this test.
        AdKeyBinder.initialized = false
        CrashHandler.instance = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        try {
            // A recognisable handler, so the test can check that init keeps it as the handler to
            // chain to.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            AdKeyBinder.init(activity, InitConfig(), true, false, false)
            val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
            assertSame(previous, handler.defaultHandler) // the old handler is kept
            // The crash handler's callback holds the application context, taken from the activity
            // passed to init.
            assertSame(app, (handler.callback as appcontext.ContextHolder).context)
            assertSame(app, InitState.context) // the application, not the activity
            AdKeyBinder.init(null, null, true, true, true) // later calls do nothing
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
            AdKeyBinder.initialized = false
            CrashHandler.instance = null
        }

        AdKeyBinder.submitReport("boom") // on the crash SDK's executor
        fun report() = com.bytedance.oe.t.lc.b.a().events.firstOrNull { it.optString("data") == "boom" }
        // Polls up to 100 times at 20 ms, about two seconds, because the report is written on
        // another thread.
        for (i in 0 until 100) if (report() == null) Thread.sleep(20)
        assertEquals("exception", report()!!["event_type"])

        val lines = ArrayList<String>()
        // Captures each message published to OkHttp's TaskRunner logger.
        val capture = object : Handler() { override fun publish(r: LogRecord) { lines.add(r.message) }; override fun flush() {}; override fun close() {} }
        val logger = TaskRunner.logger.apply { level = Level.FINE; addHandler(capture) }
        val queue = TaskRunner.INSTANCE.newQueue()
        // In OkHttp's Task API, runOnce returning -1 means the task is not rescheduled.
        AdKeyBinder.logAligned(object : Task("fetch config") { override fun runOnce() = -1L }, queue, "scheduled after")
        logger.removeHandler(capture); logger.level = null
        // The label is padded to 22 characters: "scheduled after" has 15, so 7 spaces follow
        // before the colon and the task name.
        assertEquals(listOf("$queue scheduled after       : fetch config"), lines)

        // no getprop on a host: no properties, so the ROM id is Build.DISPLAY
        assertTrue(AdKeyBinder.getSystemProperty("ro.no.such.property").isNullOrEmpty())
        assertEquals(Build.DISPLAY, AdKeyBinder.getRomVersion())

        // switched on (default): asks the SDK for an interstitial 2/3 of the screen wide
        ATInterstitialAutoAd.localExtras.clear()
        AdKeyBinder.showInterstitialAd(activity, "show_inter_on_main_switch_tab")
        // Integer division, so for example a 320-pixel-wide display gives 320 * 2 / 3 = 213.
        assertEquals(activity.resources.displayMetrics.widthPixels * 2 / 3,
            ATInterstitialAutoAd.localExtras["YOUR_INTERSTITIAL_PLACEMENT_ID"]!!["key_width"])
    }

    /**
     * NATIVE graphics mode makes Bitmap.compress and decoding work on real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun glideRegistryDecodesPng() {
        val png = ByteArrayOutputStream()
        // A solid red 7x5 PNG, so any decoded pixel must read Color.RED.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, png)
        val registry = AdKeyBinder.buildGlideRegistry(Glide.get(app), ArrayList<Any>())
        val path = registry.getLoadPath(InputStream::class.java, Bitmap::class.java, Bitmap::class.java)!!
        // the engine's package-private DecodePath.DecodeCallback: a pass-through proxy
        val callback = Class.forName("com.bumptech.glide.load.engine.DecodePath\$DecodeCallback")
        // Returns the resource it is handed (args[0]), so decoding applies no transformation.
        val passThrough = Proxy.newProxyInstance(callback.classLoader, arrayOf(callback)) { _, _, args -> args[0] }
        // Found by name because LoadPath has a single load method; its arguments are the rewinder,
        // options, original width and height, and the callback.
        val load = LoadPath::class.java.methods.single { it.name == "load" }
        val rewinder = registry.getRewinder(ByteArrayInputStream(png.toByteArray()) as InputStream)
        val bitmap = (load.invoke(path, rewinder, Options(), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, passThrough) as Resource<*>).get() as Bitmap
        // Pixel (3, 2) lies inside the 7x5 image.
        assertEquals(listOf(7, 5, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(3, 2)))
    }

    @Test
    fun formatDurationRoundsHalfAwayFromZero() {
        // Half rounds away from zero: 499 ns is 0 µs, 500 ns is 1 µs and -500 ns is -1 µs. 999_500
        // ns rounds to 1000 µs, so it moves up to 1 ms. Numbers are right-aligned in three
        // characters, and "s" takes a trailing space to match the width of µs and ms.
        val cases = listOf(0L to "  0 µs", 499L to "  0 µs", 500L to "  1 µs", 999_499L to "999 µs", 999_500L to "  1 ms",
            999_499_999L to "999 ms", 999_500_000L to "  1 s ", 1_500_000_000L to "  2 s ", -499L to "  0 µs", -500L to " -1 µs",
            -999_500L to " -1 ms", -1_500_000L to " -2 ms", -999_500_000L to " -1 s ")
        for ((ns, text) in cases) assertEquals("$ns ns", text, AdKeyBinder.formatDuration(ns))
    }

    @Test
    fun codeToTagTable() {
        // Codes 0 to 3 each have their own tag; 4, -1 and null all fall back to the tag of 0.
        val cases = mapOf(0 to "%C1%", 1 to "%A2%", 2 to "%B1%", 3 to "%DEF%", 4 to "%C1%", -1 to "%C1%", null to "%C1%")
        for ((code, tag) in cases) assertEquals("code $code", tag, AdKeyBinder.codeToTag(code))
    }
}
