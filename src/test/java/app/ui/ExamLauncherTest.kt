/*
 * Robolectric test of ExamLauncher's public calls. launchQuestionFragment opens the question
 * screen through FragmentAttachActivity, passing the licence, subject and question types as int
 * extras. The test also covers the date-part formatters, what create and construct build for given
 * kinds, the lifecycle listener calls, and the URL model loader the Glide registry returns.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.init.AdKeyBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.manager.LifecycleListener
import com.google.gson.internal.LinkedTreeMap
import java.net.URL
import java.util.*
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExamLauncherTest {
    @Test
    fun publicCalls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ExamLauncher.launchQuestionFragment(activity, 1, 4, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.garvevia.base.base.FragmentAttachActivity", intent.component!!.className)
        assertEquals("com.gartatra.question.module.exam.QuestionFragment", intent.getStringExtra("fragmentClass"))
        // The -1 default would reveal a missing extra.
        assertEquals(listOf(1, 4, 0), listOf("LICENSE_TYPE", "SUBJECT_TYPE", "QUESTION_TYPE").map { intent.getIntExtra(it, -1) })

        val launcher = ExamLauncher(0)
        // 5 becomes 1005 and 999 becomes 1999, while 2024 stays as it is.
        assertEquals(listOf("1005", "1999", "2024"), listOf(5, 999, 2024).map(launcher::formatYear))
        // Months and days are zero-padded to two digits: 7 gives 07 and 1 gives 01.
        assertEquals(listOf("07", "12", "01"), listOf(launcher.formatMonth(7), launcher.formatMonth(12), launcher.formatDay(1)))
        // With kind 0, create gives a DigestContainer holding a SHA-256 MessageDigest.
        assertEquals("SHA-256", (launcher.create() as DigestContainer).messageDigest.algorithm)

        val kinds = listOf(ConcurrentHashMap::class, TreeMap::class, LinkedHashMap::class, LinkedTreeMap::class,
            TreeSet::class, LinkedHashSet::class, ArrayDeque::class, ArrayList::class).map { it.java }
        // Kinds 14 to 22 give nine collection types in the listed order, with 22 a
        // ConcurrentSkipListMap.
        assertEquals(kinds + ConcurrentSkipListMap::class.java, (14..22).map { ExamLauncher(it).construct().javaClass })

        // an added listener is started at once; removing does nothing
        val calls = ArrayList<String>()
        val listener = object : LifecycleListener {
            override fun onStart() { calls.add("start") }; override fun onStop() { calls.add("stop") }; override fun onDestroy() { calls.add("destroy") }
        }
        launcher.addListener(listener)
        launcher.removeListener(listener)
        // Only "start" appears: removing the listener calls neither onStop nor onDestroy.
        assertEquals(listOf("start"), calls)

        // URL loader factory, as the Glide registry uses it: a URL loads through its GlideUrl
        val registry = AdKeyBinder.buildGlideRegistry(Glide.get(activity), ArrayList<Any>())
        val url = URL("https://example.com/sign.png")
        // single() checks that exactly one loader is registered for URL models.
        val loader = registry.getModelLoaders(url).single() as UrlLoader
        // GlideUrl equality compares cache key and headers, so this checks that the source key was
        // built from the same URL.
        assertEquals(GlideUrl(url), loader.buildLoadData(url, 10, 10, Options())!!.sourceKey)
    }
}
