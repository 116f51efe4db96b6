/*
 * Makes one SOAP call with RxJava 1. call builds a SoapObject from the parameter map, runs the
 * request on the io scheduler and delivers the outcome to NetCallback on the Android main thread.
 * Transport errors go to onFailure(-1, message) and empty replies to onFailure(-1, reply). The
 * four payload-only methods get the raw reply. All other replies are parsed for respCode and
 * respMsg: code 200 goes to onSucceed, and any other code is shown as a toast, except repeat 8029
 * replies, and passed to onFailure. Unlike Network, there are no retries, and each call keeps its
 * own state.
 */
package com.lannoro.tools.networkinterface;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.text.TextUtils;
import android.widget.Toast;

import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.RequestHeaderBean;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 自定义service协议解析  支持多状态解析 ，仅针对这个项目接口
 */
public class NetworkVisit1 {
	/**
	 * 公共的请求方法，通用此方法可以自己动态去请求模块接口
	 * @param params Map类型，存放参数
	 * @param methodName 接口名
	 * @param callback 回调
	 */
	public static void call(final Map<String, Object> params, final String methodName, final NetCallback callback){
		// One-element arrays let the anonymous classes below write values that Java would not let
		// them reassign as captured locals.
		final int[] count = {0};
		final String[] result = {""};
		// A null callback returns before any request is built.
		if (callback == null){
			return;
		}
		final SoapObject request = new SoapObject("http://services.soap-namespace.example/", methodName);
		// A null params map would throw NullPointerException here.
		Set<Map.Entry<String, Object>> entrys = params.entrySet();
		for (Map.Entry<String, Object> entry : entrys) {
			Object s = entry.getValue();
            // A String[] value is copied into a Vector; {"a","b"}, for example, becomes a Vector
            // holding a and b. All other values are added as they are.
            if (s instanceof String[]){
            	Vector vc = new Vector(); //参数
        		String[] strings = (String[]) s;
        			for (int i = 0; i < strings.length; i++) {
        				vc.add(strings[i]);
					}
				request.addProperty(entry.getKey().toString(), vc);
			}else{
				// Every non-array parameter is logged under this tag, whatever the method.
				EagLog.i("getAppInfo解析", entry.getKey().toString()+"::::"+entry.getValue()+"");
				request.addProperty(entry.getKey().toString(), entry.getValue());
			}

		}
		rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {

                // The request runs inside this call. A transport error is passed to onError
                // and nothing is emitted to onNext.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = request;

                // Same endpoint and timeout as Network.
                HttpTransportSE ht = new HttpTransportSE(System.getProperty("lannoro.server", "http://www.soap-gateway.example/") + "services/uam.services?wsdl", 3000);
                try {
                    ht.call(null, envelope);
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    result[0] = object.getProperty(0).toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The return skips onNext, so a transport failure reaches only onFailure(-1,
                    // exception message).
                    subscriber.onError(ex);
                    return;
                }
                // onNext is followed by onCompleted. onCompleted does nothing, so the callback
                // runs once per call.
                subscriber.onNext(result[0]);
                subscriber.onCompleted();
              }
        }).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<String>() {
				@Override
				public void onCompleted() {

				}
				@Override
				public void onError(Throwable throwable) {
					callback.onFailure(-1, throwable.getMessage());
				}
				@Override
				public void onNext(String o) {
					// Only an empty reply stops here. Transport errors arrive in onError
					// instead.
					if(TextUtils.isEmpty(o)){
						// TextUtils.isEmpty is true for both null and "", so both end here with
						// code -1.
						callback.onFailure(-1, o);
						return;
					}
					if ("getNew".equals(methodName)||"getCarType".equals(methodName)||"getRta".equals(methodName)||"getPeccancyQuery".equals(methodName)){
						// result[0] holds the same text as o.
						callback.onSucceed(result[0]);
					}else{

						//返回值格式：{"respCode":"200","respMsg":"..."}
						RequestHeaderBean headerBean = NetworkVisit1.parserHeadJson(result[0]);
						// An unparseable reply fails at once with a fixed message; there is no
						// retry.
						if (headerBean == null){
							callback.onFailure(-1, "数据异常,请稍后重试");
							return;
						}
						if ("200".equals(headerBean.getRespCode())){ //code 200
							count[0] = 0;
							callback.onSucceed(result[0]);
						}else{
							count[0] = 0;
							// For code 8029, the toast is shown only while the PRELOADREGISTER
							// preference is null or empty. Storing "8029" there silences later
							// 8029 toasts, but onFailure still runs each time.
							if (headerBean.getRespCode().equals("8029")) {
								if (SpUtil.getString(EagvisApplication.getInstance(), "PRELOADREGISTER") == null || "".equals(SpUtil.getString(EagvisApplication.getInstance(), "PRELOADREGISTER"))) {
									SpUtil.putString(EagvisApplication.getInstance(), "PRELOADREGISTER", headerBean.getRespCode());
									EagvisApplication.getInstance().EagToast(headerBean.getRespMsg(), Toast.LENGTH_SHORT);
								}
							} else {
								EagvisApplication.getInstance().EagToast(headerBean.getRespMsg(), Toast.LENGTH_SHORT);
							}
							// A non-numeric respCode makes Integer.valueOf throw here on the main
							// thread.
							callback.onFailure(Integer.valueOf(headerBean.getRespCode()), headerBean.getRespMsg());
						}
					}
				}
			});
	}
	/**
	 * 解析data外的json
	 * @param json
	 * @return
	 */
	private static RequestHeaderBean parserHeadJson(String json) {
		// Returns null unless the text parses as a JSON object with both respCode and respMsg.
		RequestHeaderBean headerBean = null;
		JSONObject job;
		try {
			job = new JSONObject(json);
			String respCode = job.getString("respCode");
			String respMsg = job.getString("respMsg");
			headerBean = new RequestHeaderBean(respCode, respMsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return headerBean;
	}
	public void showToast(String str){
		// The application instance is used as context, so no Activity is needed.
		Toast.makeText(EagvisApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
	}
}
