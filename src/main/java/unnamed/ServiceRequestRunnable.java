package unnamed;

import android.text.TextUtils;

import com.lannoro.vis.utils.HttpUtils;
import com.lannoro.vis.utils.IRequestCallBack;
import com.lannoro.vis.utils.RequestHeaderBean;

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
        // result is cleared first, so an exception before the response is read leaves it null
        // rather than holding an old response.
        httpUtils.result = null;
        gq.b soapCall = new hq.q_2(110);
        //发送给服务器的请求数据
        soapCall.b_3 = httpUtils.request;
        iq.b transport = new iq.b("https://www.vendor.example/services/uam.services?wsdl");
        try {
            transport.c(null, soapCall);
            hq.o_2 ret = (hq.o_2) soapCall.a;
            //取返回结果
            httpUtils.result = ret.a(0).toString();
            // A null or empty response counts as a failure with code -1.
            if (TextUtils.isEmpty(httpUtils.result)) {
                callBack.onFailure(-1, "网络请求出现异常");
                return;
            }
            RequestHeaderBean headerBean = httpUtils.parserHeadJson(httpUtils.result);
            // Success requires respCode to be exactly "200". Any other code is parsed with
            // Integer.valueOf. A non-numeric code throws and ends in the catch below with -1.
            if (headerBean != null && "200".equals(headerBean.getRespCode())) {
                //请求成功
                callBack.onSucceed(httpUtils.result);
            } else {
                callBack.onFailure(Integer.valueOf(headerBean.getRespCode()), headerBean.getRespMsg());
            }
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
            // Every exception is reported as -1 with the same message used for an empty response.
            callBack.onFailure(-1, "网络请求出现异常");
        }
    }
}
