/*
 * Robolectric checks that MainActivity, its tab fragments and the exam screen get their Hilt
 * components and view models from the app.di graph. It also checks that the ad entry point
 * resolves to the application's singleton component. The first test starts MainActivity and clicks
 * the second and third tab buttons to create those fragments. It then follows the mock-exam click
 * into FragmentAttachActivity.
 */
package app.di

import android.os.Looper
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.gartatra.jiakao.module.LearnFragment
import com.gartatra.jiakao.module.exam.ExamFragment
import com.gartatra.jiakao.module.exam.ExamViewModel
import com.gartatra.jiakao.module.home.HomeFragment
import com.gartatra.jiakao.module.home.HomeViewModel
import com.gartatra.jiakao.module.main.MainActivity
import com.gartatra.jiakao.module.main.MineFragment
import com.garvevia.base.base.FragmentAttachActivity
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import inject.AdEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens, their Hilt fragments and view models are built through the app.di graph. */
@RunWith(RobolectricTestRunner::class)
class GraphTest {
    /**
     * Compared as a class-name string against each fragment's defaultViewModelProviderFactory.
     */
    private val hiltFactory = "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory"

    /**
     * Ten rounds of idling the main looper with a 20 ms pause, about 200 ms, so work posted while
     * idling or after a short delay also runs.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun screensFragmentsAndViewModelsComeFromTheGraph() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertTrue(main.generatedComponent() is ViewModelComponent)
        // Each tab fragment is found by its tag.
        val home = main.supportFragmentManager.findFragmentByTag("首页") as HomeFragment
        assertTrue(home.generatedComponent() is FragmentComponent)
        assertEquals(hiltFactory, home.defaultViewModelProviderFactory.javaClass.name)
        // Getting the same instance shows the fragment's viewModel came from its own
        // ViewModelStore through the default, Hilt-made factory.
        assertSame(home.viewModel, ViewModelProvider(home)[HomeViewModel::class.java])

        // The other tabs' fragments get their component from the same activity.
        val radios = main.binding.radioGroup
        (radios.getChildAt(1) as RadioButton).performClick()
        (radios.getChildAt(2) as RadioButton).performClick()
        settle()
        val learn = main.supportFragmentManager.findFragmentByTag("违章学法") as LearnFragment
        val mine = main.supportFragmentManager.findFragmentByTag("我的") as MineFragment
        assertTrue(learn.generatedComponent() is FragmentComponent)
        assertTrue(mine.generatedComponent() is FragmentComponent)

        // A page host opened from home (mock exam): FragmentAttachActivity with ExamFragment and its view model.
        home.onClickMockExam(home.requireView())
        // Robolectric only records the started intent, so the test builds the next activity from
        // it by hand.
        val next = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, next).setup().get()
        settle()
        assertTrue(page.generatedComponent() is ViewModelComponent)
        // single() also asserts that the page host holds exactly one fragment.
        val exam = page.supportFragmentManager.fragments.single() as ExamFragment
        assertEquals(hiltFactory, exam.defaultViewModelProviderFactory.javaClass.name)
        assertSame(exam.viewModel, ViewModelProvider(exam)[ExamViewModel::class.java])
    }

    @Test
    fun adEntryPointIsTheSingleton() {
        val app = RuntimeEnvironment.getApplication()
        val ep = EntryPointAccessors.fromApplication(app, AdEntryPoint::class.java)
        // The entry point is the application's generated component itself, not a separate object.
        assertSame((app as GeneratedComponentManager<*>).generatedComponent(), ep)
        val config = ep.configRepositoryProvider.get()
        // A freshly built configuration reports a non-VIP user.
        assertFalse(config.isVipUser)
        // A second lookup through a new accessor gives the same repository, as a singleton binding
        // should.
        assertSame(config, EntryPointAccessors.fromApplication(app, AdEntryPoint::class.java).configRepositoryProvider.get())
        assertSame(ep.getAppConfig(), ep.getAppConfig())
    }
}
