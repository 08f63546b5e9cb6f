/*
 * Inflates each listed layout of the app and question packages in two ways and checks that both
 * give the generated BindingImpl. The first way is the Binding class's static
 * inflate(LayoutInflater), found by reflection. The second is DataBindingUtil with the layout id
 * and an unattached parent. The expected class name is built from the layout name. The second
 * binding must also be the one DataBindingUtil finds again from its root view.
 */
package com.gartatra.jiakao

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding layout of the app and question modules inflates to its BindingImpl via the app-level mapper. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Layouts keyed by the package whose databinding classes hold their bindings; a layout left
     * out here is not checked.
     */
    private val layouts = mapOf(
        "com.gartatra.jiakao" to listOf(
            "activity_course", "activity_main", "dialog_exam_tips", "dialog_score_query", "dialog_select_license_type",
            "dialog_select_subject_type", "fragment_exam", "fragment_guide", "fragment_home", "fragment_learn",
            "fragment_list_report", "fragment_mine", "fragment_tool_image", "item_report_card"
        ),
        "com.gartatra.question" to listOf(
            "dialog_exam_progress", "dialog_setting", "dialog_submit_tip", "fragment_question", "fragment_result",
            "item_question", "item_question_pos"
        )
    )

    @Test
    fun everyLayoutInflatesToItsBinding() {
        val app = RuntimeEnvironment.getApplication()
        // Themed with AppTheme so layout attributes that resolve from the theme can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        for ((pkg, names) in layouts) for (name in names) {
            // Snake case to class stem: "item_report_card" splits into item, report and card,
            // which become ItemReportCard, so the expected class is
            // com.gartatra.jiakao.databinding.ItemReportCardBindingImpl.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            val expected = "$pkg.databinding.${camel}BindingImpl"
            // The static XBinding.inflate(inflater) the screens call.
            val viaClass = Class.forName("$pkg.databinding.${camel}Binding")
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewDataBinding
            assertEquals(name, expected, viaClass.javaClass.name)
            // Runs the bindings once, so a failing binding expression fails here.
            viaClass.executePendingBindings()
            // DataBindingUtil with a parent, by the layout id.
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            val viaUtil = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(app), false)
            assertEquals(name, expected, viaUtil.javaClass.name)
            assertSame(name, viaUtil, DataBindingUtil.getBinding<ViewDataBinding>(viaUtil.root))
        }
    }
}
