/*
 * Binds one DeviceState to an item_car row. The bean goes to the data binding. The car image loads
 * from imageUrl, or from a bundled drawable when imageUrl is empty. The owner nickname and the
 * alias fill the two text views.
 */
package com.lannoro.pi.ui.address.book.add

import com.bumptech.glide.signature.ObjectKey as SignatureKey

import android.view.View

import app.util2.StringUtils

import annotations.LayoutId

import com.bumptech.glide.Glide
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemCarBinding
import com.lannoro.pi.widget.GlideImageUtils

import device.DeviceState

@LayoutId(R.layout.item_car)
class ABAddCarViewHolder(item: View) : BaseViewHolder<DeviceState, ItemCarBinding>(item) {
    override fun onBindViewHolder(position: Int, itemBean: Any?) {
        // A null item bean throws here instead of leaving the row blank.
        val bean = getItemBean(itemBean)!!;
        binding.bean = bean;
        if (StringUtils.isEmpty(bean.imageUrl)) {
            GlideImageUtils.loadResource(binding.ivCar, R.drawable.img_car_1);
        } else {
            // A time-based signature makes Glide reload the image instead of using its cache
            Glide.with(itemView.context).load(bean.imageUrl)
                .signature(SignatureKey(System.currentTimeMillis())).into(binding.ivCar);
        }
        // tvDistance shows the owner nickname with an "@" prefix, so "abc" displays as "@abc".
        binding.tvDistance.text = "@" + bean.ownerNick;
        binding.tvAlias.text = bean.alias;
    }
}
