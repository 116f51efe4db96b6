/*
 * Backs a RecyclerView with one list of untyped items and one holder class. For each row it reads
 * the class's @LayoutId, inflates that layout, builds the holder through reflection, and passes it
 * the item at the row's position. refreshItems, addItems and removeItem change the list and send
 * the matching change notices.
 */
package com.lannoro.pi.basic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import annotations.LayoutId
import listener.OnItemClickListener

/**
 * One adapter for every list: each row is a holderClass, built from the layout its @LayoutId
 * names and bound with the item at its position.
 */
open class CustomAdapter(
    val context: Context,
    val holderClass: Class<out BaseViewHolder<*, out ViewDataBinding>>
) : RecyclerView.Adapter<BaseViewHolder<*, out ViewDataBinding>>() {

    /**
     * Elements are Any?, so null items are kept and handed to the holder as they are.
     */
    val items: MutableList<Any?> = mutableListOf()

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * Replaces all rows; null leaves the list empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems(list: List<*>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<*>?) {
        if (list.isNullOrEmpty()) return
        // The old size is taken before the items are appended, so it marks where the inserted
        // range starts.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * A position outside the list is ignored.
     */
    fun removeItem(position: Int) {
        if (position < 0 || position >= items.size) return
        items.removeAt(position)
        notifyItemRemoved(position)
        // Holders receive their position when bound, so the rows after the removed one are
        // rebound; for example, removing 2 of 5 leaves 4 items and rebinds positions 2 and 3.
        notifyItemRangeChanged(position, items.size - position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, out ViewDataBinding> {
        // A holder class without @LayoutId fails here when the first row is created, not when the
        // adapter is constructed.
        val layoutId = holderClass.getAnnotation(LayoutId::class.java)
            ?: throw IllegalStateException("${holderClass.name} has no @LayoutId")
        val view = LayoutInflater.from(context).inflate(layoutId.id, parent, false)
        // The holder class needs a public constructor taking a single View; otherwise reflection
        // throws.
        val holder = holderClass.getConstructor(View::class.java).newInstance(view)
        // Runs once for each new holder, before any bind.
        holder.onCreateViewHolder()
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, out ViewDataBinding>, position: Int) {
        holder.onBindViewHolder(position, items[position])
        holder.itemView.setOnClickListener {
            // Read at click time; NO_POSITION means the row is being removed or rearranged, and
            // such clicks are dropped.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
