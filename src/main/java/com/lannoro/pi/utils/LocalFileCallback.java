/*
 * Handles the progress and outcome of a LAN file transfer started by MqSendInfo.sendFile, and
 * reports them to the upload's ClientCallbacks. When the transfer succeeds, it sends the file
 * message over MQ with transfer type local, so the receiver learns the file's category and name.
 * The target, file, type and record all come from the FileUploadListener it was built with.
 */
package com.lannoro.pi.utils;

import com.lannoro.pi.model.Record;
import com.lannoro.vis.common.EagvisEnum;

import callback.ShareCallback;

import app.util.TypeEnums;

/**
 * @描述 局域网模式，文件发送
 **/
public class LocalFileCallback implements ShareCallback {
    /**
     * Shared with the RemoteFileCallback created alongside it. It supplies the target id, file,
     * message type, seconds and callbacks.
     */
    public final FileUploadListener uploadListener;
    public final Record record;

    public LocalFileCallback(FileUploadListener uploadListener, Record record) {
        this.uploadListener = uploadListener;
        this.record = record;
    }

    /**
     * 开始发送文件
     */
    @Override
    public void onStart() {
    }

    /**
     * 文件发送进度
     *
     * @param total    总包数
     * @param progress 当前的包数
     */
    @Override
    public void onProgress(int total, int progress) {
        if(uploadListener.callbacks != null) {
            // Only the current packet count is forwarded and total is dropped, so callers get a
            // count rather than a percentage.
            uploadListener.callbacks.onUploadProgress(record, uploadListener.file, progress);
        }
    }

    /**
     * 文件发送结果.<br>
     * errorCode： <br>
     * 200 文件发送成功；<br>
     * 404 文件发送失败；<br>
     *
     * @param errorCode
     */
    @Override
    public void onError(int errorCode) {
        // Only 404 reaches the callbacks, as an upload failure. Code 200 and any other code report
        // nothing here.
        switch (errorCode) {
            case 200:
                break;
            case 404:
                if(uploadListener.callbacks != null) uploadListener.callbacks.onUploadFailed(record, uploadListener.file);
                break;
        }
    }

    /**
     * 文件发送成功，通过MQ发送文件消息
     *
     * @param fileType
     */
    @Override
    public void onSuccess(EagvisEnum.FileCategory fileType) {
        ELogUtils.i(ELogUtils.TAG(uploadListener.mqSendInfo), "  《局域网-文件发送成功》----- 准备通过MQ即时通信服务发送文件消息 ----");
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + uploadListener.targetId);
        ELogUtils.i(ELogUtils.TAG(this), "  消息类型: " + uploadListener.type.toString());
        ELogUtils.i(ELogUtils.TAG(this), "  文件: " + uploadListener.file.getName());
        ELogUtils.i(ELogUtils.TAG(this), "  文件传输类型: local");
        //发送文件上面信息
        MqSendInfo.getInstance().sendFile(uploadListener.targetId, "local", uploadListener.file, fileType.toString() + "/" + uploadListener.file.getName(), uploadListener.second, uploadListener.type);
    }

    /**
     * 文件发送失败.
     *
     * @param errorCode   文件发送错误的错误码
     * @param errorMsg    错误描述
     * @param failedFiles 发送失败的文件名
     */
    @Override
    public void onFailure(int errorCode, String errorMsg, String[] failedFiles) {
    }

    @Override
    public TypeEnums.MessageType getMessageType() {
        return uploadListener.type;
    }
}
