/*
 * Performs one SOAP 1.1 request on a worker thread: it sends httpUtils.request to the services
 * endpoint, stores the first property of the response in httpUtils.result, and reports to the
 * callback according to the respCode that parserHeadJson reads from it.
 */
package unnamed;

import android.text.TextUtils;

import com.lannoro.vis.utils.HttpUtils;
import com.lannoro.vis.utils.IRequestCallBack;
import com.lannoro.vis.utils.RequestHeaderBean;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * <p> 网络请求线程 </p>
 */

public final class ServiceRequestRunnable implements Runnable {

    public final HttpUtils httpUtils;
    public final IRequestCallBack callBack;

    public ServiceRequestRunnable(HttpUtils utils, IRequestCallBack callBack) {
        httpUtils = utils;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // Clearing the result first means a failed call leaves null, not the previous response.
        httpUtils.result = null;
        SoapSerializationEnvelope soapCall = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        //发送给服务器的请求数据
        soapCall.bodyOut = httpUtils.request;
        // The server base comes from the lannoro.server system property, with a built-in default,
        // and the service path is appended to it.
        HttpTransportSE transport = new HttpTransportSE(System.getProperty("lannoro.server", "https://www.vendor.example/") + "services/uam.services?wsdl");
        try {
            transport.call(null, soapCall);
            SoapObject ret = (SoapObject) soapCall.bodyIn;
            //取返回结果
            httpUtils.result = ret.getProperty(0).toString();
            if (TextUtils.isEmpty(httpUtils.result)) {
                callBack.onFailure(-1, "网络请求出现异常");
                return;
            }
            RequestHeaderBean headerBean = httpUtils.parserHeadJson(httpUtils.result);
            // Only respCode "200" counts as success and passes the full raw result on; a code of
            // "500" would call onFailure(500, respMsg).
            if (headerBean != null && "200".equals(headerBean.getRespCode())) {
                //请求成功
                callBack.onSucceed(httpUtils.result);
            } else {
                callBack.onFailure(Integer.valueOf(headerBean.getRespCode()), headerBean.getRespMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFailure(-1, "网络请求出现异常");
        }
    }
}
