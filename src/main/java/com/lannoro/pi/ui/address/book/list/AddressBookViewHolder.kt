/*
 * Binds one Contacts row: it loads the contact's image, shows a letter header, a fallback header
 * icon or no header, and fills the name and id text. The LayoutId annotation carries the row
 * layout for this holder.
 */
package com.lannoro.pi.ui.address.book.list

import android.view.View
import annotations.LayoutId
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import com.bumptech.glide.Glide
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemAddressBookBinding
import com.lannoro.pi.model.Contacts

@LayoutId(id = R.layout.item_address_book)
class AddressBookViewHolder(view: View) :
    BaseViewHolder<Contacts, ItemAddressBookBinding>(view) {
    override fun onBindViewHolder(position: Int, dataBean: Any?) {
        // The !! throws if getItemBean returns null for this item.
        val bean: Contacts = getItemBean(dataBean)!!
        Glide.with(App.getInstance()).load(bean.img)
            .signature(SignatureKey(System.currentTimeMillis())).into(binding.rivImg)
        if (!bean.isShowInitials()) {
            binding.firstLetterTv.visibility = View.GONE
            binding.firstLetterIv.visibility = View.GONE
        } else {
            // A row flagged for initials but with no pinyin shows the icon in place of the letter.
            if (bean.pinyin.isNullOrEmpty()) {
                binding.firstLetterTv.visibility = View.GONE
                binding.firstLetterIv.visibility = View.VISIBLE
            } else {
                binding.firstLetterTv.text = bean.pinyin
                binding.firstLetterTv.visibility = View.VISIBLE
                binding.firstLetterIv.visibility = View.GONE
            }
        }
        binding.nameTv.text = bean.avatar
        binding.userIdTv.text = bean.fid
    }
}
