/*
 * Provides a bottom sheet builder whose list rows toggle on tap, with any number checked at once.
 * The builder collects text items. When the sheet creates its content, the builder hands them to
 * the adapter and routes item clicks to setCheckedIndex. The adapter keeps the checked data
 * indexes in a set, flips membership on each tap and redraws every row. When binding, it reads the
 * base adapter's header and data fields reflectively to map a row position to a data index, then
 * renders that row checked or not.
 */
package com.garvevia.base.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.jiakao.module.exam.ExamClickListener
import com.bumptech.glide.ViewHelpers
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

/**
 * Bottom sheet with a list whose rows are checked and unchecked by tapping them, any number at once.
 */
class BottomListSheetMultiSelectBuilder(context: Context) :
    QMUIBottomSheetBaseBuilder<BottomListSheetMultiSelectBuilder>(context) {
    val items = ArrayList<QMUIBottomSheetListItemModel>()
    val adapter = BottomSheetMultiSelectAdapter()

    /**
     * Each item uses its text for both model fields, and apply returns the builder so calls can be
     * chained.
     */
    fun addItem(text: String) = apply { items.add(QMUIBottomSheetListItemModel(text, text)) }

    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        adapter.setData(null, null, items)
        // The listener receives the data position, so the checked set holds data indexes rather
        // than adapter positions.
        adapter.setOnItemClickListener { _, dataPos, _ -> adapter.setCheckedIndex(dataPos) }
        return RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

class BottomSheetMultiSelectAdapter :
    QMUIBottomSheetListAdapter(false, false) {
    /**
     * An empty set means no row is checked. Indexes stay in the set only as long as this adapter
     * lives.
     */
    val checkedIndexes = HashSet<Int>()

    override fun onBindViewHolder(holder: QMUIBottomSheetListAdapter.VH, position: Int) {
        when (holder.itemViewType) {
            // View type 3 is an item row; header and footer rows get no extra binding here.
            3 -> {
                // base adapter fields are read by name
                val index = if (ViewHelpers.getSuperField(this, "mHeaderView") != null) {
                    position - 1
                } else {
                    position
                }
                val model = (ViewHelpers.getSuperField(this, "mData") as List<*>)[index] as QMUIBottomSheetListItemModel
                val view = holder.itemView as QMUIBottomSheetListItemView
                view.render(model, index in checkedIndexes)
            }
            else -> {}
        }
    }

    // Tapping a row toggles it.
    override fun setCheckedIndex(checkedIndex: Int) {
        // remove returns false when the index is absent, and then it is added. Tapping index 2
        // twice therefore checks it and then unchecks it.
        if (!checkedIndexes.remove(checkedIndex)) checkedIndexes.add(checkedIndex)
        // The whole list is rebound, so every row re-reads its checked state from the set.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QMUIBottomSheetListAdapter.VH {
        val vh = when (viewType) {
            // header and footer rows use the default holders
            1, 2 -> {
                super.onCreateViewHolder(parent, viewType)
            }
            else -> {
                // Item rows use the selection-aware view, and the click listener is attached once
                // when the holder is created rather than on each bind.
                QMUIBottomSheetListAdapter.VH(QMUIBottomSheetSelectListItemView(parent.context, false, false)).apply {
                    this.itemView.setOnClickListener(ExamClickListener(2, this@BottomSheetMultiSelectAdapter, this))
                }
            }
        }
        return vh
    }

}
}
