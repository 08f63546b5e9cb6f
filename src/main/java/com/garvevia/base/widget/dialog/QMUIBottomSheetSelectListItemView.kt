/*
 * Extends the bottom sheet list row so that rendering also sets the view's selected state to the
 * checked flag. This lets selected-state drawables and colors follow each check toggle.
 */
package com.garvevia.base.widget.dialog

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemView

class QMUIBottomSheetSelectListItemView(context: Context, markStyle: Boolean, gravityCenter: Boolean) :
    QMUIBottomSheetListItemView(context, markStyle, gravityCenter) {
    override fun render(itemModel: QMUIBottomSheetListItemModel, isChecked: Boolean) {
        super.render(itemModel, isChecked)
        isSelected = isChecked
    }
}
