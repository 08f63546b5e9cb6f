/*
 * Binds the licence-picker dialog for HomeFragment: the binding shows the current licence, cancel
 * dismisses the dialog, and picks go to a LicenseItemClick that holds the fragment, the
 * CommonBindDialog wrapper and the shown Dialog.
 */
package com.gartatra.jiakao.module.home

import android.app.Dialog

import com.gartatra.jiakao.databinding.DialogSelectLicenseTypeBinding
import com.gartatra.jiakao.module.exam.DialogDismissListener
import com.gartatra.jiakao.utils.dialog.CommonBindDialog
import com.garvevia.base.base.LicenseItemClick

class LicenseDialogBinder(val fragment: HomeFragment, val bindDialog: CommonBindDialog) : (Any?, Any?) -> Unit {
    override fun invoke(bindingArg: Any?, dialogArg: Any?) {
        val binding = bindingArg as DialogSelectLicenseTypeBinding
        val dialog = dialogArg as Dialog
        binding.viewModel = fragment.viewModel.licenseType.value
        binding.tvCancel.setOnClickListener(DialogDismissListener(dialog, 4))
        binding.onItemClickListener = LicenseItemClick(2, fragment, bindDialog, dialog)
    }
}
