/*
 * Binds one Contacts row of the device book list: it loads the avatar with Glide, shows the index
 * header as text, as an icon or not at all, and fills in the name and ID texts.
 */
package com.lannoro.pi.ui.address.book.list

import com.bumptech.glide.signature.ObjectKey as SignatureKey
import android.view.View
import annotations.LayoutId
import com.bumptech.glide.Glide
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemDeviceBookBinding
import com.lannoro.pi.model.Contacts

@LayoutId(id = R.layout.item_device_book)
class DeviceBookViewHolder(view: View) : BaseViewHolder<Contacts, ItemDeviceBookBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        // A null item throws here, so every bound position needs a Contacts bean.
        val bean = getItemBean(item)!!
        Glide.with(App.instance)
            .load(bean.img)
            .signature(SignatureKey(System.currentTimeMillis()))
            .into(binding.rivImg)

        if (bean.isShowInitials) {
            if (bean.pinyin.isNullOrEmpty()) {
                binding.firstLetterTv.visibility = View.GONE
                binding.firstLetterIv.visibility = View.VISIBLE
            } else {
                binding.firstLetterTv.text = bean.pinyin
                binding.firstLetterTv.visibility = View.VISIBLE
                binding.firstLetterIv.visibility = View.GONE

            }
        } else {
            binding.firstLetterTv.visibility = View.GONE
            binding.firstLetterIv.visibility = View.GONE
        }
        binding.nameTv.text =bean.avatar
        binding.userIdTv.text =bean.fid
    }


}
