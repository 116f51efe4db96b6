/*
 * Binds a sent location record. It shows the notice and time labels, a rejection label for status
 * 1 and a mark icon for mark 1, then the location title and address. A click on the map passes the
 * title and coordinates to MapUtils.amapauto, as the received holder does.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkLocationRightBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.vis.utils.MapUtils

class TalkLocationRightViewHolder(view: View) : BaseViewHolder<Record, ItemTalkLocationRightBinding>(view) {
        override fun onBindViewHolder(position: Int, item: Any?) {
                val record = getItemBean(item)!!
                // Status 0 with mark 0 shows the notice; every branch sets visibility explicitly
                // so a recycled row keeps nothing from the previous record.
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
                // Only status 1 shows the rejection label; sent rows have no junk label.
                if (record.status == 1) {
                        binding?.tvRejectionInfo?.visibility = View.VISIBLE
                } else {
                        binding?.tvRejectionInfo?.visibility = View.GONE
                }

                // The mark icon depends on mark alone, whatever the status.
                if (record.mark == 1) {
                        binding?.ivMark?.visibility = View.VISIBLE
                } else {
                        binding?.ivMark?.visibility = View.GONE
                }
                // Shows recordLocation.title, not content as the received holder does.
                binding?.tvContent?.text = record.recordLocation.title
                binding?.tvLocationAddress?.text = record.recordLocation.address
                binding?.xuillMap?.setOnClickListener{
                        // The shared MapUtils.context is set on every click before amapauto is
                        // called; coordinates are passed as latitude, then longitude.
                        MapUtils.context = App.getContext()
                        MapUtils.amapauto(record.recordLocation.title, doubleArrayOf(record.recordLocation.latitude, record.recordLocation.longitude))
                }

        }
}
