/*
 * Extends the stored message with sender and target device IDs. The message ID is not its own
 * field but the inherited uuid, so setMessageId trims it the same way.
 */
package com.lannoro.mq.entity;

/**
 * 消息实体
 *
 */
public class CommunicationMsgEntity extends StorageMsgEntity {
    //发送者设备ID
    private String senderDevId;

    //目标设备ID
    private String targetDevId;
    public String getMessageId() {
        return super.getUuid();
    }

    public String getSenderDevId() {
        return senderDevId;
    }

    public String getTargetDevId() {
        return targetDevId;
    }

    public void setMessageId(String messageId) {
        super.setUuid(messageId);
    }

    public void setSenderDevId(String senderDevId) {
        this.senderDevId = senderDevId;
    }

    public void setTargetDevId(String targetDevId) {
        this.targetDevId = targetDevId;
    }
}
