/*
 * Binds one app row to the app's name and opens the details screen when the row is tapped. The
 * details screen receives an AppSearchItem filled with the name only; getItemBean must yield a
 * non-null entry, or the assertion throws.
 */
package com.lannoro.pi.ui.app.home

import android.content.Context
import android.view.View
import annotations.LayoutId
import appsearch.AppSearchItem
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMyAppAppBinding
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.pi.ui.app.details.AppDetailsActivity

@LayoutId(id = R.layout.item_my_app_app)
class MyAppItemViewHolder(itemView: View ) : BaseViewHolder<OwnerAppEntity.AnyType,ItemMyAppAppBinding>(itemView) {
    override fun onBindViewHolder(position: Int, bean: Any?) {
        val itembean = getItemBean(bean)!!
        binding.tvName.text = itembean.appName

        // The listener captures this bind's itembean, so a recycled view opens the app it
        // currently shows.
        itemView.setOnClickListener {
            val context: Context = it.context
            val appItem: AppSearchItem = AppSearchItem()
            appItem.name = itembean.appName

            AppDetailsActivity.start(context, appItem)
        }
    }
}
