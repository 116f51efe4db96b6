package com.lannoro.pi.ui.message.talk.adapter

import android.annotation.SuppressLint
import com.lannoro.pi.model.Record
import com.alibaba.sdk.android.oss.ClientException
import download.DownloadListener
import download.FileDownloader

class DownloadProgressCallback(
    private val bean: Record,
    private val content: String,
    private val holder: TalkFileLeftViewHolder,
    private val downloader: FileDownloader
) : DownloadListener{
    @SuppressLint("NotifyDataSetChanged")
    override fun onProgress(progress: Int) {
        //下载进度
        val p = "$progress%"
        bean.content = "$content  $p"

        holder.itemView.post { holder.bindingAdapter?.notifyDataSetChanged() }
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onError(e: ClientException) {
        //下载失败，恢复原内容
        bean.content = content
        holder.itemView.post { holder.bindingAdapter?.notifyDataSetChanged() }
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(filePath: String) {
        //下载成功
        bean.content = content
        holder.itemView.post { holder.bindingAdapter?.notifyDataSetChanged() }
        downloader.fetch(
            bean.recordFile.downloadUrl,
            DownloadCompleteCallback(bean,filePath,holder)
        )
    }

}
