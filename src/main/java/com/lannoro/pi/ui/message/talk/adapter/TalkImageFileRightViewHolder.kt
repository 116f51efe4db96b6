/*
 * Binds a sent image-file record. It shows the auto-add-friend notice and the time, a rejection
 * label for status 1, a mark icon for mark 1, and a thumbnail from recordFile.downloadUrl. Unlike
 * the received holder, a click opens downloadUrl as it is, with no folder check and no download.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkImageFileRightBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.pi.widget.GlideImageUtils
import com.lannoro.vis.car.IntentOpenFile
import dev.DevUtils

class TalkImageFileRightViewHolder(view: View) : BaseViewHolder<Record, ItemTalkImageFileRightBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        val record = getItemBean(item)!!
        // Every branch sets visibility explicitly, since recycled rows keep the earlier record's
        // state.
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

        if (record.mark == 1) {
            binding?.ivMark?.visibility = View.VISIBLE
        } else {
            binding?.ivMark?.visibility = View.GONE
        }

        // ilvLoadIco is tied to civFile and set to progress 1f right after the load starts; this
        // holder gives it no other value.
        binding?.ilvLoadIco?.targetView = binding?.civFile
        GlideImageUtils.loadImageLogged(binding.civFile, record.recordFile.downloadUrl)
        binding?.ilvLoadIco?.setProgress(1f)
        binding?.llcFile?.setOnClickListener {
            IntentOpenFile.open(DevUtils.getTopActivity(), record.recordFile.downloadUrl)
        }
    }

}
