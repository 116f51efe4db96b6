/*
 * Owns the single websocket to the message relay and the session id the relay grants. registerMq
 * opens a new socket whose onOpen sends the registration envelope; a REGISTER reply with RESULT
 * "OK" stores the session id and reports success, anything else reports failure. sendMessage then
 * stamps that session id on each envelope, failing with 8001 when the session is missing or
 * nothing has arrived for 20 seconds and with 7001 when the send throws. Server pings only refresh
 * the activity time; other messages go to the current ParseMessageCb, after which COMMUNICATION
 * messages are acknowledged with a RESPONSE envelope.
 */
package com.lannoro.mq;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import exceptions.MqException;
import exceptions.NotRegisteredException;

import app.util2.StringUtils;

public class MqManager {
	String TAG = "_MqManager_";
	/**
	 * INSTANCE is created when InstanceHolder is first used, normally on the first getInstance()
	 * call.
	 */
	public static class InstanceHolder {
		public static final MqManager INSTANCE = new MqManager();

		public static MqManager getInstance() {
			return INSTANCE;
		}
	}

	private MqManager() {
	}

	/**
	 * Enum names travel as their toString() text in the envelope's direction and bodyCategory
	 * fields and are compared the same way on receipt.
	 */
	static public interface Constants {
		public static enum MsgDirection {
			REQUEST, RESPONSE, TRANSMISSION;
		}

		public static enum MsgBodyCategory {
			COMMAND, REGISTER, COMMUNICATION;
		}
	}

	public final static synchronized MqManager getInstance() {
		return InstanceHolder.getInstance();
	}

	WssClient wssClient;
	/**
	 * Set by an "OK" REGISTER reply, "" after a rejection and null when the current socket closes;
	 * volatile because the socket thread writes it while senders and the heartbeat read it.
	 */
	volatile String mqSessionId;
	Gson mgrGson = new Gson();

	static public interface MqCallback {
		void onSuccess(String sessionId);

		void onFailure(Object errInfo);
	}

	public void registerMq(MessageEntity entity, String mqUrl,
			final MqCallback callback) {

		try {
			// If the old socket's onClose arrives after the field has been reassigned, it sees it
			// is no longer current and leaves the session id alone.
			if (wssClient != null) {
				wssClient.close();
			}
			wssClient = new WssClient(new URI("ws://" + mqUrl), entity);
			wssClient.setCallback(new ParseMessageCb() {
				// This parser reacts only to REGISTER replies; everything else is ignored until
				// registerMsgCallback installs a different one.
				@Override
				public void onMessage(String jsnString) {
					MessageEntity entityR = mgrGson.fromJson(jsnString,
							MessageEntity.class);
					if (entityR.getBodyCategory().equals(
							Constants.MsgBodyCategory.REGISTER.toString())) {
						try {
							String rKey = "RESULT";
							JsonObject jsnObj = mgrGson.fromJson(
									entityR.getMessageBody(), JsonObject.class);
							String result = jsnObj.get(rKey).getAsString();
							// Upper-casing makes "ok" and "Ok" count as success; a missing RESULT
							// key makes get() return null, and the resulting exception is reported
							// as a failure below.
							String rsl = StringUtils.isEmpty(result) ? "" : result
									.toUpperCase();
							if (rsl.equals("OK")) {
								mqSessionId = entityR.getSessionId();
								callback.onSuccess(mqSessionId);
							} else {
								// A rejection clears the session id so isAlive() stays false; the
								// server's reason is read from "INFO".
								mqSessionId = "";
								jsnObj = mgrGson.fromJson(entityR.getMessageBody(),
										JsonObject.class);
								rKey = "INFO";
								String errInfo = jsnObj.get(rKey).getAsString();
								callback.onFailure(errInfo);
							}
						} catch (Exception exec) {
							callback.onFailure(exec.toString());
						}
					}
				}

				@Override
				public void onError(Exception ex) {
					callback.onFailure(ex.toString());
				}

				@Override
				public void onClose(int code, String reason, boolean remote) {
					// Any close of this socket reports failure, even after a successful
					// registration, unless registerMsgCallback has replaced this parser.
					callback.onFailure(reason);
				}
			});

			// connect() returns at once; the registration result arrives through the callbacks
			// above.
			wssClient.connect();
		} catch (Exception exec) {
			callback.onFailure(exec.toString());
		}

	}

	public void registerMsgCallback(ParseMessageCb mCb) {
		// Needs the socket created by registerMq and applies to that socket only.
		wssClient.setCallback(mCb);

	}

	private void checkAlive() throws NotRegisteredException {
		if (!isAlive()) {
			throw new NotRegisteredException(8001,
					"Need to register in Acme MqServer first.");
		}
	}

	private void println(String msg) {
		System.out.println("-" + TAG + "-" + msg);
	}

	/**
	 * Both failures surface as unchecked MqException: 8001 from the liveness check, 7001 when
	 * serialising or sending throws. MqClient re-registers and resends only on 7001.
	 */
	public void sendMessage(MessageEntity entity) {
		try {
			checkAlive();
		} catch (NotRegisteredException exec) {
			throw new MqException(8001, exec.toString());
		}
		try {
			// The session id is written into the caller's entity before serialisation.
			entity.setSessionId(mqSessionId);
			String mqMessage = mgrGson.toJson(entity);
			wssClient.send(mqMessage);
			println("消息发送成功：" + mqMessage);
		} catch (Exception exec) {
			throw new MqException(7001, "Send Error:" + exec);
		}
	}

	public boolean isAlive() {
		// 尚未注册时没有连接
		if (wssClient == null) {
			return false;
		}
		// Alive means a non-empty session id and inbound traffic within the last 20 s; e.g. last
		// message 15000 ms ago counts as alive, 25000 ms ago does not, and the heartbeat then
		// re-registers.
		long nDiff = System.currentTimeMillis() - wssClient.lastActiveTime;
		boolean b = ((!StringUtils.isEmpty(mqSessionId)) && (nDiff < 1000 * 20));
		return b;
	}

	public void close() {
		wssClient.close();
	}

	public static interface ParseMessageCb {

		void onMessage(String jsnMessage);

		void onError(Exception ex);

		void onClose(int code, String reason, boolean remote);

	}

	static public void main(String args[]) {

	}

	public class WssClient extends WebSocketClient {
		public String pingMessage = "{\"type\":\"ping\"}";// 心跳消息
		/**
		 * Refreshed on open and on every inbound message, pings included; isAlive() reads it.
		 */
		public volatile long lastActiveTime = System.currentTimeMillis();
		public volatile ParseMessageCb callback;
		public MessageEntity registerEntity; // 注册用mq消息

		public WssClient(URI serverUri, MessageEntity registerEntity) {
			super(serverUri);
			this.registerEntity = registerEntity;
		}

		public void setCallback(ParseMessageCb mCb) {
			this.callback = mCb;
		}

		@Override
		public void onClose(int code, String reason, boolean remote) {
			// Only the socket still held by the manager clears the session id.
			if (wssClient == this) {
				mqSessionId = null;
			}
			callback.onClose(code, reason, remote);
		}

		@Override
		public void onError(Exception ex) {
			callback.onError(ex);
		}

		@Override
		public void onMessage(String msgJsnString) {
			lastActiveTime = System.currentTimeMillis();
			// Inbound text exactly equal to pingMessage is a server ping: it refreshes the
			// activity time and is neither passed on nor acknowledged.
			if (msgJsnString.equals(pingMessage)) {
				SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
				Date date = new Date(System.currentTimeMillis());
				String dTime = formatter.format(date);
				System.out.println("来自 Mq 服务器的心跳-" + dTime);
				return;
			}
			// If the callback throws, the message is logged and not acknowledged.
			try {
				this.callback.onMessage(msgJsnString);
			} catch (Exception exec) {
				println("消息处理失败：" + exec);
				return;
			}
			sendResponse(msgJsnString);
		}

		@Override
		public void onOpen(ServerHandshake handshakedata) {
			// 连接建立后发送注册消息
			String strInfo = mgrGson.toJson(registerEntity);
			// The registration envelope is the first frame sent on every new socket.
			lastActiveTime = System.currentTimeMillis();
			try {
				byte[] strutf8 = strInfo.getBytes("UTF-8");
				String infoTran = new String(strutf8, "UTF-8");
				send(infoTran);

			} catch (Exception e) {
				// A failed send is reported through onError, which the registration parser turns
				// into a failure.
				callback.onError(e);
			}
		}

		// 对收到的 COMMUNICATION 消息回复 response
		public final void sendResponse(String response) {
			// No acknowledgement before registration succeeds, since sendMessage would fail its
			// liveness check.
			if (StringUtils.isEmpty(mqSessionId)) {
				return;
			}

			MessageEntity requestEntity = mgrGson.fromJson(response,
					MessageEntity.class);
			if (!requestEntity.getBodyCategory().equals(
					Constants.MsgBodyCategory.COMMUNICATION.toString())) {
				return;
			}
			// The parsed request is reused: same message id, direction switched to RESPONSE and
			// body emptied; sendMessage overwrites the session id with the current one. A send
			// failure throws MqException out of onMessage.
			MessageEntity responseEntity = requestEntity;
			responseEntity.setDirection(Constants.MsgDirection.RESPONSE.toString());
			responseEntity.setMessageBody("");
			println("回复response");
			sendMessage(responseEntity);
		}
	}

	/**
	 * Sends one envelope on its own thread with the current session id; an MqException thrown in
	 * run() ends that thread and never reaches the code that started it.
	 */
	public class SendThread extends Thread {
		public final MqCallback callback;
		public final MessageEntity entity;
		public final WssClient client;

		public SendThread(MqCallback callback, MessageEntity entity,
				WssClient client) {
			this.callback = callback;
			this.entity = entity;
			this.client = client;
		}

		@Override
		public void run() {
			try {
				entity.setSessionId(mqSessionId);
				String jsnMessage = mgrGson.toJson(entity);
				client.send(jsnMessage);
				println("消息发送成功：" + jsnMessage);
			} catch (Exception exec) {
				throw new MqException(7001, "Send Error:" + exec);
			}			
		}
	}

}
