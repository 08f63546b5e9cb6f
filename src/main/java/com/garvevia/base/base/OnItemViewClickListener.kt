package com.garvevia.base.base

import android.view.View

/**
 * Click on a list row: [view] is the row, [clickView] the view tapped in it, [item] and [position]
 * the row's data.
 */
interface OnItemViewClickListener {
    /**
     * item is non-null by type. clickView may be the row itself.
     */
    fun onItemViewClick(view: View, clickView: View, item: Any, position: Int)
}
