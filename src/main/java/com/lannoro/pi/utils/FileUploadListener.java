/*
 * Drives a file message once its chat record exists. In MqSendInfo's sending path, onFileAttached
 * first fills the record with the local file's details while the record is built. onRecordWritten
 * runs after the record is stored: it reports the record and starts the transfer, handing this
 * listener and the same record to both transfer callbacks.
 */
package com.lannoro.pi.utils;

import com.lannoro.pi.model.Record;

import callback.ClientCallbacks;
import callback.WriteListener;

import app.util.TypeEnums;

import java.io.File;

/**
 * @描述 文件上传、状态回传监听
 **/
public class FileUploadListener implements WriteListener {
    public final MqSendInfo mqSendInfo;
    public final String mimeType;
    public final File file;
    public final TypeEnums.MessageType type;
    public final int second;
    public final ClientCallbacks callbacks;
    public final String targetId;

    public FileUploadListener(MqSendInfo mqSendInfo, String mimeType, File file, TypeEnums.MessageType type, int second, ClientCallbacks callbacks, String targetId) {
        this.mqSendInfo = mqSendInfo;
        this.mimeType = mimeType;
        this.file = file;
        this.type = type;
        this.second = second;
        this.callbacks = callbacks;
        this.targetId = targetId;
    }

    @Override
    public void onRecordWritten(Record record) {
        if(callbacks != null) callbacks.onRecordCreated(record);

        // Both callbacks are passed. MqSendInfo.sendFile hands LocalFileCallback to the LAN
        // transfer and RemoteFileCallback to the remote upload, depending on the route it picks.
        MqSendInfo.getInstance().sendFile(targetId, file, new LocalFileCallback(this, record), new RemoteFileCallback(this, record));
    }

    @Override
    public void onFileAttached(Record record) {
        Record.RecordFile recordFile = new Record.RecordFile();
        recordFile.setFileType(mimeType);
        recordFile.setFileName(file.getName());
        recordFile.setFileSize(FileManage.FormetFileSize(file.length()));
        recordFile.setDownload(true);
        // The download url is the sender's local absolute path, and the record is marked as
        // already downloaded.
        recordFile.setDownloadUrl(file.getAbsolutePath());
        record.setRecordFile(recordFile);
        // Types are compared by their string form. Only VOICE gets a voice part, with readInfo
        // false on this side; received voice in MqSendInfo sets it true.
        if (type.toString().equals(TypeEnums.MessageType.VOICE.toString())) {
            Record.RecordVoice recordVoice = new Record.RecordVoice();
            recordVoice.setSecond(second);
            recordVoice.setReadInfo(false);
            record.setRecordVoice(recordVoice);
        }
    }
}
