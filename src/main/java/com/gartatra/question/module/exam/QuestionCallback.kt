package com.gartatra.question.module.exam

import androidx.recyclerview.widget.ListAdapter
import com.gartatra.question.data.bean.Question
import com.gartatra.question.databinding.FragmentQuestionBinding

/**
 * kind 0 fills the question number list, kind 1 handles back, any other kind unlocks the explanations.
 */
class QuestionCallback(private val fragment: QuestionFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(question: Any?) {
        when (kind) {
            0 -> {
                // A null or empty list is ignored so the current number list is kept.
                val questionData = question as List<Question>?
                if (questionData != null && !questionData.isEmpty()) {
                    val adapterPos = (fragment.getBinding() as FragmentQuestionBinding).rvQuestionPos.adapter as ListAdapter<Question, *>
                    adapterPos.submitList(questionData)
                }
            }

            1 -> fragment.handleBackPressed()
            else -> {
                // Any non-Boolean argument throws here, before the explanations are unlocked.
                question as Boolean
                fragment.getViewModel().unlockFlag.value = (true)
                }}}}
