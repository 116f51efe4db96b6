/*
 * Binds an incoming file message row. It shows or hides the notice, time and tvJunkInfo labels
 * from the record's status, mark and isShowTime, fills the content and file size, and sets a tap
 * action. The tap opens a file under the storage root only when transferType is local, fid is
 * longer than nine characters and isInsideFolder passes. Otherwise it starts a download into the
 * LANNORO folder, or opens downloadUrl directly once isDownload is set.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkFileLeftBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.vis.car.IntentOpenFile
import dev.DevUtils
import db.ChatDbHelper
import download.FileDownloader
import download.StoragePaths

class TalkFileLeftViewHolder(view: View) : BaseViewHolder<Record,ItemTalkFileLeftBinding>(view) {

    @JvmField
    var helper: ChatDbHelper? = null
    override fun onBindViewHolder(position: Int, item: Any?) {
        val bean = getItemBean(item)!!
        helper = ChatDbHelper(App.context2)
        // status 0 with mark 0 shows the auto_add_friend notice, while status 0 alone also shows
        // tvJunkInfo below.
        if (bean.status == 0 && bean.mark == 0) {
            binding.tvRecordTime.setText(App.context2.getString(R.string.auto_add_friend))
            binding.tvRecordTime.setVisibility(View.VISIBLE)
        } else {
            binding.tvRecordTime.setVisibility(View.GONE)
        }

        if (bean.isShowTime) {
            binding.tvTime.setVisibility(View.VISIBLE)
            binding.tvTime.setText(DateFormatUtils.getTime(bean.time))
        } else {
            binding.tvTime.setVisibility(View.GONE)
        }

        if (bean.status == 0) {
            binding.tvJunkInfo.setVisibility(View.VISIBLE)
        } else {
            binding.tvJunkInfo.setVisibility(View.GONE)
        }

        binding.tvContent.setText(bean.content)
        binding.tvFileSize.setText(bean.recordFile.fileSize)


        binding.llcFile.setOnClickListener( { view ->

            if (bean.recordFile.transferType == "local" && bean.fid.length > 9) {
                if (!isInsideFolder(StoragePaths.rootPath + "EAGVIS/FILES/", bean.recordFile.downloadUrl)) return@setOnClickListener
                IntentOpenFile.open(DevUtils.getTopActivity(), StoragePaths.rootPath + "EAGVIS/FILES/" + bean.recordFile.downloadUrl)
            } else {
                if (!bean.recordFile.isDownload) {
                    // Captured before the download so the callbacks can show progress after it and
                    // write it back to the record when the download ends.
                    val content = bean.content
                    val downloader = FileDownloader(
                        App.context2,
                        "lannoro-mq"
                    )
                    downloader.download(
                        StoragePaths.rootPath + "LANNORO/",
                        localFileName(bean.recordFile.fileName),
                        bean.recordFile.downloadUrl,
                        DownloadProgressCallback(bean, content, this, downloader)
                    )
                } else {
                    IntentOpenFile.open(DevUtils.getTopActivity(), bean.recordFile.downloadUrl)
                }
            }


        })
    }

    /**
     * Keeps only the text after the last slash or backslash, so a/b\c.pdf becomes c.pdf, and a
     * bare . or .. becomes _ or __.
     */
    private fun localFileName(name: String): String {
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base == "." || base == "..") base.replace('.', '_') else base
    }

}
