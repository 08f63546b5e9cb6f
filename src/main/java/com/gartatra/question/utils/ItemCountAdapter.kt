/*
 * Adapter whose item count is fixed by the constructor argument.
 */
package com.gartatra.question.utils

import com.garvevia.base.base.BaseAdapter

class ItemCountAdapter(private val itemCount: Int) : BaseAdapter<Any>() {
    override fun getItemCount(): Int = itemCount
}
