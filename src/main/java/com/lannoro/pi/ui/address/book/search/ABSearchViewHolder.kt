/*
 * Binds one search result by handing the bean to the data-bound layout, then choosing the avatar
 * from whether an image URL exists and from the length of fid. An fid of exactly 9 characters
 * hides the car overlay and a longer one shows it. With no image, the same length rule picks the
 * default drawable.
 */
package com.lannoro.pi.ui.address.book.search

import android.view.View
import annotations.LayoutId
import com.bumptech.glide.Glide
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemAbSearchBinding
import com.lannoro.pi.model.Contacts
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import app.util2.StringUtils

@LayoutId(id = R.layout.item_ab_search)
class ABSearchViewHolder(view: View):BaseViewHolder<Contacts, ItemAbSearchBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        val bean = getItemBean(item)!!
        binding.bean = bean

        with(binding.ivAvatar){
            if (StringUtils.isNotEmpty(bean.img)){
                setNum(0)
                // Lengths below 9 match neither branch, so the view keeps the oval setting and
                // overlay visibility it had before.
                if (bean.fid.length==9){
                    setOval(true)
                    binding.xuiflCarImg.visibility = View.GONE
                }else if(bean.fid.length>9) {
                    setOval(true)
                    binding.xuiflCarImg.visibility = View.VISIBLE
                }
                // The time-based signature forces a reload on every bind instead of a cache hit.
                Glide.with(App.instance)
                    .load(bean.img)
                    .signature(SignatureKey(System.currentTimeMillis()))
                    .into(binding.ivAvatar)
            }else{
                if (bean.fid.length==9){
                    setOval(true)
                    setImageResource(R.drawable.img_avatar)
                    binding.xuiflCarImg.visibility = View.GONE
                }else if(bean.fid.length>9) {
                    setOval(true)
                    setImageResource(R.drawable.car_default_icon)
                    binding.xuiflCarImg.visibility = View.VISIBLE
                }
            }

        }
    }
}
