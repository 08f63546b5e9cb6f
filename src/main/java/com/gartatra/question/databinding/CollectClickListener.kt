/*
 * Toggles the collected mark on the current question. A click writes the new state through the
 * data source, updates the in-memory question and re-posts it so observers refresh, then redraws
 * that question's cell in the position list. The questionFragment field must be assigned before
 * the first click.
 */
package com.gartatra.question.databinding

import android.view.View
import com.gartatra.question.module.exam.QuestionFragment
import p.CollectDataSourceImpl

class CollectClickListener : View.OnClickListener {
    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        if (questionFragment.getViewModel().questionList.value.isNullOrEmpty()) {
            return
        }
        val isCollected = kotlin.runCatching {
            val question = questionFragment.getViewModel().currentQuestion.value
            // An unmarked question gets 1 and the current time; a marked one gets null for both,
            // which clears the mark.
            val collect = if (question?.collect == null) 1 else null

            val collectTime =
                if (collect == null) null else System.currentTimeMillis().toString()

            (questionFragment.getViewModel().questionDao as CollectDataSourceImpl).updateCollect(
                questionFragment.getViewModel().currentQuestion.value?.id,
                collect,
                collectTime
            )
            questionFragment.getViewModel().currentQuestion.value?.collect = collect
            questionFragment.getViewModel().currentQuestion.value?.collectTime = collectTime
            questionFragment.getViewModel().currentQuestion.postValue(questionFragment.getViewModel().currentQuestion.value)
        }.isSuccess
        // Any exception in the block, including a failed cast of questionDao, makes isSuccess
        // false and skips the redraw; an unknown position falls back to 0.
        if (isCollected) {
            questionFragment.getBinding().rvQuestionPos.adapter?.notifyItemChanged(
                questionFragment.getViewModel().currentPosition.value ?: 0
            )
        }
    }
}
