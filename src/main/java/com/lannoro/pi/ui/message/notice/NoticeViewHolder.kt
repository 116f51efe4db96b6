/*
 * Binds one NoticeBean row: the bean goes to the layout's bean variable, and the icon is set to
 * the same notice drawable for every row, whatever the item holds.
 */
package com.lannoro.pi.ui.message.notice

import android.view.View
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemNoticeBinding
import notice.NoticeBean
import annotations.LayoutId

@LayoutId(R.layout.item_notice)
class NoticeViewHolder(view: View) : BaseViewHolder<NoticeBean, ItemNoticeBinding>(view) {

    override fun onBindViewHolder(position: Int, item: Any?) {
        binding.bean = getItemBean(item)
        binding.iv.setImageResource(R.drawable.img_message_notice)
    }
}
