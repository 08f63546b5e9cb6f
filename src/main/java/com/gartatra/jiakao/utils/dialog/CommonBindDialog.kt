package com.gartatra.jiakao.utils.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Dialog over the data-binding layout [layoutId]: [show] inflates it, hands (binding, dialog) to an
 * initializer such as LicenseDialogBinder or SubjectDialogBinder, and shows it.
 */
class CommonBindDialog(private val layoutId: Int) {
    private var dialog: AppCompatDialog? = null

    /**
     * init receives the binding and the dialog as Any?, so initializers must cast them to the
     * types they expect.
     */
    fun show(context: Context, init: (Any?, Any?) -> Unit) {
        val dialog = AppCompatDialog(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
        dialog.setContentView(binding.root)
        // init runs before executePendingBindings, so variables it sets are already bound when the
        // dialog appears.
        init(binding, dialog)
        binding.executePendingBindings()
        // Only the dialog from the latest show is kept, so dismiss closes that one alone.
        this.dialog = dialog
        dialog.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
