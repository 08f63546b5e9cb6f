package com.gartatra.question.module.exam

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/**
 * Closes the sheet, then kind 0 submits the exam and kind 1 abandons it (timer stopped, screen
 * closed, nothing saved).
 */
class SubmitConfirmListener(
    private val fragment: QuestionFragment,
    private val sheet: QMUIBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The sheet is closed before either action, so it is not left over a closing screen.
        sheet.dismiss()
        // Any kind other than 0 abandons the exam.
        if (kind == 0) {
            fragment.submitReport()
        } else {
            // The timer is stopped before the activity finishes.
            fragment.getViewModel().cancelTimer()
            fragment.activity?.finish()
        }
    }
}
