package com.garvevia.base.widget.dialog

import android.view.ViewGroup
import com.gartatra.jiakao.module.exam.ExamClickListener
import com.bumptech.glide.e_2
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemView

class BottomSheetMultiSelectAdapter protected constructor() :
    QMUIBottomSheetListAdapter(false, false) {
    override fun onBindViewHolder(holder: QMUIBottomSheetListAdapter.VH, position: Int) {
        when (holder.itemViewType) {
            3 -> {
                // base adapter fields are read by name
                val index = if (e_2.a(this, "mHeaderView") != null) {
                    position - 1
                } else {
                    position
                }
                val model = (e_2.a(this, "mData") as List<*>)[index] as QMUIBottomSheetListItemModel
                val view = holder.itemView as QMUIBottomSheetListItemView
                throw NullPointerException()
            }
            else -> {}
        }
    }

    override fun setCheckedIndex(checkedIndex: Int) {
       throw  NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QMUIBottomSheetListAdapter.VH {
        val vh = when (viewType) {
            // header and footer rows use the default holders
            1, 2 -> {
                super.onCreateViewHolder(parent, viewType)
            }
            else -> {
                QMUIBottomSheetListAdapter.VH(QMUIBottomSheetSelectListItemView(parent.context, false, false)).apply {
                    this.itemView.setOnClickListener(ExamClickListener(2, this@BottomSheetMultiSelectAdapter, this))
                }
            }
        }
        return vh
    }

}
