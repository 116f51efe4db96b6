/*
 * Builds a SOAP request through chained setMethodName and addProperty calls, and call sends it on
 * a new thread. The singleton holds the request being built, so setMethodName must come first, and
 * callers building requests at the same time share it. call captures the current request and
 * method name, so retries resend the same object. Replies are sorted by their JSON respCode
 * header, with retries for unreadable replies and for code 8001, while four methods skip the
 * header and get the raw text. Callbacks run on the worker thread, and toasts are posted to the
 * main looper.
 */
package com.lannoro.common.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lannoro.vis.utils.RequestHeaderBean;
import com.lannoro.foundation.baseclass.App;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 描述：封装Soap请求框架
 */
public class Network {

	private static final String TAG = Network.class.getSimpleName();

	private static Network mInstance = new Network();
	private SoapObject request;
	String methodName;

	private Network() {
	}

	public static Network getInstance() {
		if (mInstance == null) {
			mInstance = new Network();
		}
		return mInstance;
	}

	public Network setMethodName(String methodName) {
		this.methodName = methodName;
		// Each method name starts a fresh request, discarding properties added earlier.
		request = new SoapObject("http://services.vendor-three.example/", methodName);
		return this;
	}

	public Network addProperty(String key, Object value) {
		request.addProperty(key, value);
		return this;
	}

	public void call(final NetCallback mNetCallback) {
		call(mNetCallback, request, methodName, 0);
	}

	private void call(final NetCallback mNetCallback, final SoapObject request, final String methodName, final int retry) {
		// With no callback, nothing is sent.
		if (mNetCallback == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				boolean failed = false;
				// 0.soap对象
				SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				soapSerializationEnvelope.bodyOut = request;

				/** 1.创建httptransportSE对象，它代表soap客户端 */
				String ADDRESS_PATH = "http://www.vendor-four.example/services/uam.services?wsdl";
				// A 3000 ms timeout; the SOAP action passed below is null, so only the envelope
				// names the method.
				HttpTransportSE httpTransportSE = new HttpTransportSE(ADDRESS_PATH, 3000);
				try {
					/** 2.调用该服务客户端的call方法访问服务端 */
					httpTransportSE.call(null, soapSerializationEnvelope);
					/** 3.用soapobject接受 */
					SoapObject object = (SoapObject) soapSerializationEnvelope.bodyIn;
					// The first property of the response body is taken as the reply text.
					result = object.getProperty(0).toString();
				} catch (Exception e) {
					e.printStackTrace();
					// This text is not JSON, so for header-checked methods a failed call goes
					// through the null-header retry path.
					result = "网络请求出现异常";
					failed = true;
				}

				// 这些方法的返回不带状态头，直接回调
				if ("getNew".equals(methodName) || "getCarType".equals(methodName) || "getRta".equals(methodName) ||
						"getPeccancyQuery".equals(methodName)) {
					if (failed) {
						mNetCallback.onFailure(-1, result);
					} else {
						mNetCallback.onSucceed(result);
					}
					return;
				}
				RequestHeaderBean requestHeaderBean = parserHeadJson(result);
				if (requestHeaderBean == null) {
					// retry counts from 0, so a request is sent up to four times before failing
					// with -1, and each retry starts another thread.
					if (retry == 3) {
						mNetCallback.onFailure(-1, "数据异常,请稍后重试");
						return;
					}
					call(mNetCallback, request, methodName, retry + 1);
				} else {
					if ("200".equals(requestHeaderBean.getRespCode())) {
						//调用成功
						mNetCallback.onSucceed(result);
					} else if ("8001".equals(requestHeaderBean.getRespCode())) {
						if (retry == 3) {
							// On the last 8001 attempt a login broadcast is sent, except when the
							// failing call is logout itself.
							if (!"logout".equals(methodName)) {
								Intent intent = new Intent();
								intent.setAction("com.lannoro.LOGIN");
								App.getContext().sendBroadcast(intent);
							}
							mNetCallback.onFailure(Integer.valueOf(requestHeaderBean.getRespCode()), requestHeaderBean.getRespMsg());
							return;
						}
						call(mNetCallback, request, methodName, retry + 1);
					} else {
						// 8003 fails without a toast; every other code shows respMsg as a toast
						// and passes the code as an integer.
						if (!"8003".equals(requestHeaderBean.getRespCode())) {
							showToast(requestHeaderBean.getRespMsg());
						}
						mNetCallback.onFailure(Integer.valueOf(requestHeaderBean.getRespCode()), requestHeaderBean.getRespMsg());
					}
				}
			}
		}).start();
	}

	public void showToast(String content) {
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), content, Toast.LENGTH_SHORT).show());
	}

	// 解析json
	private RequestHeaderBean parserHeadJson(String contentJson) {
		try {
			// Non-JSON text or a missing respCode or respMsg gives null, which the caller treats
			// as retryable.
			JSONObject jsonObject = new JSONObject(contentJson);
			String respCode = jsonObject.getString("respCode");
			String respMsg = jsonObject.getString("respMsg");
			RequestHeaderBean requestHeaderBean = new RequestHeaderBean(respCode, respMsg);
			return requestHeaderBean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
