/*
 * Binds a received location record. The notice, time and junk labels follow the same status, mark
 * and isShowTime rules as the other received holders, and the content text and address are then
 * shown. A click on the map hands the location's title and coordinates to MapUtils.amapauto.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkLocationLeftBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.vis.utils.MapUtils

class TalkLocationLeftViewHolder(view: View) : BaseViewHolder<Record, ItemTalkLocationLeftBinding>(view) {
        override fun onBindViewHolder(position: Int, item: Any?) {
                val record = getItemBean(item)!!
                if (record.status == 0 && record.mark == 0) {
                        binding?.tvRecordTime?.text =App.getContext()?.getString(R.string.auto_add_friend)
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
                // Status 0 alone shows the junk label, so a record with status 0 and mark 0 shows
                // both this label and the notice.
                if (record.status == 0) {
                        binding?.tvJunkInfo?.visibility = View.VISIBLE
                } else {
                        binding?.tvJunkInfo?.visibility = View.GONE
                }

                // The text is the record's content, whereas the sent holder shows the location
                // title.
                binding?.tvContent?.text = record.content
                binding?.tvLocationAddress?.text = record.recordLocation.address
                binding?.xuillMap?.setOnClickListener{
                        // MapUtils.context is assigned on each click before amapauto is called;
                        // the array order is latitude, then longitude.
                        MapUtils.context = App.getContext()
                        MapUtils.amapauto(record.recordLocation.title, doubleArrayOf(record.recordLocation.latitude, record.recordLocation.longitude))
                }

        }
}
