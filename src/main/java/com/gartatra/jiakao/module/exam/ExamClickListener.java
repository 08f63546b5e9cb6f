/*
 * Serves three click behaviours, chosen by kind, and casts owner and payload to different types
 * for each. Kind 0 reads a report type from the clicked view's tag, stores it in the
 * ReportListFragment's view model, dismisses an optional Dialog and refreshes. Kind 1 forwards the
 * click to a wrapped listener and dismisses a Snackbar. Any other kind relays a click on a QMUI
 * bottom-sheet row to the adapter's item listener.
 */
package com.gartatra.jiakao.module.exam;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.ViewHelpers;
import com.garvevia.base.widget.dialog.BottomListSheetMultiSelectBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;

import java.util.List;

public final class ExamClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ExamClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The tag's string form must parse as an int. A null view or missing tag yields
                // "null", and Integer.parseInt then throws NumberFormatException.
                int selected = Integer.parseInt(String.valueOf(view != null ? view.getTag() : null));
                ReportListFragment fragment = (ReportListFragment) owner;
                fragment.getViewModel().selectedType.setValue(selected);
                if (payload != null) {
                    ((Dialog) payload).dismiss();
                }
                // refresh runs after the new type is stored, so the reload sees the chosen filter.
                fragment.getViewModel().refresh();
                break;
            }
            case 1:
                ((View.OnClickListener) payload).onClick(view);
                ((Snackbar) owner).dismiss();
                break;
            default: {
                BottomListSheetMultiSelectBuilder.BottomSheetMultiSelectAdapter adapter = (BottomListSheetMultiSelectBuilder.BottomSheetMultiSelectAdapter) owner;
                // The adapter's fields are read by reflection.
                QMUIBottomSheetListAdapter.OnItemClickListener onItemClickListener = (QMUIBottomSheetListAdapter.OnItemClickListener) ViewHelpers.getSuperField(adapter, "mOnItemClickListener");
                if (onItemClickListener != null) {
                    int listIndex = ((QMUIBottomSheetListAdapter.VH) payload).getAdapterPosition();
                    // With a header view, adapter position 1 is the first data row and maps to
                    // index 0 of mData; without one, positions map directly.
                    if (ViewHelpers.getSuperField(adapter, "mHeaderView") != null) {
                        listIndex = listIndex - 1;
                    }
                    List mData = (List) ViewHelpers.getSuperField(adapter, "mData");
                    QMUIBottomSheetListItemModel itemModel = (QMUIBottomSheetListItemModel) mData.get(listIndex);
                    onItemClickListener.onClick((QMUIBottomSheetListAdapter.VH) payload, listIndex, itemModel);
                }
                break;
            }
        }
    }
}
