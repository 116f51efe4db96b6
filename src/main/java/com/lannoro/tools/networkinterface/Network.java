/*
 * Singleton SOAP client used in builder style: setMethodName creates a new request for an
 * operation, addProperty adds arguments to it, and call sends it on a new thread and reports
 * through a NetCallback. The request, methodName, result and retry count all live in the one
 * shared instance, so a setMethodName made before an earlier call finishes changes what that
 * call's retries send. The four payload-only methods get the raw reply. Other replies are parsed
 * for respCode and respMsg, with retries when a reply cannot be parsed and when the code is 8001.
 */
package com.lannoro.tools.networkinterface;

import android.content.Intent;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.RequestHeaderBean;
import com.lannoro.foundation.util.net.interfaces.NetCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Network {

    private static final String TAG = Network.class.getSimpleName();
    private static Network mInstance = new Network();
    private SoapObject request;
    private String result;
    String methodName;
    /**
     * Retry counter shared by all calls. It resets to 0 on code 200 and when a retry limit is
     * reached.
     */
    int count = 0;

    private Network(){}

    public static Network getInstance(){
        if(mInstance == null){
            mInstance = new Network();
        }
        return mInstance;
    }

    /**
     * 传入webservice接口名
     * @param methodName
     * @return
     */
    public Network setMethodName(String methodName) {
        this.methodName = methodName;
        // This replaces any earlier request, so properties must be added after it. Before the
        // first setMethodName call, request is null and addProperty throws NullPointerException.
        request = new SoapObject("http://services.soap-namespace.example/", methodName);
        return this;
    }
    /**
     * 添加请求属性
     * @param name
     * @param obj
     * @return
     */
    public Network addProperty(String name, Object obj){
        request.addProperty(name, obj);
        return this;
    }
    public void call(final NetCallback callback){
        // A null callback returns before anything is sent.
        if(callback == null){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean failed = false;
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = request;
                // The base URL comes from the lannoro.server system property, with a built-in
                // default. 3000 is the timeout in milliseconds passed to HttpTransportSE.
                HttpTransportSE ht = new HttpTransportSE(System.getProperty("lannoro.server", "http://www.soap-gateway.example/") + "services/uam.services?wsdl", 3000);
                try {
                    ht.call(null, envelope);

                    // The first property of the response body, turned into a string, is taken as
                    // the reply.
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    result = object.getProperty(0).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // This text is not JSON. The four methods below pass it to onFailure, and for
                    // the rest parsing fails and the retry path runs.
                    result = "网络请求出现异常";
                    failed = true;
                }
                // These methods return their payload without the respCode/respMsg header, so a
                // reply goes straight to onSucceed and a failed call to onFailure(-1).
                if ("getNew".equals(methodName)||"getCarType".equals(methodName)||"getRta".equals(methodName)||"getPeccancyQuery".equals(methodName)){
                    if (failed){
                        callback.onFailure(-1, result);
                    }else{
                        callback.onSucceed(result);
                    }
                }else{
                    //返回值格式：{"respCode":"200","respMsg":"..."}
                    RequestHeaderBean headerBean = parserHeadJson(result);
                    // Trace for unparseable replies: count goes 0→1→2→3 with a new call after each
                    // step. On the fourth unparseable reply count is 3, so it resets and
                    // onFailure(-1) runs, which means at most four requests are sent.
                    if (headerBean == null){  //返回数据异常重试
                        if(count == 3){   //重试3次后返回数据异常
                            count = 0;
                            callback.onFailure(-1, "数据异常,请稍后重试");
                            return;
                        }
                        count ++;
                        call(callback);
                        return;
                    }
                    if ("200".equals(headerBean.getRespCode())){ //code 200
                        count = 0;
                        callback.onSucceed(result);
                    }  else if ("8001".equals(headerBean.getRespCode())){ //code 8001
                        // After repeated 8001 replies, a com.lannoro.LOGIN broadcast is sent
                        // before onFailure(8001), unless the method is logout.
                        if (count == 3){ //如果重试3次
                            count = 0;
                            if (!"logout".equals(methodName)){
                                Intent i = new Intent();
                                i.setAction("com.lannoro.LOGIN");
                                App.getContext().sendBroadcast(i);
                            }
                            callback.onFailure(Integer.valueOf(headerBean.getRespCode()), headerBean.getRespMsg());
                            return;
                        }
                        call(callback);
                        count++;
                    }else{
                        // Any other code goes to onFailure. A non-numeric respCode makes
                        // Integer.valueOf throw on the worker thread, and then no callback runs.
                        callback.onFailure(Integer.valueOf(headerBean.getRespCode()), headerBean.getRespMsg());
                    }
                }
            }
        }).start();
    }
    /**
     * 解析data外的json
     * @param json
     * @return
     */
    private RequestHeaderBean parserHeadJson(String json) {
        // Returns null when the text is not a JSON object or lacks either key; the non-JSON
        // exception text above, for example, gives null.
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
}
