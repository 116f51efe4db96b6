/*
 * Models the header of a socket message exchanged with the device and turns it into wire bytes.
 * Fields hold the client id, the body type and size, file details, a command and an executor
 * description. The JSON form comes from EagEntity.toJsonObject, and setDeclaredFields reads that
 * form back. toBytes serializes the header JSON and pads it with '0' bytes to
 * EagvisConstants.HEAD_INFOS_LENGTH. For the JSON body type the body bytes follow the header; for
 * the other types the padded header is returned alone.
 */
package com.lannoro.vis.entity;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHeaderEntity extends EagEntity {

	private String client_app_id_ = "lannoro_pi";
	private EagvisEnum.MessageBodyType message_body_type_ = EagvisEnum.MessageBodyType.ONLY_HEADER;
	private String message_body_size_ = "0";
	private String file_name_ = "";
	private EagvisEnum.FileCategory file_category_ = EagvisEnum.FileCategory.TEMP;
	private String command_text_ = "";
	private String command_parameter_ = "";
	private EagvisEnum.ExecutorType executor_type_ = EagvisEnum.ExecutorType.NONE;
	private String executor_action_ = "";
	private String executor_category_ = "android.intent.category.DEFAULT";
	private boolean need_remote_response_ = false;

	/**
	 * Starts as "nobody" and is written to the JSON or the byte stream only when the body type is
	 * JSON.
	 */
	private String message_body = "nobody";

	private String id_ = String.valueOf(System.currentTimeMillis());

	public String getClientAppId() {
		return client_app_id_;
	}

	public String getCommandParameter() {
		return command_parameter_;
	}

	public String getCommandText() {
		return command_text_;
	}

	public String getExecutorAction() {
		return executor_action_;
	}

	public String getExecutorCategory() {
		return executor_category_;
	}

	public EagvisEnum.ExecutorType getExecutorType() {
		// A null type, for example after setExecutorType(null), is replaced by NONE and stored, so
		// this getter never returns null.
		if (executor_type_ == null) {
			executor_type_ = EagvisEnum.ExecutorType.NONE;
		}
		return executor_type_;
	}

	public EagvisEnum.FileCategory getFileCategory() {
		return file_category_;
	}

	public String getFileName() {
		return file_name_;
	}

	/**
	 * Builds the current time in milliseconds as a string on each call; the id_ field is not read.
	 */
	public String getId() {
		return String.valueOf(System.currentTimeMillis());
	}

	public String getMessageBody() {
		return message_body;
	}

	public String getMessageBodySize() {
		return message_body_size_;
	}

	public EagvisEnum.MessageBodyType getMessageBodyType() {
		return message_body_type_;
	}

	public boolean getNeedRemoteResponse() {
		return need_remote_response_;
	}

	public String getSimpleFileName() {
		String temp = this.getFileName().trim();
		// Example: " a/b/c.txt " is trimmed and split into [a, b, c.txt], giving "c.txt". A name
		// with no slash, or "dir/" whose trailing empty part split drops, has one part and comes
		// back whole after trimming.
		String[] tempp = temp.split("/");
		if (tempp.length > 1)
			return tempp[tempp.length - 1];
		else
			return temp;
	}

	public JSONObject getWholeMessage() {
		JSONObject temp = super.toJsonObject();

		// "message_body" is added only for the JSON body type; a put failure is logged and the
		// JSON is returned without it.
		if (getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {
			try {
				temp.put("message_body", message_body);
			} catch (JSONException e) {
				e.printStackTrace();
				EagLog.i(EagvisConstants.TAG_(this), "单独 处理 MessageBody 时异常：" + e);
			}
		}

		return temp;
	}

	public void setClientAppId(String client_app_id_) {
		this.client_app_id_ = client_app_id_;
	}

	public void setCommandParameter(String command_parameter_) {
		this.command_parameter_ = command_parameter_;
	}

	public void setCommandText(String command_text_) {
		this.command_text_ = command_text_;
	}

	@Override
	public void setDeclaredFields(JSONObject obj) {
		// The superclass fills the declared fields first, so the check below reads the body type
		// as it stands after that call.
		super.setDeclaredFields(obj);
		if (getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)){
			try {
				// org.json's getString throws JSONException when the key is missing, so a header
				// without "message_body" is logged and keeps its current body.
				if (obj.getString("message_body") != null) {
					this.setMessageBody(obj.getString("message_body"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this),"设置 MessageBody 异常(JSONException)："+e);
			}catch (Exception e){
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this),"设置 MessageBody 异常(Exception)："+e);
			}
		}

	}

	public void setExecutorAction(String executor_action_) {
		this.executor_action_ = executor_action_;
	}

	public void setExecutorCategory(String executor_category_) {
		this.executor_category_ = executor_category_;
	}

	public void setExecutorType(EagvisEnum.ExecutorType executor_type_) {
		this.executor_type_ = executor_type_;
	}

	public void setFileCategory(EagvisEnum.FileCategory file_category_) {
		this.file_category_ = file_category_;
	}

	public void setFileName(String file_name_) {
		this.file_name_ = file_name_;
	}

	public void setMessageBody(String message_body) {
		this.message_body = message_body;
	}

	public void setMessageBodyType(EagvisEnum.MessageBodyType message_body_type_) {
		this.message_body_type_ = message_body_type_;
	}

	public void setNeedRemoteResponse(boolean need_remote_response_) {
		this.need_remote_response_ = need_remote_response_;
	}

	public byte[] toBytes() {
		id_ = "";
		JSONObject header_json = this.toJsonObject();

		// 头部信息用 '0' 补齐到固定长度
		int lon = EagvisConstants.HEAD_INFOS_LENGTH
				- header_json.toString().getBytes().length;
		// Precondition: the header JSON must be at most HEAD_INFOS_LENGTH bytes in the default
		// charset. A longer header makes lon negative and this allocation throws
		// NegativeArraySizeException. An exact fit gives lon 0 and no padding. For example, a
		// 100-byte header gets HEAD_INFOS_LENGTH minus 100 '0' bytes after it.
		byte[] suffix_str = new byte[lon];
		Arrays.fill(suffix_str, (byte) '0');
		byte[] head_bytes = SocketUtils.byteMerger(header_json.toString()
				.getBytes(), header_json.toString().getBytes().length,
				suffix_str, suffix_str.length);

		byte[] send_message_bytes = null;

		// Only JSON carries its body inline after the fixed-length header; ONLY_HEADER, STREAM and
		// FILE return the padded header alone. A type not listed here leaves the result null.
		switch (getMessageBodyType()) {
		case ONLY_HEADER:
			send_message_bytes = head_bytes;
			break;
		case JSON:
			send_message_bytes = SocketUtils.byteMerger(head_bytes,
					head_bytes.length, getMessageBody().getBytes(),
					getMessageBody().getBytes().length);
			break;
		case STREAM:
			send_message_bytes = head_bytes;
			break;
		case FILE:
			send_message_bytes = head_bytes;
			break;
		}

		return send_message_bytes;

	}

	/**
	 * Builds the same JSON as getWholeMessage: the EagEntity fields, plus "message_body" for the
	 * JSON body type.
	 */
	public JSONObject toOnlyHeader() {
		JSONObject temp = super.toJsonObject();

		if (getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {
			try {
				temp.put("message_body", message_body);
			} catch (JSONException e) {
				e.printStackTrace();
				EagLog.i(EagvisConstants.TAG_(this), "单独 处理 MessageBody 时异常：" + e);
			}
		}

		return temp;
	}

}
