/*
 * RecyclerView holder base that attaches a data binding to its item view and casts untyped items
 * to T for subclasses.
 */
package com.lannoro.pi.basic

import android.annotation.SuppressLint
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

abstract class BaseViewHolder<T, B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view)  {
    var binding :B by Delegates.notNull()

    @SuppressLint("NotifyDataSetChanged")
    fun RecyclerView.notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun getItemBean(item: Any?): T? {
        // Unchecked cast: a wrong item type only fails later, where the result is used as T.
        return item as T?
    }

    abstract fun onBindViewHolder(position: Int, item: Any?)

    fun onCreateViewHolder() {
        // Must run before binding is read, since the notNull delegate throws until set; !! throws
        // if the view has no binding.
        binding = DataBindingUtil.bind(itemView)!!
    }
}
