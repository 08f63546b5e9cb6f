package com.gartatra.question.databinding

import android.view.View
import com.gartatra.question.module.exam.QuestionFragment

/**
 * Clicking hides the panel by setting showBottomLayout to false; it never shows it.
 */
class HidePanelClickListener : View.OnClickListener {

    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        questionFragment.getViewModel().showBottomLayout.value = false
    }
}
