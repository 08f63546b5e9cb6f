package com.gartatra.question.databinding

import android.view.View
import com.gartatra.question.module.exam.QuestionFragment

/**
 * Same effect as the hide listener: only ever sets showBottomLayout to false.
 */
class DismissPanelClickListener : View.OnClickListener {

    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        questionFragment.getViewModel().showBottomLayout.value = false
    }
}
