/*
 * Binds a received image-file chat record to a list row and chooses what a click on the file does:
 * open a local file, open a finished download, or download it. The download runs in two stages.
 * ImageDownloadListener shows a percentage in the record's content and refreshes the adapter. It
 * then starts a second download whose DownloadedFileListener marks the record downloaded, saves it
 * through the holder's helper and opens it.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.annotation.SuppressLint
import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkImageFileLeftBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.DateFormatUtils
import com.lannoro.pi.widget.GlideImageUtils
import com.lannoro.vis.car.IntentOpenFile
import com.lannoro.vis.utils.JsonOwnUtil
import dev.DevUtils
import db.ChatDbHelper
import com.alibaba.sdk.android.oss.ClientException
import download.DownloadListener
import download.FileDownloader
import download.StoragePaths
import java.io.File

/**
 * Binds an image-file record. Clicking opens a local file, opens a finished download, or starts a
 * download into ROOT + "LANNORO/".
 */
class TalkImageFileLeftViewHolder(view: View) : BaseViewHolder<Record, ItemTalkImageFileLeftBinding>(view) {
    /**
     * Replaced by a new ChatDbHelper on every bind; DownloadedFileListener dereferences it with
     * !!, so a bind must have run before that callback.
     */
    var helper: ChatDbHelper? = null
    override fun onBindViewHolder(position: Int, item: Any?) {
        val record = getItemBean(item)!!
        helper = ChatDbHelper(App.getContext())
        // Status 0 with mark 0 shows the auto-add-friend notice; every branch sets visibility
        // explicitly because a recycled row keeps the previous record's state.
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

        // Status 0 alone shows the junk label, so a record with status 0 and mark 0 shows both
        // labels.
        if (record.status == 0) {
            binding?.tvJunkInfo?.visibility = View.VISIBLE
        } else {
            binding?.tvJunkInfo?.visibility = View.GONE
        }

        GlideImageUtils.loadImageLogged(binding.civFile, record.recordFile.downloadUrl)
        binding?.llcFile?.setOnClickListener{
            // Both conditions are needed: a record with transferType "local" but a fid of 9
            // characters or fewer goes to the download branch.
            if (record.recordFile.transferType == "local" && record.fid.length > 9) {
                // Here downloadUrl is a name relative to the files folder; if it resolves outside
                // that folder the click does nothing.
                if (!isInsideFolder(StoragePaths.ROOT + "EAGVIS/FILES/", record.recordFile.downloadUrl)) {
                    return@setOnClickListener
                }
                IntentOpenFile.open(DevUtils.getTopActivity(), StoragePaths.ROOT + "EAGVIS/FILES/" + record.recordFile.downloadUrl)
            }else{
                // Once DownloadedFileListener has run, isDownload is true and downloadUrl holds
                // the stored info, which the else branch opens directly.
                if (!record.recordFile.isDownload) {
                    val targetFolder = StoragePaths.ROOT + "LANNORO/"
                    if (!isInsideFolder(targetFolder, record.recordFile.fileName)) {
                        return@setOnClickListener
                    }
                    val tmpStr: String = record.content
                    val downloader = FileDownloader(App.getContext(), "lannoro-mq")
                    downloader.downloadFile(targetFolder, record.recordFile.fileName, record.recordFile.downloadUrl, ImageDownloadListener(record, tmpStr, this, downloader))
                } else {
                    IntentOpenFile.open(DevUtils.getTopActivity(), record.recordFile.downloadUrl)
                }
            }
        }
    }

    class ImageDownloadListener(private val record: Record, private val content: String, private val holder: TalkImageFileLeftViewHolder, private val downloader: FileDownloader) : DownloadListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onProgress(progress: Int) {
            // Always built from the saved text, so suffixes never pile up: content "photo" at 42
            // gives "photo  42%" with two spaces.
            record.content =  content + "  " + progress.toString() + "%"
            // View.post runs the refresh on the UI thread; notifyDataSetChanged rebinds every row,
            // not just this one.
            holder.itemView.post { holder.bindingAdapter?.notifyDataSetChanged() }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(info: String) {
            record.content = content
            holder.itemView.post { holder.bindingAdapter?.notifyDataSetChanged() }
            // The first download's info is passed on and becomes the record's downloadUrl when
            // this second download succeeds.
            downloader.download(record.recordFile.downloadUrl, DownloadedFileListener(record, info,holder))
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onError(cx: ClientException) {
            // Restoring the text and clearing isDownload means the next click starts the download
            // again.
            record.content = content
            record.recordFile.isDownload = false
            holder.itemView.post { holder.bindingAdapter?.notifyDataSetChanged() }
        }

        /**
         * Progress and errors are ignored, so a failed second download leaves the record unsaved
         * and isDownload unchanged.
         */
        class DownloadedFileListener(private val record: Record, private val content: String,private val holder: TalkImageFileLeftViewHolder) : DownloadListener {
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(info: String) {
                // Both fields are set before serialization so the saved JSON, keyed by dbIndex and
                // fid, carries the downloaded state.
                record.recordFile.isDownload = true
                record.recordFile.downloadUrl= content
                holder.helper!!.saveRecord(record.dbIndex, record.fid, JsonOwnUtil.toJsonString(record))
                IntentOpenFile.open(DevUtils.getTopActivity(), content)
            }

            override fun onError(cx: ClientException) {

            }


        }

    }
}

/**
 * Example with folder "/r/LANNORO/": "a.png" gives "/r/LANNORO/a.png", which is inside. "../b"
 * gives "/r/b", which is outside. Appending the separator stops "/r/EAGSENX/..." from passing
 * and rejects the folder itself. An IOException also counts as outside.
 */
internal fun isInsideFolder(folder: String, name: String): Boolean {
    if (name.isEmpty()) return false
    return try {
        // Both sides are made canonical, resolving ".." and symbolic links, so the prefix test
        // compares real paths.
        val base = File(folder).canonicalFile
        val target = File(base, name).canonicalFile
        target.path.startsWith(base.path + File.separator)
    } catch (e: java.io.IOException) {
        false
    }
}
