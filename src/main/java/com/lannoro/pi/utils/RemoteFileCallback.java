/*
 * Receives upload events for the remote route of MqSendInfo.sendFile and forwards progress and
 * failure to the upload's ClientCallbacks. When the upload reports a url, it sends the file
 * message over MQ with transfer type remote and that url.
 */
package com.lannoro.pi.utils;

import com.lannoro.pi.model.Record;

import com.alibaba.sdk.android.oss.ClientException;

import download.DownloadListener;

/**
 * @描述 外网模式，文件发送
 **/
public class RemoteFileCallback implements DownloadListener {
    public final FileUploadListener uploadListener;
    public final Record record;

    public RemoteFileCallback(FileUploadListener uploadListener, Record record) {
        this.uploadListener = uploadListener;
        this.record = record;
    }

    @Override
    public void onProgress(int current) {
        // Progress is logged only inside this check, so uploads without callbacks log nothing.
        if(uploadListener.callbacks != null) {
            uploadListener.callbacks.onUploadProgress(record, uploadListener.file, current);
            ELogUtils.i(ELogUtils.TAG(this), "外网(Mq-WebSocket)-正在上传到oos:" + current);
        }
    }

    @Override
    public void onSuccess(String url) {
        ELogUtils.i(ELogUtils.TAG(uploadListener.mqSendInfo), "  《外网(Mq-WebSocket)-文件发送oos成功》----- 准备通过MQ即时通信服务发送文件消息 ----");
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + uploadListener.targetId);
        ELogUtils.i(ELogUtils.TAG(this), "  消息类型: " + uploadListener.type.toString());
        ELogUtils.i(ELogUtils.TAG(this), "  文件: " + url);
        ELogUtils.i(ELogUtils.TAG(this), "  文件传输类型: remote");

        // Unlike the LAN route, the url here is the one the uploader returned rather than a
        // category/name path.
        MqSendInfo.getInstance().sendFile(uploadListener.targetId, "remote", uploadListener.file, url, uploadListener.second, uploadListener.type);
    }

    @Override
    public void onError(ClientException e) {
        // The failure is logged whether or not callbacks exist, and the record is not touched
        // here.
        ELogUtils.e(ELogUtils.TAG(this), "外网(Mq-WebSocket)-文件传输异常: " + e.getMessage());
        if(uploadListener.callbacks != null) {
            uploadListener.callbacks.onUploadFailed(record, uploadListener.file);
        }
    }
}
