/*
 * Finishes a download started from an incoming file row. Only success acts: it marks the record's
 * file as downloaded, stores content as its download URL, saves the record as JSON and opens
 * content.
 */
package com.lannoro.pi.ui.message.talk.adapter

import com.lannoro.pi.model.Record
import com.lannoro.vis.car.IntentOpenFile
import com.lannoro.vis.utils.JsonOwnUtil
import dev.DevUtils
import com.alibaba.sdk.android.oss.ClientException
import download.DownloadListener

class DownloadCompleteCallback(private val bean : Record,private val content : String,private val holder: TalkFileLeftViewHolder) : DownloadListener {
    override fun onProgress(progress: Int) {

    }
    override fun onError(e: ClientException) {

    }
    override fun onSuccess(filePath: String) {
        bean.recordFile.isDownload = true
        bean.recordFile.downloadUrl = content
        // helper is set on each bind of TalkFileLeftViewHolder, so the !! needs the row to have
        // been bound first.
        holder.helper!!.updateRecord(
            bean.dbIndex,
            bean.fid,
            JsonOwnUtil.toJsonString(bean)
        )
        IntentOpenFile.open(DevUtils.getTopActivity(), content)
    }
}
