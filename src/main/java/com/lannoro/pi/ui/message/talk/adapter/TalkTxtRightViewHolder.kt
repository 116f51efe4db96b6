/*
 * Binds a sent text record. It shows the auto-add-friend notice for status 0 with mark 0, the time
 * when isShowTime is set, a rejection label for status 1 and a mark icon for mark 1. The content
 * fills the text view.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkTxtRightBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils

class TalkTxtRightViewHolder(view: View) : BaseViewHolder<Record, ItemTalkTxtRightBinding>(view) {
        override fun onBindViewHolder(position: Int, item: Any?) {
                val record = getItemBean(item)!!
                // Each label gets an explicit visibility in both branches, so a recycled row never
                // keeps the previous record's labels.
                if (record.status == 0 && record.mark == 0) {
                        binding?.tvRecordTime?.text = App.getContext()?.getString(R.string.auto_add_friend)
                        binding?.tvRecordTime?.visibility = View.VISIBLE
                } else {
                        binding?.tvRecordTime?.visibility = View.GONE
                }
                if (record.isShowTime) {
                        binding?.tvTime?.visibility = View.VISIBLE
                        binding?.tvTime?.text = DateFormatUtils.getTime(record.time)
                } else {
                        binding?.tvTime?.visibility = View.GONE
                }
                // Only status 1 shows the rejection label; status 0 shows nothing extra on sent
                // rows.
                if (record.status == 1) {
                        binding?.tvRejectionInfo?.visibility = View.VISIBLE
                } else {
                        binding?.tvRejectionInfo?.visibility = View.GONE
                }

                // The mark icon depends only on mark, so a status 1 row can show both the
                // rejection label and the icon.
                if (record.mark == 1) {
                        binding?.ivMark?.visibility = View.VISIBLE
                } else {
                        binding?.ivMark?.visibility = View.GONE
                }
                binding?.tvContent?.text = record.content
        }
}
