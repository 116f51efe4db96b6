/*
 * Binds a fans row whose follow button flips between two labels and text colours on each tap,
 * while a tap anywhere else on the row opens MessageTalkActivity.
 */
package com.lannoro.pi.ui.main.mine

import android.graphics.Color
import android.view.View
import annotations.LayoutId
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMineFansBinding
import com.lannoro.pi.ui.message.talk.MessageTalkActivity

@LayoutId(id = R.layout.item_mine_fans)
class MineFansViewHolder(view: View) : BaseViewHolder<String, ItemMineFansBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        // Follow state lives only in the view's isSelected flag and is reset to unfollowed on bind.
        binding.tvFollow.isSelected = false
        // Every bind resets colour and label as well as the selection, so a recycled view never
        // shows the previous row's toggled look.
        binding.tvFollow.setTextColor(Color.parseColor("#FF1C1D21"))
        binding.tvFollow.text = App.context.getString(R.string.focus)
        // Each tap flips isSelected and then picks the colour and label from the new value, so two
        // taps bring the button back to the focus label set at bind.
        binding.tvFollow.setOnClickListener {
            binding.tvFollow.isSelected = !binding.tvFollow.isSelected
            if (binding.tvFollow.isSelected){
                binding.tvFollow.setTextColor(Color.parseColor("#FFE2E6EC"))
                binding.tvFollow.text = App.context.getString(R.string.mutual_attention)
            }else{
                binding.tvFollow.setTextColor(Color.parseColor("#FF1C1D21"))
                binding.tvFollow.text = App.context.getString(R.string.focus)
            }
        }
        // The row click ignores position and item, so every row opens the same screen.
        itemView.setOnClickListener {
            MessageTalkActivity.start(it.context)
        }
    }
}
