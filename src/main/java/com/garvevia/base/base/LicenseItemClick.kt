package com.garvevia.base.base

import android.app.Dialog
import android.view.View
import app.util.PrefsHelper
import com.gartatra.jiakao.module.home.HomeFragment
import com.gartatra.jiakao.utils.dialog.CommonBindDialog

/**
 * A pick in the licence dialog: the row's tag "0".."3" becomes the licence type, is saved as
 * LICENSE_TYPE, the home figures reload and the dialog closes.
 */
class LicenseItemClick(
    val kind: Int,
    val fragment: HomeFragment,
    val bindDialog: CommonBindDialog,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag must be integer text, or this throws. The range is not checked here.
        val licenseType = v.tag.toString().toInt()
        fragment.viewModel.licenseType.value = licenseType
        with(PrefsHelper) {
            // apply() writes asynchronously. The view model already holds the new value.
            fragment.requireContext().getDefaultPreferences().edit().putInt("LICENSE_TYPE", licenseType).apply()
        }
        fragment.viewModel.reload()
        dialog.dismiss()
    }
}
