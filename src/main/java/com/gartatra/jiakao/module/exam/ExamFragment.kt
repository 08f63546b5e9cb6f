package com.gartatra.jiakao.module.exam

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.ExamLauncher
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.DialogExamTipsBinding
import com.gartatra.jiakao.databinding.DialogScoreQueryBinding
import com.gartatra.jiakao.databinding.FragmentExamBinding
import com.gartatra.jiakao.utils.dialog.CommonBindDialog
import com.gartatra.jiakao.utils.startFragmentPage
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mock-exam entry: shows what the exam is taken for, the rules before it starts, and leads to the
 * saved reports.
 */
@AndroidEntryPoint
class ExamFragment : Hilt_ExamFragment<FragmentExamBinding>() {

    val viewModel by viewModels<ExamViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().page = this
        requireBinding().viewModel = viewModel
    }

    // The rules dialog; its start button starts the exam (ExamCallbacks kind 0).
    fun showExamTips() {
        // The binding and dialog arrive untyped. The casts must match dialog_exam_tips.
        CommonBindDialog(R.layout.dialog_exam_tips).show(requireContext()) { bindingArg, dialogArg ->
            val binding = bindingArg as DialogExamTipsBinding
            val dialog = dialogArg as Dialog
            // Kind 0 here is read by DialogDismissListener.
            binding.tvCancel.setOnClickListener(DialogDismissListener(dialog, 0))
            binding.btnStart.setOnClickListener {
                dialog.dismiss()
                // The dialog is dismissed first, then the exam starts from this fragment.
                ExamCallbacks(0, this).invoke(it)
            }
        }
    }

    // Score query: a note on where reports are kept, then the report list.
    fun showScoreQuery() {
        CommonBindDialog(R.layout.dialog_score_query).show(requireContext()) { bindingArg, dialogArg ->
            (bindingArg as DialogScoreQueryBinding).btnIKnow.setOnClickListener {
                (dialogArg as Dialog).dismiss()
                // The page is opened by class name. Moving or renaming ReportListFragment breaks
                // this with no compile error.
                startFragmentPage("com.gartatra.jiakao.module.exam.ReportListFragment")
            }
        }
    }

    fun startExam() {
        // Both types were read once, when the view model was created.
        ExamLauncher.launchQuestionFragment(this, viewModel.licenseType, viewModel.subjectType, 4)
    }
}
