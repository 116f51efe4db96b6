/*
 * Binds an outgoing file message row with no download step. Labels follow the record's status and
 * mark, the name and size come from content and fileSize, and a tap always opens
 * recordFile.downloadUrl.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkFileRightBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.vis.car.IntentOpenFile
import dev.DevUtils

class TalkFileRightViewHolder(view : View) : BaseViewHolder<Record,ItemTalkFileRightBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {
        val bean = getItemBean(item)!!
        // The auto_add_friend notice shows only when both status and mark are 0.
        if (bean.status == 0 && bean.mark == 0) {
            binding.tvRecordTime.text =
                App.context2.getString(R.string.auto_add_friend)
            binding.tvRecordTime.visibility = View.VISIBLE
        } else {
            binding.tvRecordTime.visibility = View.GONE
        }

        if (bean.isShowTime) {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = DateFormatUtils.getTime(bean.time)
        } else {
            binding.tvTime.visibility = View.GONE
        }

        // Unlike the incoming row, status 1 here shows tvRejectionInfo, and mark 1 shows ivMark.
        if (bean.status == 1) {
            binding.tvRejectionInfo.visibility = View.VISIBLE
        } else {
            binding.tvRejectionInfo.visibility = View.GONE
        }

        if (bean.mark == 1) {
            binding.ivMark.visibility = View.VISIBLE
        } else {
            binding.ivMark.visibility = View.GONE
        }

        binding.tvFileName.text = bean.content
        binding.tvFileSize.text = bean.recordFile.fileSize

        binding.llcFile.setOnClickListener( { view ->
            IntentOpenFile.open(DevUtils.getTopActivity(), bean.recordFile.downloadUrl)
        } )
    }

}
