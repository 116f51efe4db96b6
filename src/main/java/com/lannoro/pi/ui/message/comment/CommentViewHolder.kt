/*
 * Binds each comment row from a NoticeBean and always shows the comment icon.
 */
package com.lannoro.pi.ui.message.comment

import android.view.View
import annotations.LayoutId
import notice.NoticeBean
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemNoticeBinding

@LayoutId(R.layout.item_notice)
class CommentViewHolder(view: View) : BaseViewHolder<NoticeBean, ItemNoticeBinding>(view) {


    override fun onBindViewHolder(position: Int, item: Any?) {
        // getItemBean turns the untyped adapter item into the NoticeBean that the layout binds.
        binding.bean = getItemBean(item)
        binding.iv.setImageResource(R.drawable.img_message_comment)

    }
}
