/*
 * Binds a list to a ViewPager2 through one reusable RecyclerView adapter whose pages are
 * data-binding layouts. setAdapter stores the list, click ids, listener and extra variables on the
 * adapter and asks for a full refresh. Each page is then inflated with the pager's lifecycle owner
 * and rebound with every variable at once.
 */
package com.gartatra.question.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartatra.question.BR
import com.garvevia.base.base.OnItemViewClickListener

/**
 * Shows [items] in the pager, one [layoutId] data binding per page with BR.item, BR.position, the
 * [variables] (BR id to value) and BR.onItemClickListener, which passes clicks on the [clickIds]
 * views to [listener]. The pager's adapter is made once and refreshed afterwards.
 */
fun ViewPager2.setAdapter(
    items: List<*>?,
    layoutId: Int,
    clickIds: List<Int>,
    listener: OnItemViewClickListener?,
    variables: Map<*, *>?
) {
    // An adapter already on the pager is kept, so layoutId takes effect only on the first call.
    val pagerAdapter = adapter as? BindingPagerAdapter ?: BindingPagerAdapter(layoutId).also { adapter = it }
    // A null list becomes empty, giving zero pages.
    pagerAdapter.items = items ?: emptyList<Any>()
    pagerAdapter.clickIds = clickIds
    pagerAdapter.listener = listener
    pagerAdapter.variables = variables
    pagerAdapter.notifyDataSetChanged()
}

private class BindingPagerAdapter(private val layoutId: Int) : RecyclerView.Adapter<BindingPagerAdapter.Holder>() {
    var items: List<*> = emptyList<Any>()
    var clickIds: List<Int> = emptyList()
    var listener: OnItemViewClickListener? = null
    var variables: Map<*, *>? = null

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false).also { it.lifecycleOwner = parent.findViewTreeLifecycleOwner() })

    /**
     * Variables are set in order: item, position, the map, then the click listener. A map entry
     * for BR.item therefore replaces the item but cannot replace the listener.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            setVariable(BR.item, item)
            setVariable(BR.position, position)
            variables?.forEach { (id, value) -> setVariable(id as Int, value) }
            // A click on a view whose id is not in clickIds is ignored; a null item in the list
            // throws at item!! when a listed view is clicked.
            setVariable(BR.onItemClickListener, View.OnClickListener { v ->
                if (v.id in clickIds) listener?.onItemViewClick(root, v, item!!, position)
            })
            executePendingBindings()
        }
    }
}
