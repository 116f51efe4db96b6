/*
 * Builds a SOAP request against a fixed namespace and hands it to a background thread. Callers
 * chain getInstance().setMethodName(...).addProperty(...) and then call. Because the one shared
 * instance holds request and result, setMethodName must run before addProperty, and concurrent
 * users share the same request. parserHeadJson reads the respCode and respMsg fields of a response
 * header.
 */
package com.lannoro.vis.utils;

import org.ksoap2.serialization.SoapObject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServiceRequestRunnable;

/**
 * @ClassName: HttpUtils
 * @Description: Http请求类
 * 
 */
public class HttpUtils {
	private static HttpUtils mInstance;
	public static final String NAME_SPACE = "http://services.vendor.example/";
	public static final String WSDL_URL = "http://www.vendor.example/services/uam.services?wsdl";

	private static final String TAG = "Network";

	public SoapObject request;

	public String result;

	private HttpUtils() {
	}

	public static HttpUtils getInstance() {

		// The second check inside the lock stops two threads arriving together from both creating
		// an instance.
		if (mInstance == null) {
			synchronized (HttpUtils.class) {
				if (mInstance == null) {
					mInstance = new HttpUtils();
				}
			}
		}
		return mInstance;
	}

	public HttpUtils setMethodName(String methodName) {
		request = new SoapObject(NAME_SPACE, methodName);
		return this;
	}

	public HttpUtils addProperty(String key, Object value) {
		// Throws NullPointerException if setMethodName hasn't run yet, because request starts out
		// null.
		request.addProperty(key, value);
		return this;
	}

	public void call(IRequestCallBack callBack) {

		// Without a callback nothing is sent.
		if (callBack == null)
			return;

		// Each call starts a new thread; no pool or queue limits how many run at once.
		ServiceRequestRunnable r = new ServiceRequestRunnable(this, callBack);
		new Thread(r).start();
	}

	// 解析头部信息的json字符串
	public final RequestHeaderBean parserHeadJson(String jsonString) {
		// Returns null if the text isn't valid JSON or either field is missing.
		try {
			JSONObject jobj = new JSONObject(jsonString);
			String code = jobj.getString("respCode");
			String msg = jobj.getString("respMsg");
			RequestHeaderBean headBean = new RequestHeaderBean(code, msg);
			return headBean;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
}
