/*
 * Envelope for every message on the relay socket, serialised and parsed by Gson, so its field
 * names are the JSON keys. direction and bodyCategory hold MqManager.Constants enum names,
 * messageBody holds a JSON string, and sessionId is stamped by MqManager before sending.
 */
package com.lannoro.mq;

public class MessageEntity {
	private String messageBody;
	private String direction;
	private String messageId;
	private String sessionId;
	private String bodyCategory;

	public String getBodyCategory() {
		return bodyCategory;
	}

	public String getDirection() {
		return direction;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setBodyCategory(String bodyCategory) {
		this.bodyCategory = bodyCategory;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
