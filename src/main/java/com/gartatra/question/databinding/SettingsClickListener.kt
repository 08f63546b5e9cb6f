/*
 * Each click builds a new settings bottom sheet that tapping outside does not close. It fills the
 * sheet's auto-next switch and font seek bar from the view model, attaches their listeners and
 * shows the sheet, so no view state carries over between openings.
 */
package com.gartatra.question.databinding

import android.view.View
import com.gartatra.jiakao.module.exam.DialogDismissListener as DismissSheetListener
import com.gartatra.question.module.exam.AutoNextCheckListener
import com.gartatra.question.module.exam.FontSizeListener
import com.gartatra.question.module.exam.QuestionFragment
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SettingsClickListener : View.OnClickListener {

    lateinit var questionFragment: QuestionFragment
    override fun onClick(v: View?) {
        val qmuiBottomSheet = QMUIBottomSheet(questionFragment.requireContext())
        val inflate = DialogSettingBinding.inflate(qmuiBottomSheet.layoutInflater, null, false)
        qmuiBottomSheet.addContentView(inflate.root)
        //设置点击外部不关闭
        qmuiBottomSheet.setCanceledOnTouchOutside(false)
        inflate.tvCancel.setOnClickListener(DismissSheetListener(qmuiBottomSheet, 2))
        //跳转下一题的开关的初始状态由viewModel控制
        inflate.switchJumpNext.isChecked = questionFragment.getViewModel().autoNext
        //为跳转下一题的开关设置监听器
        inflate.switchJumpNext.setOnCheckedChangeListener(
            AutoNextCheckListener(
                0,
                questionFragment
            )
        )

        // Each value is set before its listener is attached, so restoring the saved state does not
        // fire the listener. A null fontSize shows 16.
        inflate.sbFont.progress = questionFragment.getViewModel().fontSize.value ?: 16
        inflate.sbFont.setOnSeekBarChangeListener(
            FontSizeListener(
                questionFragment
            )
        )
        qmuiBottomSheet.show()
    }
}
