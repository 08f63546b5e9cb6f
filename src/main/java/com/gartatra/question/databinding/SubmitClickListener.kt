/*
 * On a submit click, checks whether every question has been answered, counting answers as correct
 * plus wrong. If so it submits at once. Otherwise it shows a confirmation sheet that tapping
 * outside does not close: its submit button confirms through SubmitConfirmListener and its
 * continue button only dismisses the sheet.
 */
package com.gartatra.question.databinding

import android.view.View
import com.gartatra.jiakao.module.exam.DialogDismissListener as DismissSheetListener
import androidx.databinding.DataBindingUtil
import com.gartatra.question.R
import com.gartatra.question.module.exam.QuestionFragment
import com.gartatra.question.module.exam.SubmitConfirmListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SubmitClickListener : View.OnClickListener {

    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        //判断是否作答完毕
        val answerSize =
            (questionFragment.getViewModel().correctCount.value ?: 0) + (questionFragment.getViewModel().wrongCount.value ?: 0)
        // Null counts and a null list count as 0. Example: 10 questions with 7 correct and 2 wrong
        // give 9, so the sheet appears. An empty or missing list with no answers gives 0 == 0 and
        // submits directly.
        if (answerSize != (questionFragment.getViewModel().questionList.value?.size ?: 0)) {
            val qmuiBottomSheet = QMUIBottomSheet(questionFragment.requireContext())
            //加载视图
            val inflate = DataBindingUtil.inflate<DialogSubmitTipBinding>(
                qmuiBottomSheet.layoutInflater,
                R.layout.dialog_submit_tip,
                null,
                false
            )
            qmuiBottomSheet.addContentView(inflate.root)
            //设置点击外部不关闭
            qmuiBottomSheet.setCanceledOnTouchOutside(false)
            inflate.btnSubmit.setOnClickListener(
                SubmitConfirmListener(
                    questionFragment,
                    qmuiBottomSheet,
                    0
                )
            )
            inflate.btnContinue.setOnClickListener(
                DismissSheetListener(qmuiBottomSheet, 0)
            )
            qmuiBottomSheet.show()
        } else {
            questionFragment.submitAnswers()
        }
    }
}
