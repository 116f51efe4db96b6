/*
 * Binds one bound-device row by loading the entry's imageUrl into imgCar and showing the name that
 * CarDeviceCache resolves for the entry.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View
import annotations.LayoutId
import device.cache.CarDeviceCache
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMineBindingBinding
import com.lannoro.pi.widget.GlideImageUtils
import com.lannoro.vis.entity.AutoDeviceEty

@LayoutId(id = R.layout.item_mine_binding)
class MineBindingViewHolder(view: View) :
    BaseViewHolder<AutoDeviceEty, ItemMineBindingBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        val itemBean = getItemBean(item)
        binding.run {
            // The !! makes a null item bean throw here instead of binding an empty row.
            GlideImageUtils.loadImageLogged(this.imgCar, itemBean!!.imageUrl)
            tvAlias.text = CarDeviceCache.getInstance().resolveDeviceName(itemBean)
        }
    }
}
