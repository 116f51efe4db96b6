/*
 * Sends SOAP 1.1 calls through ksoap2 and reports the outcome either by throwing
 * WebserviceException (the synchronous doTransaction) or through callbacks. Each callback overload
 * wraps the caller's callback in a CallResponse. request then runs getResponse and passes the
 * reply to parseHeadCode, which reads respCode and respMsg from the reply's JSON text and routes
 * to onSucceed or onFailure with a numeric code. One static session header is shared by every
 * call: the first set-cookie response header is stored and sent back as a cookie on later calls
 * until clearCookie resets it, which happens on code 8001. Calls block the calling thread, with a
 * 60-second transport timeout.
 */
package com.lannoro.foundation.util.net;

import com.lannoro.vis.utils.RequestHeaderBean;
import com.lannoro.tools.log.Logcat;
import com.lannoro.foundation.util.Str;
import com.lannoro.foundation.util.net.interfaces.CallNetOnFailure;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 *SOAP webservice 请求封装
 */
public class Webservice {

	/**单例*/
	private static Webservice instance = new Webservice();
	/**session请求头*/
	private static HeaderProperty mSessionHeader = null;

	/**
	 * Private, so the eagerly created static instance is the only one.
	 */
	private Webservice() {
	}

	public static Webservice getInstance() {
		return instance;
	}

	private Object getResponse(String url, String namespace, String methodName, Map<String, Object> params)
			throws IOException, XmlPullParserException {
		String soapAction = namespace + methodName;
		SoapObject request = new SoapObject(namespace, methodName);
		//遍历参数
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Object obj = entry.getValue();
			// String arrays are passed to addProperty as a Vector of their elements; every other
			// value is added unchanged.
			if (obj instanceof String[]) {
				Vector<String> vector = new Vector<String>();
				String[] arr = (String[]) obj;
				for (int i = 0; i < arr.length; i++) {
					vector.add(arr[i]);
				}
				request.addProperty(entry.getKey().toString(), vector);
			} else {
				request.addProperty(entry.getKey().toString(), entry.getValue());
			}
		}
		//使用SOAP 1.1版本
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		// Registering MarshalBase64 lets byte[] parameters be sent base64-encoded.
		new MarshalBase64().register(envelope);
		envelope.setOutputSoapObject(request);
		LinkedList<HeaderProperty> headers = new LinkedList<>();
		//添加session请求头
		if (mSessionHeader != null) {
			// Only the value of the stored set-cookie header is sent back, under the key "cookie".
			headers.add(new HeaderProperty(
						"cookie", mSessionHeader.getValue()));
		}
		// The timeout is given in milliseconds: 60*1000 is 60 seconds.
		HttpTransportSE transport = new HttpTransportSE(url,60*1000);
		//调用服务器
		List<HeaderProperty> requestHeaders = transport.call(soapAction, envelope, headers);
		//获取头信息
		if (mSessionHeader == null) {
			for (HeaderProperty header : requestHeaders) {
				if (header != null && header.getKey() != null &&
						header.getKey().equalsIgnoreCase("set-cookie")) {
					//保存至全局
					mSessionHeader = header;
					break;
				}
			}
		}
		// A fault body makes getResponse throw SoapFault, which the callers turn into error codes.
		return envelope.getResponse();
	}

	/**处理头数据*/
	private void parseHeadCode(Object response, final CallResponse callBack) {
		// Expects response.toString() to be a JSON object carrying respCode and respMsg.
		RequestHeaderBean header = parserHeadJson(response.toString());
		// Text that can't be parsed is treated as success, and the raw response goes to onSucceed.
		if (header == null) { // 解析错误，直接返回整个Json
			if(callBack != null) {
				callBack.onSucceed(response);
			}
			return;
		}
		// "200" is the only code that counts as success; every other path below reports a failure.
		if ("200".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onSucceed(response);
			}
			return;
		}
		// Besides reporting, 8001 drops the stored session so the next call sends no cookie and
		// captures a fresh one.
		if ("8001".equals(header.getRespCode())) { // 会话失效，清除cookie
			clearCookie();
			if(callBack != null) {
				callBack.onFailure(8001, header.getRespMsg());
			}
			return;
		}
		// Each listed code from here on is forwarded as an int with respMsg and gets no other
		// handling.
		if ("8024".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8024, header.getRespMsg());
			}
			return;
		}
		if ("8027".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8027, header.getRespMsg());
			}
			return;
		}
		if ("8025".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8025, header.getRespMsg());
			}
			return;
		}
		if ("8003".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8003, header.getRespMsg());
			}
			return;
		}
		if ("8004".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8004, header.getRespMsg());
			}
			return;
		}
		if ("8009".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8009, header.getRespMsg());
			}
			return;
		}
		if ("8011".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8011, header.getRespMsg());
			}
			return;
		}
		if ("8019".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8019, header.getRespMsg());
			}
			return;
		}
		if ("8020".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8020, header.getRespMsg());
			}
			return;
		}
		if ("8012".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8012, header.getRespMsg());
			}
			return;
		}
		if ("8030".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8030, header.getRespMsg());
			}
			return;
		}
		if ("8040".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(8040, header.getRespMsg());
			}
			return;
		}
		if ("1000".equals(header.getRespCode())) {
			if(callBack != null) {
				callBack.onFailure(1000, header.getRespMsg());
			}
			return;
		}
		// 未知的返回码，返回整个Json
		if (callBack != null) {
			// Any unlisted code, e.g. "500", is reported as 0 with the whole response text as the
			// message.
			callBack.onFailure(0, response.toString());
		}
	}

	/**解析json*/
	public static RequestHeaderBean parserHeadJson(String json) {
		// Returns null when the text isn't a JSON object or lacks respCode or respMsg; the
		// exception is only printed.
		RequestHeaderBean headerBean = null;
		try {
			JSONObject jo = new JSONObject(json);
			String respCode = jo.getString("respCode");
			String respMsg = jo.getString("respMsg");
			headerBean = new RequestHeaderBean(respCode, respMsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return headerBean;
	}

	private void request(String url, String namespace, String methodName, Map<String, Object> params, CallResponse cb) {
		try {
			Object response = getResponse(url, namespace, methodName, params);
			// In every caller here onParseHeadCode delegates to parseHeadCode, so exceptions
			// thrown from the caller's onSucceed also land in the catch blocks below and are
			// reported through onFailure.
			cb.onParseHeadCode(response);
		} catch (SoapFault sFault) {
			// A fault whose faultcode Str.isNumber accepts uses that number, e.g. "8024" gives
			// onFailure(8024, faultstring); any other fault is reported as 8000.
			int code = 8000;
			String message = sFault.faultstring;
			if (Str.isNumber(sFault.faultcode)) {
				code = Integer.valueOf(sFault.faultcode);
				if (code == 8001) {
					clearCookie();
				}
			}
			cb.onFailure(code, message);
		} catch (Exception e) {
			// Other exceptions are sorted by their lowercased toString text: a
			// SocketTimeoutException gives 4008 with the original-case text, "failed to connect
			// to" gives 4002, an unknown host gives 4001, and anything else gives 4000.
			String except = e.toString().toLowerCase();
			if (except.contains(
					"SocketTimeoutException".toLowerCase())) {
				cb.onFailure(4008, e.toString());
			} else if (except.contains("Failed to connect to".toLowerCase())) {
				cb.onFailure(4002, except);
			} else if (except.contains("unknownhostexception")) {
				cb.onFailure(4001, except);
			} else {
				cb.onFailure(4000, except);
			}
		}
	}

	/**清理cookie*/
	public void clearCookie() {
		// The field is static, so clearing affects every later call from any caller.
		mSessionHeader = null;
	}

	/**
	 *
	 * @param url 服务地址
	 * @param method 方法
	 * @param params 数据
	 * @return 服务返回的结果
	 * @throws WebserviceException
	 */
	public Object doTransaction(String url, String method, Map<String, Object> params) throws WebserviceException {
		// Returns the raw SOAP result without respCode checks; the namespace is fixed.
		try {
			return getResponse(url, "http://webservice.vendor.example/", method, params);
		} catch (SoapFault sFault) {
			// Numeric fault codes are thrown as is; 8001 also clears the session and prefixes its
			// message. A non-numeric code becomes 8000 with the faultstring.
			if (Str.isNumber(sFault.faultcode)) {
				int code = Integer.valueOf(sFault.faultcode);
				if (code == 8001) {
					clearCookie();
					String desp = "Remote session is invalid:" + sFault.faultstring;
					throw new WebserviceException(code, desp);
				}
				// An exception thrown inside a catch block isn't caught by the sibling catch
				// below, so these propagate unchanged.
				throw new WebserviceException(code, sFault.toString());
			}
			String desp = sFault.faultstring;
			throw new WebserviceException(8000, desp);
		} catch (Exception e) { // network error
			e.printStackTrace();
			// Matches "timeout" anywhere in the text. There is no unknown-host branch here, so
			// such errors come out as 4000.
			String exp = e.toString();
			if (exp.toLowerCase().contains((
					"timeout").toLowerCase())) {
				throw new WebserviceException(4008, exp);
			} else if (exp.toLowerCase().contains(("Failed to connect to").toLowerCase())) {
				throw new WebserviceException(4002, exp);
			} else {
				throw new WebserviceException(4000, exp);
			}
		}
	}

	/**
	 *自定义回调
	 *
	 * @param method 接口
	 * @param params 参数
	 * @param wbsCallBack 返回回调
	 */
	public void doTransaction(final String url, final String method, final Map<String, Object> params, final NetCallback wbsCallBack) {
		// Delivers success as response.toString() and logs each outcome with the method name and
		// the parameters serialized by Gson.
		final String nameSpace = "http://webservice.vendor.example/";
		CallResponse cb = new CallResponse() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				wbsCallBack.onFailure(errorCode, errorMsg);
				Logcat.e("接口返回失败"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), errorCode + errorMsg);
			}

			@Override
			public void onParseHeadCode(Object response) {
				// Passing the wrapper itself means parseHeadCode's results go through its
				// onSucceed and onFailure, and so get logged.
				parseHeadCode(response, this);
			}

			@Override
			public void onSucceed(Object response) {
				wbsCallBack.onSucceed(response.toString());
				Logcat.e("接口返回成功"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), response.toString());
			}
		};
		request(url, nameSpace, method, params, cb);
	}

	/**
	 *自定义回调
	 * @param method 接口
	 * @param params 参数
	 * @param wbsCallBack 返回回调
	 */
	public void doTransaction(final String url, final String method, final Map<String, Object> params, final WbsCallBack wbsCallBack) {
		final String nameSpace = "http://webservice.vendor.example/";
		CallResponse cb = new CallResponse() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				wbsCallBack.onFailure(errorCode, errorMsg);
				Logcat.e("接口返回失败"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), errorCode + errorMsg);
			}

			@Override
			public void onParseHeadCode(Object response) {
				parseHeadCode(response, this);
			}

			@Override
			public void onSucceed(Object response) {
				// This overload hands over the response object itself; doTransactionOld's
				// WbsCallBack overload passes its string instead.
				wbsCallBack.onSucceed(response);
				Logcat.e("接口返回成功"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), response.toString());
			}
		};
		request(url, nameSpace, method, params, cb);
	}

	/**
	 *自定义回调
	 * @param method 接口
	 * @param params 参数
	 * @param wbsCallBack 返回回调
	 */
	public void doTransactionN0SOAPAction(final String url, final String method, final Map<String, Object> params, final NetCallback wbsCallBack) {
		// With no namespace, the SOAP action is just the method name.
		final String nameSpace = "";
		CallResponse cb = new CallResponse() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				wbsCallBack.onFailure(errorCode, errorMsg);
				Logcat.e("接口返回失败"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), errorCode + errorMsg);
			}

			@Override
			public void onParseHeadCode(Object response) {
				parseHeadCode(response, this);
			}

			@Override
			public void onSucceed(Object response) {
				wbsCallBack.onSucceed(response.toString());
				Logcat.e("接口返回成功"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), response.toString());
			}
		};
		request(url, nameSpace, method, params, cb);
	}

	/**
	 *自定义回调
	 * @param method 接口
	 * @param params 参数
	 * @param wbsCallBack 返回回调
	 */
	public void doTransactionOld(final String url, final String method, final Map<String, Object> params, final NetCallback wbsCallBack) {
		// Same as the NetCallback doTransaction apart from the namespace.
		final String nameSpace = "http://services.legacy.example/";
		CallResponse cb = new CallResponse() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				wbsCallBack.onFailure(errorCode, errorMsg);
				Logcat.e("接口返回失败"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), errorCode + errorMsg);
			}

			@Override
			public void onParseHeadCode(Object response) {
				parseHeadCode(response, this);
			}

			@Override
			public void onSucceed(Object response) {
				wbsCallBack.onSucceed(response.toString());
				Logcat.e("接口返回成功"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), response.toString());
			}
		};
		request(url, nameSpace, method, params, cb);
	}

	/**
	 *自定义回调
	 * @param method 接口
	 * @param params 参数
	 * @param wbsCallBack 返回回调
	 */
	public void doTransactionOld(final String url, final String method, final Map<String, Object> params, final WbsCallBack wbsCallBack) {
		final String nameSpace = "http://services.legacy.example/";
		CallResponse cb = new CallResponse() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				wbsCallBack.onFailure(errorCode, errorMsg);
				Logcat.e("接口返回失败"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), errorCode + errorMsg);
			}

			@Override
			public void onParseHeadCode(Object response) {
				parseHeadCode(response, this);
			}

			@Override
			public void onSucceed(Object response) {
				// Although WbsCallBack accepts any Object, a string is delivered here.
				wbsCallBack.onSucceed(response.toString());
				Logcat.e("接口返回成功"
						+ method
						+ " 参数"
						+ new Gson().toJson(params), response.toString());
			}
		};
		request(url, nameSpace, method, params, cb);
	}

	/**内部请求回调*/
	private interface CallResponse extends CallNetOnFailure {

		/**
		 * Called only after parseHeadCode has accepted the reply.
		 */
		void onSucceed(Object response);

		/**
		 * Receives the raw SOAP result before any respCode check.
		 */
		void onParseHeadCode(Object response);
	}
}
