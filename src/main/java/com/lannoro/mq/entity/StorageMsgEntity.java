/*
 * A plain holder for a stored message. The setters for uuid, senderId, targetId and messageBody
 * trim surrounding whitespace and let null through; sentTime, messageType and targetType are
 * stored as given.
 */
package com.lannoro.mq.entity;

/**
 * 消息实体
 *
 */
public class StorageMsgEntity {
    //消息唯一键值
    private String uuid;

    //发送时间
    private String sentTime;

    //发送者标识
    private String senderId;

    //目标标识
    private String targetId;

    //目标会话的类型
    private int targetType;

    //消息体
    private String messageBody;
    
    //消息类型
    private String messageType;

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Returns 0 when setTargetType was never called, since an int field defaults to 0.
     */
    public int getTargetType() {
        return targetType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMessageBody(String messageBody) {
        // Trimming removes leading and trailing spaces and newlines, so "  hi\n" is stored as
        // "hi".
        this.messageBody = messageBody == null ? null : messageBody.trim();
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId == null ? null : senderId.trim();
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId == null ? null : targetId.trim();
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid == null ? null : uuid.trim();
    }

}
