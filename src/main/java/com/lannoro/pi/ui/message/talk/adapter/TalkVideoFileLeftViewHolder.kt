/*
 * Binds an incoming file message row. It shows an auto-add-friend notice, an optional timestamp, a
 * junk notice, and the file's name and size. Tapping the file opens it directly in two cases: a
 * local transfer inside the files folder, or a record already marked downloaded. Any other tap
 * starts a download and shows a percent suffix on the row. When both download stages succeed, the
 * record is marked downloaded, saved as JSON through ChatDbHelper, and opened. A failed first
 * stage only restores the row's text.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkVideoFileLeftBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.vis.car.IntentOpenFile
import com.lannoro.vis.utils.JsonOwnUtil
import dev.DevUtils
import db.ChatDbHelper
import com.alibaba.sdk.android.oss.ClientException
import download.DownloadListener
import download.FileDownloader
import download.StoragePaths
import java.io.File

class TalkVideoFileLeftViewHolder(view: View) : BaseViewHolder<Record, ItemTalkVideoFileLeftBinding>(view) {
    /**
     * Created again on every bind. The nested download success callback reads it, so it must be
     * set before any tap can finish.
     */
    private var helper: ChatDbHelper? = null;

    /**
     * Turns backslashes into slashes and keeps only the last path segment, so "a\\b\\clip.mp4"
     * becomes "clip.mp4". A bare "." or ".." gets a leading underscore, so the name never refers
     * to the folder itself or its parent.
     */
    private fun localFileName(name: String): String {
        val base = File(name.replace('\\', '/')).name
        return if (base == "." || base == "..") "_$base" else base
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        val record = getItemBean(item)!!
        helper = ChatDbHelper(App.context);
        binding.apply {
            // Status 0 with mark 0 shows this notice. Status 0 alone also shows the junk notice
            // below.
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
            if (record.status == 0) {
                tvJunkInfo.visibility = View.VISIBLE
            } else {
                tvJunkInfo.visibility = View.GONE
            }
            tvContent.text = record.content
            tvFileSize.text = record.recordFile.fileSize
            llcFile.setOnClickListener {
                // The local branch opens the file from a fixed folder under rootDir joined with
                // downloadUrl. When isInsideFolder returns false, the tap does nothing at all.
                if (record.recordFile.transferType == "local" && record.fid.length > 9) {
                    if (!isInsideFolder(StoragePaths.rootDir + "EAGVIS/FILES/", record.recordFile.downloadUrl)) return@setOnClickListener
                    IntentOpenFile.open(DevUtils.getTopActivity(), StoragePaths.rootDir + "EAGVIS/FILES/" + record.recordFile.downloadUrl)
                    return@setOnClickListener
                }
                // After an earlier success, downloadUrl holds the value that the download
                // reported, so the file opens without downloading again.
                if (record.recordFile.isDownload) {
                    IntentOpenFile.open(DevUtils.getTopActivity(), record.recordFile.downloadUrl)
                    return@setOnClickListener
                }
                // The record's own text: progress shows on the row only, so each progress update
                // replaces the suffix instead of stacking it, even on a second tap.
                val content = record.content
                // A new downloader is created on each tap, so two taps can start two downloads of
                // the same file.
                val downloader = FileDownloader(App.context, "lannoro-mq")
                downloader.download(
                    StoragePaths.rootDir + "LANNORO/",
                    localFileName(record.recordFile.fileName),
                    record.recordFile.downloadUrl,
                    object : DownloadListener {
                        override fun onProgress(progress: Int) {
                            // For example, content "clip.mp4" at 40 shows as "clip.mp4  40%" while
                            // the row still holds this record; the record, which is saved, keeps "clip.mp4".
                            itemView.post {
                                // Compares by reference with the adapter's item at the current
                                // position. If the row now shows another record, or the adapter is
                                // not a TalkAdapter, the progress update is dropped.
                                if ((bindingAdapter as? TalkAdapter)?.items?.getOrNull(bindingAdapterPosition) === record) tvContent.text = "$content  ${
                                    progress.toString() + "%"
                                }"
                            }
                        }

                        // The value reported here becomes the new downloadUrl only after
                        // finishDownload also succeeds. Errors from that second stage are ignored,
                        // so the record stays not downloaded and the row text keeps its last
                        // percent.
                        override fun onSuccess(info: String) {
                            downloader.finishDownload(
                                record.recordFile.downloadUrl, object : DownloadListener {
                                    override fun onProgress(progress: Int) {

                                    }

                                    override fun onSuccess(info1: String) {
                                        // The record is changed before the redraw and the database
                                        // write, so both see the downloaded state and the plain
                                        // text.
                                        record.recordFile.isDownload = true
                                        record.recordFile.downloadUrl = info
                                        record.content = content
                                        itemView.post { bindingAdapter?.notifyDataSetChanged() }
                                        // Writes the whole record back as JSON, keyed by its
                                        // dbIndex and fid.
                                        helper!!.updateRecord(
                                            record.dbIndex,
                                            record.fid,
                                            JsonOwnUtil.toJsonString(record)
                                        )
                                        IntentOpenFile.open(DevUtils.getTopActivity(), info)
                                    }

                                    override fun onError(clientException: ClientException) {

                                    }
                                })
                        }

                        // Redrawing with the plain text clears the percent suffix. The record is
                        // not marked downloaded, so the next tap tries again.
                        override fun onError(clientException: ClientException) {
                            record.content = content
                            itemView.post { bindingAdapter?.notifyDataSetChanged() }
                        }
                    })
            }
        }
    }
}
