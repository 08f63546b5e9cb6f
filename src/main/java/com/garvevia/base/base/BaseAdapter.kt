/*
 * Shows a list of items as data-binding rows. The diff callback uses equals for both identity and
 * content, so a changed item counts as removed and re-added, not updated in place.
 */
package com.garvevia.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gartatra.question.BR
import com.garvevia.base.util.BaseViewHolder

/**
 * List adapter whose rows are the data-binding layout [getLayoutId] with the row's item as `item`;
 * a row click goes to [callback].
 */
open class BaseAdapter<T : Any> : ListAdapter<T, BaseViewHolder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {
    var callback: OnItemViewClickListener? = null

    // Subclasses must override this, since the default 0 names no layout to inflate.
    open fun getLayoutId(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false).also { it.lifecycleOwner = parent.findViewTreeLifecycleOwner() })

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        val item = currentList.getOrNull(i)
        holder.binding.setVariable(BR.item, item)
        holder.binding.executePendingBindings()
        // The click reports the holder's position at click time, which is -1 (NO_POSITION) if the
        // row has been removed while still on screen.
        holder.itemView.setOnClickListener { v ->
            if (item != null) callback?.onItemViewClick(holder.itemView, v, item, holder.bindingAdapterPosition)
        }
    }
}
