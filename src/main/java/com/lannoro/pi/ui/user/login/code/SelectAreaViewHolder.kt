/*
 * Binds one area row. A row with no initial shows the image view in the initial slot; otherwise it
 * shows the letter as text. When showInitials is false, whichever view is in use becomes INVISIBLE
 * rather than GONE, so it still takes up its space. Name and code views are written only when
 * their values are non-empty.
 */
package com.lannoro.pi.ui.user.login.code

import android.view.View
import app.area.AreaItem
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.SelectAreaItemBinding

@LayoutId(id = R.layout.select_area_item)
class SelectAreaViewHolder(view: View) :
    BaseViewHolder<AreaItem, SelectAreaItemBinding>(view) {
    @Suppress("UNUSED_PARAMETER")
    override fun onBindViewHolder(position: Int, data: Any?) {
        // Throws if data does not yield an AreaItem.
        val areaItem = getItemBean(data)!!
        val areaName = areaItem.areaName
        val firstLetter = areaItem.firstLetter
        val areaCode = areaItem.areaCode
        if (firstLetter.isNullOrEmpty()) {
            binding.firstLetterIv.visibility = View.VISIBLE
            binding.firstLetterTv.visibility = View.GONE
            if (!areaItem.showInitials) {
                binding.firstLetterIv.visibility = View.INVISIBLE
            }
        } else {
            binding.firstLetterIv.visibility = View.GONE
            binding.firstLetterTv.visibility = View.VISIBLE
            binding.firstLetterTv.text = firstLetter
            if (!areaItem.showInitials) {
                binding.firstLetterTv.visibility = View.INVISIBLE
            }
        }
        // An empty name or code leaves that view's existing text unchanged.
        if (!areaName.isNullOrEmpty()) {
            binding.nameTv.text = areaName
        }
        if (!areaCode.isNullOrEmpty()) {
            binding.areaCodeTv.text = areaCode
        }
    }
}
