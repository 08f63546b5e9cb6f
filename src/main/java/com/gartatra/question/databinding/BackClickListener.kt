/*
 * On a back click, calls exitExam when the view model's isSpecialType is true; otherwise finishes
 * the host activity, if it is attached.
 */
package com.gartatra.question.databinding

import android.view.View
import com.gartatra.question.module.exam.QuestionFragment

class BackClickListener : View.OnClickListener {
    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        if (questionFragment.getViewModel().isSpecialType) {
            questionFragment.exitExam()
        } else {
            questionFragment.activity?.finish()
        }
    }
}
