/*
 * Binds each comment row by passing the item, converted through getItemBean, to the layout's bean
 * variable, so the layout reads the CommentDetailBean fields itself.
 */
package com.lannoro.pi.ui.app.details

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemCommentDetailBinding

@LayoutId(id = R.layout.item_comment_detail)
class CommentDetailViewHolder(view: View) :
    BaseViewHolder<CommentDetailBean, ItemCommentDetailBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        binding.bean = getItemBean(item)
    }
}
