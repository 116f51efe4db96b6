/*
 * Binds one item_map_select row by setting the binding's bean to the PoiItemHolder that
 * getItemBean derives from the adapter item.
 */
package com.lannoro.pi.ui.message.map.search

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMapSelectBinding

@LayoutId(id = R.layout.item_map_select)
class MapSearchViewHolder(view: View) : BaseViewHolder<PoiItemHolder, ItemMapSelectBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        binding.bean = getItemBean(item)
    }
}
