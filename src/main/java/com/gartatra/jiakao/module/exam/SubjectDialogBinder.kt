/*
 * Binds the subject-picker dialog to a ReportListFragment: it shows the fragment's current
 * subject, wires the cancel button to a dismiss listener, and routes item picks to an
 * ExamClickListener that holds the fragment and the dialog.
 */
package com.gartatra.jiakao.module.exam

import android.app.Dialog

import com.gartatra.jiakao.databinding.DialogSelectSubjectTypeBinding

class SubjectDialogBinder(val fragment: ReportListFragment) : (Any?, Any?) -> Unit {
    override fun invoke(bindingArg: Any?, dialogArg: Any?) {
        val binding = bindingArg as DialogSelectSubjectTypeBinding
        val dialog = dialogArg as Dialog
        binding.tvCancel.setOnClickListener(DialogDismissListener(dialog, 2))
        binding.viewModel = fragment.viewModel.subjectType.value
        binding.tvCancel.setOnClickListener(DialogDismissListener(dialog, 3))
        binding.onItemClickListener = ExamClickListener(0, fragment, dialog)
    }
}
