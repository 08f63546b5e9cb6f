package com.gartatra.question.databinding

import android.view.View
import com.gartatra.question.module.exam.QuestionFragment

/**
 * Toggles the panel flag showBottomLayout; a null value counts as false, so the first click sets it true.
 */
class ToggleFlagClickListener : View.OnClickListener {
    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        // Does nothing until questions are loaded.
        if (questionFragment.getViewModel().questionList.value.isNullOrEmpty()) {
            return
        }
        questionFragment.getViewModel().showBottomLayout.value=!(questionFragment.getViewModel().showBottomLayout.value?: false)

    }
}
