/*
 * Binds one AppSearchItem row of the item_app_search layout: the item goes into the layout
 * binding, and the row's button opens AppDetailsActivity for that item.
 */
package com.lannoro.pi.ui.app.search

import android.view.View
import annotations.LayoutId
import appsearch.AppSearchItem
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemAppSearchBinding
import com.lannoro.pi.ui.app.details.AppDetailsActivity

@LayoutId(id = R.layout.item_app_search)
class AppSearchViewHolder(itemView: View) : BaseViewHolder<AppSearchItem, ItemAppSearchBinding>(itemView) {
    override fun onBindViewHolder(position: Int, itemBean: Any?) {
        // The !! means a null bound item throws here.
        val bean = getItemBean(itemBean)!!

        binding.bean = bean

        binding.btn.setOnClickListener {
            AppDetailsActivity.start(it.context, bean)
        }
    }

}
