/*
 * Binds an owner app entry to the item_device_app row, showing its app name.
 */
package com.lannoro.pi.ui.main.device

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemDeviceAppBinding
import com.lannoro.pi.model.OwnerAppEntity

@LayoutId(id = R.layout.item_device_app)
class DeviceAppViewHolder(view: View) :
    BaseViewHolder<OwnerAppEntity.AnyType, ItemDeviceAppBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        // The !! throws if getItemBean yields null for this item.
        val bean = getItemBean(item)!!
        binding.tv.text = bean.appName
        itemView.setOnClickListener {
        }
    }
}
