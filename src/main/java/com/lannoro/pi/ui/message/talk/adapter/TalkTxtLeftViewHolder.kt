/*
 * Binds a received text record. The auto-add-friend notice shows for status 0 with mark 0, and the
 * time shows when isShowTime is set. The junk label shows for status 0, and the content fills the
 * text view.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkTxtLeftBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils

class TalkTxtLeftViewHolder(view: View) : BaseViewHolder<Record, ItemTalkTxtLeftBinding>(view) {
        override fun onBindViewHolder(position: Int, item: Any?) {
                // getItemBean must return a record here; a null result throws through the !!
                // assertion.
                val record = getItemBean(item)!!
                if (record.status == 0 && record.mark == 0) {
                        binding?.tvRecordTime?.text =App.getContext()?.getString(R.string.auto_add_friend)
                        binding?.tvRecordTime?.visibility = View.VISIBLE
                } else {
                        binding?.tvRecordTime?.visibility = View.GONE
                }

                // Rows without isShowTime are set to GONE rather than left as they were, since
                // rows are recycled.
                if (record.isShowTime) {
                        binding?.tvTime?.visibility = View.VISIBLE
                        binding?.tvTime?.text = DateFormatUtils.getTime(record.time)
                } else {
                        binding?.tvTime?.visibility = View.GONE
                }

                // A record with status 0 and mark 0 shows both the notice and this junk label.
                if (record.status == 0) {
                        binding?.tvJunkInfo?.visibility = View.VISIBLE
                } else {
                        binding?.tvJunkInfo?.visibility = View.GONE
                }
                binding?.tvContent?.text = record.content
        }
}
