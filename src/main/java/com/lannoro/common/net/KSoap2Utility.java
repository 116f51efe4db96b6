/*
 * Sends SOAP 1.1 calls to a web service and turns the respCode in the JSON reply into NetCallback
 * results. doTransaction builds a SoapObject from the parameter map, wraps it in an envelope with
 * base64 marshalling and sends it with the stored session cookie, keeping the first set-cookie it
 * sees. It then passes the reply text to parserHeadCode, which reads respCode and respMsg through
 * parserHeadJson and picks onSucceed or onFailure. The cookie is static and shared by every call
 * until clearCookie. doTransaction is synchronized on the single instance, so calls run one at a
 * time, each blocking its caller, and the callback runs on that same thread.
 */
package com.lannoro.common.net;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lannoro.vis.utils.RequestHeaderBean;
import com.lannoro.foundation.baseclass.App;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * <p>
 * KSoap2封装工具类<br/>
 */
public class KSoap2Utility {

	private static KSoap2Utility instance = new KSoap2Utility();
	/**
	 * Holds the server's set-cookie header; its value is replayed as a cookie header on every
	 * later request.
	 */
	private static HeaderProperty mSessionHeader = null;

	private KSoap2Utility() {

	}

	public static KSoap2Utility getInstance() {
		return instance;
	}

	//命名空间
	private static final String SOAP_NAMESPACE = "http://webservice.vendor.example/";


	/**
	 * In milliseconds, handed to HttpTransportSE as its timeout.
	 */
	private static final int TIMEOUT = 60000;

	/**
	 * WebService方法调用
	 */
	public synchronized void doTransaction(String paramPath, String method, Map<String,
			Object> params, final NetCallback callback) {
		String url = paramPath;
		String methodName = method;
		// The SOAP action is the namespace followed by the method name.
		String soap_action = SOAP_NAMESPACE + methodName;
		//初始化SoapObject,填入名称空间和方法名称
		String response = null;

		try {
			SoapObject request = new SoapObject(SOAP_NAMESPACE, methodName);
			//给传递的参数赋值
			for(Map.Entry<String, Object> entry : params.entrySet()) {
				// A null params map throws here and ends in the generic failure branch.
				request.addProperty(entry.getKey().toString(), entry.getValue());
			}
			//填入最终确定属性的SoapSerializationEnvelope对象
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.bodyOut = request;
			MarshalBase64 marshal = new MarshalBase64();
			// Registers base64 marshalling so that byte[] values in params can be serialized.
			marshal.register(envelope);
			envelope.setOutputSoapObject(request);

			//HttpTransportSE相当于HttpClient
			List<HeaderProperty> headerList = new LinkedList<HeaderProperty>();
			if (mSessionHeader != null) {
				headerList.add(new HeaderProperty("cookie", mSessionHeader.getValue()));
			}
			HttpTransportSE httpTransportSE = new HttpTransportSE(url, TIMEOUT);
			List<HeaderProperty> responseHeaderList = httpTransportSE.call(soap_action, envelope, headerList);

			// 保存会话 cookie，后续请求携带
			if (mSessionHeader == null) {
				for (HeaderProperty headerProperty : responseHeaderList) {
					if (headerProperty != null && headerProperty.getKey() != null &&
							headerProperty.getKey().equalsIgnoreCase("set-cookie")) {
						mSessionHeader = headerProperty;
						break;
					}
				}
			}

			// 解析返回数据
			response = envelope.getResponse().toString();

		} catch (Exception e) {
			e.printStackTrace();
			// Errors are classified by the exception's text compared in lower case; for example, a
			// SocketTimeoutException contains "timeout" and yields code 504.
			if (e.toString().toLowerCase().contains("timeout".toLowerCase())) {
				if(callback != null){
					callback.onFailure(504, "Time out");
				}
			} else if (e.toString().toLowerCase().contains("Failed to connect to".toLowerCase())) {
				if(callback != null){
					callback.onFailure(0, "访问异常...");
				}
				// A refused connection gives the callback the same message as other errors, but
				// also shows a network toast.
				showToast("网络连接异常...");
			} else {
				if(callback != null){
					callback.onFailure(0, "访问异常...");
				}
			}
		}
		// Any failure has already been reported by now, so parsing runs only when reply text was
		// obtained.
		if (response != null) {
			try {
				parserHeadCode(response, callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The next request then starts without a cookie, and its response's set-cookie is captured
	 * again.
	 */
	public void clearCookie() {
		mSessionHeader = null;
	}

	/**
	 * 处理返回码code不同的情况
	 */
	private void parserHeadCode(String result, NetCallback callback) {
		// With a callback set, every branch makes exactly one callback call; only 8001 keeps its
		// own code as errorCode and the others report 0, so 8001 is the one code a caller can tell
		// apart by number.
		RequestHeaderBean requestHeaderBean = parserHeadJson(result);
		if (requestHeaderBean == null) {
			// A reply that is not JSON or lacks either key is passed back raw with code 0.
			if(callback != null) callback.onFailure(0, result);
			showToast( "数据获取异常...");
		} else if ("200".equals(requestHeaderBean.getRespCode())) {
			//调用成功
			if(callback != null) callback.onSucceed(result);
		} else if("8001".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(8001, result);
		} else if ("8027".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		}else if ("8025".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		} else if ("8003".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		} else if ("8004".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
		} else if ("8009".equals(requestHeaderBean.getRespCode())) {
			// 8009 replaces the server text with a fixed message and shows no toast.
			if(callback != null) callback.onFailure(0, "验证码超时或不匹配，请重新发送");
		}  else if ("8019".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		} else if ("8012".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		} else if ("8030".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		} else if ("8040".equals(requestHeaderBean.getRespCode())) {
			// 8040 passes the server message instead of the raw reply, also without a toast.
			if(callback != null) callback.onFailure(0, requestHeaderBean.getRespMsg());
		} else if ("1000".equals(requestHeaderBean.getRespCode())) {
			if(callback != null) callback.onFailure(0, "获取数据异常");
			showToast("获取数据异常");
		} else {
			// Unlisted codes pass the raw reply and show respMsg as a toast.
			if(callback != null) callback.onFailure(0, result);
			showToast(requestHeaderBean.getRespMsg());
		}
	}

	public static void showToast(String content) {
		// Posting to the main looper lets worker threads, such as the one running doTransaction,
		// show toasts.
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), content, Toast.LENGTH_SHORT).show());
	}

	/**
	 * 解析返回的头部Status
	 */
	public static RequestHeaderBean parserHeadJson(String contentJson) {
		try {
			JSONObject jsonObject = new JSONObject(contentJson);
			// getString throws JSONException when a key is missing, so a non-null result needs
			// both keys.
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
