/*
 * Binds an outgoing file message row. It shows an auto-add-friend notice for status 0 with mark 0,
 * a rejection notice for status 1, and a mark icon for mark 1, along with the file's name and
 * size. A tap hands downloadUrl straight to IntentOpenFile with no download step.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkVideoFileRightBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.vis.car.IntentOpenFile
import dev.DevUtils

class TalkVideoFileRightViewHolder(view: View) : BaseViewHolder<Record, ItemTalkVideoFileRightBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        val record = getItemBean(item)!!
        binding.apply {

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
            // Status 1 shows the rejection notice. A status 0 record with mark 0 shows the
            // auto-add-friend notice instead.
            if (record.status == 1) {
                tvRejectionInfo.visibility = View.VISIBLE
            } else {
                tvRejectionInfo.visibility = View.GONE
            }

            if (record.mark == 1) {
                ivMark.visibility = View.VISIBLE
            } else {
                ivMark.visibility = View.GONE
            }

            tvFileName.text = record.content
            tvFileSize.text = record.recordFile.fileSize

            // The listener reads the record captured at this bind, so a rebind replaces it with
            // the new record's path.
            llcFile.setOnClickListener {
                IntentOpenFile.open(DevUtils.getTopActivity(), record.recordFile.downloadUrl)
            }

        }
    }
}
