/*
 * Handles taps on a question page. The unlock button starts a reward ad. Option taps either toggle
 * multi-choice letters until confirm, or grade a true/false or single-choice question on the first
 * tap. Grading sets result to 1 or 0, saves through the view model, reports to the fragment, then
 * refreshes the banner page and the number-list item at that position.
 */
package com.gartatra.question.module.exam

import android.view.View
import com.gartatra.question.R
import com.gartatra.question.data.bean.Question
import com.gartatra.question.databinding.FragmentQuestionBinding
import com.garvevia.base.base.OnItemViewClickListener

class QuestionClickListener(private val fragment: QuestionFragment) : OnItemViewClickListener {
    override fun onItemViewClick(view: View, clickView: View, item: Any, position: Int) {
        val question = item as Question

        // 0. 处理解锁按钮点击
        if (clickView.id == R.id.btn_unlock) {
            // QuestionCallback with kind 2 takes its else branch, which sets the view model's
            // unlockFlag to true.
            com.bumptech.glide.DeviceHelpers.showRewardAd(fragment, QuestionCallback(fragment, 2))
            return
        }

        // 1. 答题已锁定时不再响应点击
        val isLocked = fragment.getViewModel().answerEnabled.value == false
        if (isLocked) return

        // 2. 判断题目类型与点击控件
        when {
            // 多选题逻辑：选中/取消选中，确认后批改
            question.type == 3 -> {
                // Once a multi-choice question has a result, every tap on it is ignored, including
                // confirm.
                if (question.result != null) return

                if (clickView.id == R.id.btn_mult_confirm) {
                    // 确认多选答案
                    val answer = question.myanswer
                    if (answer.isNullOrEmpty()) {
                        // 如果没选答案，提示用户
                        com.bumptech.glide.AppHelpers.showToast(fragment, R.string.answer_empty_tip)
                        return
                    }
                    // 处理序列中的重复字符; letters in option order, as answerTrue holds them
                    question.myanswer = question.myanswer?.toList()?.distinct()?.sorted()?.joinToString("")
                    question.result =  if (question.myanswer == question.answerTrue) 1 else 0
                    fragment.getViewModel().saveAnswer(question)
                    fragment.onAnswerResult(question.result, position)
                    ((fragment.getBinding() as FragmentQuestionBinding).banner.adapter)?.notifyItemChanged(position)
                    ((fragment.getBinding() as FragmentQuestionBinding).rvQuestionPos.adapter)?.notifyItemChanged(position)
                    return
                }

                if (clickView.id == R.id.tv_option_a || clickView.id == R.id.tv_option_b || clickView.id == R.id.tv_option_c || clickView.id == R.id.tv_option_d) {
                    val choose = clickView.tag as String
                    val currentAnswer = question.myanswer
                    if (currentAnswer != null) {
                        if (currentAnswer.contains(choose)) {
                            // replace removes every occurrence of the letter, so a second tap
                            // deselects it. An emptied string stays non-null, and confirm then
                            // shows the empty-answer tip.
                            question.myanswer = currentAnswer.replace(choose, "")
                        } else {
                            question.myanswer = currentAnswer + choose
                        }
                    } else {
                        question.myanswer = choose
                    }
                    // 只是更新UI，不记结果，不禁用
                    ((fragment.getBinding() as FragmentQuestionBinding).banner.adapter)?.notifyItemChanged(position)
                }
            }

            // 判断题/单选题逻辑：未作答时点击即批改并保存
            clickView.id == R.id.tv_option_a || clickView.id == R.id.tv_option_b || clickView.id == R.id.tv_option_c || clickView.id == R.id.tv_option_d -> {
                // 已作答则不再处理
                if (!question.myanswer.isNullOrEmpty()) return

                // This first tap fixes the answer; any later tap returns at the check above.
                question.myanswer = (clickView.tag as String)

                // 自动批改（判断题/单选题）
                if (question.type == 2) {
                    // Type 2 compares the tapped letter directly.
                    question.result =  if ((question.myanswer == question.answerTrue)) 1 else 0
                } else {
                    // Other types map 对 to A and 错 to B and keep the mapped value on the question,
                    // so a stored 对 matches a tag of A; repeating the mapping on an already mapped
                    // value changes nothing.
                    question.answerTrue =  question.answerTrue?.replace("对", "A")?.replace("错", "B")
                    question.result =  if ((question.myanswer == question.answerTrue)) 1 else 0
                }

                // 保存到数据库
                fragment.getViewModel().saveAnswer(question)

                fragment.onAnswerResult(question.result, position)
                // 刷新题目页与题号列表
                ((fragment.getBinding() as FragmentQuestionBinding).banner.adapter)?.notifyItemChanged(position)
                ((fragment.getBinding() as FragmentQuestionBinding).rvQuestionPos.adapter)?.notifyItemChanged(position)
            }
        }
    }
}
