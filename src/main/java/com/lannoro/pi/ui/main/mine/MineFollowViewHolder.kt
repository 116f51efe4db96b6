/*
 * Binds a follow row, choosing carLl visibility from the row's type string and opening
 * MessageTalkActivity when the row is tapped.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMineFollowBinding
import com.lannoro.pi.ui.message.talk.MessageTalkActivity

@LayoutId(id = R.layout.item_mine_follow)
class MineFollowViewHolder(view: View) : BaseViewHolder<String, ItemMineFollowBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        // The !! throws if the item bean is null.
        val itemBean = getItemBean(item)!!
        // "1" hides carLl but keeps its space because INVISIBLE is used, "2" shows it, and any
        // other value leaves the visibility unchanged.
        if (itemBean == "1") {
            binding.carLl.visibility = View.INVISIBLE
        }
        if (itemBean == "2") {
            binding.carLl.visibility = View.VISIBLE
        }
        itemView.setOnClickListener {
            MessageTalkActivity.start(it.context)
        }
    }
}
