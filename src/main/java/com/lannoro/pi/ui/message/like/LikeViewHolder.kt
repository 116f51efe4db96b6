/*
 * Binds one notice row by setting the item as the binding's bean, and always shows the like icon
 * whatever the item contains.
 */
package com.lannoro.pi.ui.message.like

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemNoticeBinding
import notice.NoticeBean

@LayoutId(id = R.layout.item_notice)
class LikeViewHolder(view: View) :
    BaseViewHolder<NoticeBean, ItemNoticeBinding>(view) {

    override fun onBindViewHolder(position: Int, item: Any?) {
        binding.bean = getItemBean(item)
        binding.iv.setImageResource(R.drawable.img_message_like)
    }
}
