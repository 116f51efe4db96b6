/*
 * Binds an incoming voice message row. It shows the auto-add-friend notice, an optional timestamp
 * and a junk notice, and sizes the voice bubble by the clip's length in seconds. A read indicator
 * appears when the voice entry's isReadInfo flag is set.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkVoiceLeftBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils

class TalkVoiceLeftViewHolder(view: View) : BaseViewHolder<Record, ItemTalkVoiceLeftBinding>(view) {
    /**
     * Scales by densityDpi / 160 using the system display metrics, then rounds. For example, 80 dp
     * at 480 dpi gives 80 × 3 = 240 px.
     */
    fun convertDpToPixel(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return Math.round(dp * (metrics.densityDpi / 160f))
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        val record = getItemBean(item)!!
        binding.apply {
            /**
             * 添加好友信息
             */
            if (record.status == 0 && record.mark == 0) {
                tvRecordTime.text = App.context.getString(R.string.auto_add_friend)
                tvRecordTime.visibility = View.VISIBLE
            } else {
                tvRecordTime.visibility = View.GONE
            }
            if (record.isShowTime) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = DateFormatUtils.getTime(record.time)
            } else {
                tvTime.visibility = View.GONE
            }
            // A 10 second clip gives 60 + 10 × 2 = 80 dp of width. Longer clips grow the bubble by
            // 2 dp per second with no upper bound.
            val rVoice = record.recordVoice
            //按时长设置view宽度
            val layoutParams = LinearLayout.LayoutParams(
                convertDpToPixel((60 + rVoice.second * 2).toFloat()),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels and are not passed through convertDpToPixel.
            layoutParams.leftMargin = 20
            layoutParams.rightMargin = 20
            binding.llVoice.layoutParams = layoutParams
            // Shows the duration followed by two apostrophes, for example "5''".
            tvSecond.text = rVoice.second.toString() + "''"
            if (rVoice.isReadInfo) {
                vIsInfo.visibility = View.VISIBLE
            } else {
                vIsInfo.visibility = View.GONE
            }
            if (record.status == 0) {
                tvJunkInfo.visibility = View.VISIBLE
            } else {
                tvJunkInfo.visibility = View.GONE
            }
            llVoice.setOnClickListener {
            }

        }
    }
}
