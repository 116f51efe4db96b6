/*
 * Forwards incoming-call events to the vehicle unit: each broadcast other than the
 * new-outgoing-call action reads the current call state from TelephonyManager rather than from the
 * intent. Ringing sends the caller's number and this phone's IP as JSON under
 * get_client_mobile_call, idle sends get_client_mobile_stop with an empty body, and off-hook sends
 * nothing.
 */
package com.lannoro.pi.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.pi.socket.SendContactsToVeriche;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 电话广播接收
 */
public class AnswearRingReceiver extends BroadcastReceiver {

	/**
	 * 来电设备
	 */
	public static final String INCOMING_CALL_NAME = "incoming_call_name";

	@Override
	public void onReceive(Context context, Intent intent) {
		/* 去电时不应该告知车机 */
		String action = intent.getAction();
		Log.e("PhoneListener", action);
		if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
			// 去电
		} else {

			TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);// 获取电话管理器
			switch (telephony.getCallState()) {
				case TelephonyManager.CALL_STATE_RINGING: //来电
					Log.e("Tag","发送来电指令给车机");
					// 来电时获取电话号码
					String inconing_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
					Log.e("Tag","inconing_number:"+inconing_number);

					/*获取本机(手机)的IP地址*/
					String ipAddress = CommunicationMessage.getInstance().ipAddress;
					Log.e("Tag","手机的IP地址:"+ipAddress);

					/*组循JSON数据，将手机号码、手机的IP地址封装到JSON数据中*/
					JSONObject jsonObject = new JSONObject();
					try {
						// The number extra can be null, and org.json's put with a null value
						// removes the key, so the JSON then carries only ring_ip.
						jsonObject.put("incoming_number",inconing_number);
						jsonObject.put("ring_ip",ipAddress);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					/*来电指令向车机发送来电号码*/
					SendContactsToVeriche.getINSTANCE().sendMessageToVeriche("get_client_mobile_call", jsonObject.toString());
					break;
				case TelephonyManager.CALL_STATE_IDLE: //已结束
					Log.e("Tag","CALL_STATE_IDLE");
					// 来电挂断通知车机
					SendContactsToVeriche.getINSTANCE().sendMessageToVeriche("get_client_mobile_stop","");
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK: //通话中
					break;
			}
		}
	}
}
