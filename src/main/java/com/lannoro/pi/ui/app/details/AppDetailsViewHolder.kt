/*
 * Row holder for the details list, whose view comes from the layout named in its LayoutId
 * annotation and which binds no item data.
 */
package com.lannoro.pi.ui.app.details

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemAppDetailsBinding

@LayoutId(id = R.layout.item_app_details)
class AppDetailsViewHolder(view: View) : BaseViewHolder<String, ItemAppDetailsBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
    }
}
