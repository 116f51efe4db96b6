package com.lannoro.pi.ui.main.message

import android.view.View
import annotations.LayoutId
import com.bumptech.glide.Glide
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMessageBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.pi.utils.UserSpUtil
import app.util2.StringUtils

/**
 * One conversation of the messages tab: the last record of a friend or car, with its unread count
 * ("NUMINFO") on the avatar. Ids of nine characters are people, longer ones are cars.
 */
@LayoutId(id = R.layout.item_message)
class MessageViewHolder(view: View) : BaseViewHolder<Record, ItemMessageBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        val bean = getItemBean(item)!!
        binding.bean = bean
        binding.tvTime.text = DateFormatUtils.getTime(bean.time)
        with(binding.ivAvatar) {
            setOval(true)
            setNum(UserSpUtil.getMap<String, Int>("NUMINFO")?.get(bean.fid) ?: 0)
            binding.xuiflCarImg.visibility = if (bean.fid.length > 9) View.VISIBLE else View.GONE
            if (StringUtils.isNotEmpty(bean.img)) {
                Glide.with(App.instance).load(bean.img).into(this)
            } else {
                setImageResource(if (bean.fid.length > 9) R.drawable.car_default_icon else R.drawable.img_avatar)
            }
        }
    }
}
