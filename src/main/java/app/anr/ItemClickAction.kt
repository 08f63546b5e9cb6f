package app.anr

import android.view.View
import com.gartatra.question.module.exam.QuestionFragment
import com.garvevia.base.base.OnItemViewClickListener

/**
 * Kind 8: a tap on a number of the answer-sheet grid opens that question and hides the panel.
 */
class ItemClickAction(private val kind: Int, private val target: Any) : OnItemViewClickListener {
    override fun onItemViewClick(view: View, clickView: View, item: Any, position: Int) {
        // Throws ClassCastException unless the target is a QuestionFragment; kind is never
        // checked.
        val fragment = target as QuestionFragment
        // Jumps straight to the page without a scroll animation.
        fragment.binding.banner.setCurrentItem(position, false)
        fragment.getViewModel().showBottomLayout.value = false
    }
}
