/*
 * Robolectric tests covering context checks and toasts, HTTP status-line parsing, device id,
 * toolbar search, BuildConfig lookup, app-log header caching, memory JSON, reward ads, licence
 * text, question option binding, theme attributes, directory sizes and the course launch.
 * DeviceHelpers and MonitorContext keep cached values in static fields. So resetDeviceHelpers
 * clears them all before and after deviceHelpersCalls, and MemoryShadow supplies fixed memory
 * figures.
 */
package com.bumptech.glide

import android.app.ActivityManager
import android.content.*
import android.graphics.Color
import android.os.Debug
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.*
import com.bumptech.glide.ViewHelpers.Companion.bindQuestionOption
import com.bumptech.glide.ViewHelpers.Companion.directorySize
import com.bumptech.glide.ViewHelpers.Companion.resolveDimensionAttr
import com.bumptech.glide.ViewHelpers.Companion.resolveIntAttr
import com.bumptech.glide.ViewHelpers.Companion.setLicenseTypeText
import com.gartatra.jiakao.module.LearnFragment
import com.gartatra.question.data.bean.Question
import com.garvevia.base.base.FragmentAttachActivity
import java.io.File
import java.net.ProtocolException
import monitor.*
import okhttp3.Protocol
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowDebug
import org.robolectric.shadows.ShadowToast

/** Public calls of the helper holders AppHelpers, DeviceHelpers and ViewHelpers, and the status-line rules. */
@RunWith(RobolectricTestRunner::class)
class HelperHoldersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each call builds and resumes a new activity.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun appHelpersCalls() {
        val activity = activity()
        // Activities and wrappers around them count as component contexts; the application and its
        // wrappers do not.
        assertEquals(listOf(true, true, false, false), listOf(activity, ContextWrapper(activity), app, ContextWrapper(app)).map { AppHelpers.isComponentContext(it) })
        assertSame(app, AppHelpers.getApplication())
        // toasts go through the main looper; a detached fragment shows none
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // The fourth case uses an unattached fragment, so the latest toast still reads "collected"
        // from the third.
        val toasts = listOf({ AppHelpers.showToast(app, "saved") }, { AppHelpers.showToast(fragment, android.R.string.ok) }, { AppHelpers.showToast(fragment, "collected") }, { AppHelpers.showToast(Fragment(), "x") })
            .map { it(); shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() }
        assertEquals(listOf("saved", app.getString(android.R.string.ok), "collected", "collected"), toasts)
        // A null context falls back to the fixed path "/sdcard/".
        assertEquals(listOf(app.cacheDir.path, "/sdcard/"), listOf(AppHelpers.getCacheDirPath(app), AppHelpers.getCacheDirPath(null)))
    }

    @Test
    fun statusLineParsing() {
        // ICY lines are read as HTTP/1.0, and a missing message becomes an empty string.
        val valid = mapOf("HTTP/1.0 200 OK" to Triple(Protocol.HTTP_1_0, 200, "OK"),
            "HTTP/1.1 301 Moved Permanently" to Triple(Protocol.HTTP_1_1, 301, "Moved Permanently"),
            "HTTP/1.1 204" to Triple(Protocol.HTTP_1_1, 204, ""), "ICY 200 OK" to Triple(Protocol.HTTP_1_0, 200, "OK"))
        for ((text, want) in valid) AppHelpers.parseStatusLine(text).let { assertEquals(text, want, Triple(it.protocol, it.code, it.message)) }
        // Rejected: empty, no code, a two-digit code, an unknown 1.x version, a double space, a
        // non-digit code, no space before the message, HTTP/2, a short ICY line and other
        // protocols.
        for (text in listOf("", "HTTP/1.1", "HTTP/1.1 20", "HTTP/1.2 200 OK", "HTTP/1.1  200 OK", "HTTP/1.1 2x0 OK",
                "HTTP/1.1 200OK", "HTTP/2 200", "ICY 20", "SPDY/3 200 OK")) {
            // The message carries the whole line after "Unexpected status line: ".
            assertEquals("Unexpected status line: $text", assertThrows(text, ProtocolException::class.java) { AppHelpers.parseStatusLine(text) }.message)
        }
    }

    /**
     * Clears every static cache the device helpers use, so each run starts from fresh lookups.
     */
    private fun resetDeviceHelpers() { DeviceHelpers.cachedDeviceId = null; DeviceHelpers.buildConfigClass = null; DeviceHelpers.buildConfigLookedUp = false; DeviceHelpers.cachedLocaleSettings = null; DeviceHelpers.logHeader = null; MonitorContext.customData = null }

    /** Debug.getMemoryInfo, which Robolectric leaves empty, gives 2 kB in each "other" field. */
    @Implements(Debug::class)
    class MemoryShadow : ShadowDebug() {
        companion object {
            @JvmStatic @Implementation
            fun getMemoryInfo(info: Debug.MemoryInfo) { info.otherSharedDirty = 2; info.otherPrivateClean = 2; info.otherPrivateDirty = 2; info.otherSharedClean = 2 }
        }
    }

    @Test
    @Config(shadows = [MemoryShadow::class])
    fun deviceHelpersCalls() {
        // Reset first in case an earlier test left cached values behind.
        resetDeviceHelpers()
        try {
            env.EnvInitializer.init(app) // gives the monitor its context
            val id = DeviceHelpers.getDeviceId()
            // The id is cached, so a second call returns the same non-empty string.
            assertTrue(id.isNotEmpty() && id == DeviceHelpers.getDeviceId())
            // toolbar search goes on past a child group without one
            val toolbar = Toolbar(app)
            // The first child holds no toolbar; the search goes on into the second and finds it
            // one level down.
            assertSame(toolbar, DeviceHelpers.findToolbar(FrameLayout(app).apply { addView(FrameLayout(app)); addView(FrameLayout(app).apply { addView(toolbar) }) }))
            assertEquals(java.util.Locale.getDefault(), DeviceHelpers.getLocaleSettings().locale)
            // BuildConfig of the context's package, looked up once
            val qmui = object : ContextWrapper(app) { override fun getPackageName() = "com.qmuiteam.qmui" }
            assertEquals("com.qmuiteam.qmui.BuildConfig", DeviceHelpers.getBuildConfigClass(qmui)!!.name)
            // After the first lookup, the application context gets the same class back with no new
            // lookup.
            assertSame(DeviceHelpers.getBuildConfigClass(qmui), DeviceHelpers.getBuildConfigClass(app))
            // 3 kB times 1024 is 3072 bytes.
            assertEquals(3072L, DeviceHelpers.kbToBytes(3))
            // app-log header: built once, with the custom data
            MonitorContext.customData = MonitorContext.CustomData().apply {
                // An empty key and a null value are both dropped, leaving only "vip" in the
                // header.
                source = object : CustomDataSource { override fun getCustomData() = mapOf<String, Any?>("vip" to 1, "" to 2, "none" to null) }
            }
            val log = DeviceHelpers.buildAppLog(mapOf("aid" to 1234, "channel" to "beta", "version_code" to 7))
            val h = log.getJSONObject("header")
            // aid goes in as a string, version_code as manifest_version_code, and the cached
            // device id as bd_did.
            assertEquals(listOf("ss_app_log", "1234", "beta", 7, app.packageName, id, "{\"vip\":1}"), listOf(log["magic_tag"], h["aid"],
                h["channel"], h["manifest_version_code"], h["package"], h["bd_did"], h["custom"].toString()))
            // The header is cached: another call with other params returns the same object.
            assertSame(h, DeviceHelpers.buildAppLog(mapOf("aid" to 1))["header"])

            val am = app.getSystemService(ActivityManager::class.java)!!
            shadowOf(am).setMemoryClass(192)
            shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1024; totalMem = 4096; threshold = 64; lowMemory = true })
            // All three writers fill one JSON object under separate keys.
            val mem = JSONObject().also { DeviceHelpers.putMemoryInfo(it); DeviceHelpers.putAppMemoryInfo(it, am); DeviceHelpers.putSysMemoryInfo(it, am) }
            assertEquals(List(4) { 2048L }, listOf("otherSharedDirty", "totalPrivateClean", "totalPrivateDirty", "totalSharedClean")
                .map { mem.getJSONObject("memory_info").getLong(it) }) // all in bytes
            assertEquals(192, mem.getJSONObject("app_memory_info")["memory_class"])
            // The expected text fixes the key order, and Android's JSONObject keeps insertion
            // order, so the helper must add the keys in this order.
            assertEquals("{\"availMem\":1024,\"lowMemory\":true,\"threshold\":64,\"totalMem\":4096}", mem["sys_memory_info"].toString())

            val earned = ArrayList<Boolean>()
            DeviceHelpers.showRewardAd(activity()) { earned.add(it) } // no rewarded ad can load here: the user is let through
            // The callback runs exactly once, with true.
            assertEquals(listOf(true), earned)
        } finally {
            resetDeviceHelpers()
        }
    }

    @Test
    fun viewHelpersCalls() {
        // Hosts LearnFragment, so the views get the app theme and the fragment manager holds one
        // fragment.
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, Intent(app, FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", LearnFragment::class.java.name)).setup().get()
        val tv = TextView(host)
        // Codes 0 to 3 give four labels; 9 falls back to the label of 0.
        assertEquals(listOf("小车", "货车", "客车", "摩托车", "小车"), listOf(0, 1, 2, 3, 9).map { tv.setLicenseTypeText(it); tv.text.toString() })
        // true/false question: options 对/错 (tags A/B), the right one marked, options 3-4 hidden
        val q = Question().apply { type = 1; answerTrue = "对" }
        val options = "ABCD".map { letter -> TextView(host).apply { tag = letter.toString() } }
        // Positions are passed 1-based.
        options.forEachIndexed { i, option -> option.bindQuestionOption(q, i + 1, false) }
        assertEquals(listOf("对", "错"), options.take(2).map { it.text.toString() })
        // The marked option gets #FF0095FF and the other #333333.
        assertEquals(listOf(Color.parseColor("#FF0095FF"), Color.parseColor("#333333")), options.take(2).map { it.currentTextColor })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), options.map { it.visibility })
        // AppTheme attributes
        val primary = Color.parseColor("#FF0A76FF")
        // colorPrimary is read from the host activity's theme.
        assertEquals(primary, host.theme.resolveIntAttr(AppCompatR.attr.colorPrimary))
        // The state list resolved for the same attribute has that colour as its default.
        assertEquals(primary, ViewHelpers.resolveColorStateList(host, AppCompatR.attr.colorPrimary, host.theme)!!.defaultColor)
        // actionBarSize resolves to AppCompat's default action bar height in pixels.
        assertEquals(host.resources.getDimensionPixelSize(AppCompatR.dimen.abc_action_bar_default_height_material),
            host.resolveDimensionAttr(AppCompatR.attr.actionBarSize))

        val dir = File(host.cacheDir, "q").apply { mkdirs() }
        File(dir, "a.db").writeBytes(ByteArray(10))
        File(dir, "img").apply { mkdirs() }.resolve("sign.png").writeBytes(ByteArray(5))
        // Files in subfolders count too: 10 + 5 = 15 bytes, and a directory that does not exist
        // gives 0.
        assertEquals(listOf(15L, 0L), listOf(dir.directorySize(), File(dir, "none").directorySize()))

        // The index 3 travels as the "index" extra, with CourseActivity hosted by
        // FragmentAttachActivity.
        ViewHelpers.startCourseActivity(host.supportFragmentManager.fragments.single() as LearnFragment, 3)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(listOf(FragmentAttachActivity::class.java.name, "com.gartatra.jiakao.module.CourseActivity", 3),
            listOf(next.component!!.className, next.getStringExtra("fragmentClass"), next.getIntExtra("index", -1)))
    }
}
