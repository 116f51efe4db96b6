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
    override fun onProgress(progress: Int) {
        //下载进度: shown on the row only, while it still holds this record; the record keeps its
        // content, which is saved and which a second tap reads
        val p = "$progress%"
        holder.itemView.post {
            if ((holder.bindingAdapter as? TalkAdapter)?.items?.getOrNull(holder.bindingAdapterPosition) === bean) holder.binding.tvContent.text = "$content  $p"
        }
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
