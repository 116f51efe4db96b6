package com.lannoro.foundation.util.thirdparth.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lannoro.common.thirdparth.alipay.PayResult;
import com.lannoro.foundation.util.net.interfaces.NetCallback;

/**
 * Alipay payments of the modular "assistant": the order is paid through the Alipay SDK (PayTask,
 * which blocks: call it off the main thread); resultStatus 9000 is paid, any other status fails
 * with the SDK's answer.
 */
public class AliPay {

    /** The order string the SDK pays (no merchant key stands in the tree, so it goes unsigned). */
    public void getOrderSign(String subject, String body, NetCallback callback) {
        callback.onSucceed(order(subject, body));
    }

    public void createOrder(Activity activity, String subject, String body, NetCallback callback) {
        String result = new PayTask(activity).pay(order(subject, body), true);
        String status = new PayResult(result).getResultStatus();
        if ("9000".equals(status)) callback.onSucceed(result);
        else callback.onFailure(Integer.parseInt(status), result);
    }

    private static String order(String subject, String body) {
        return "subject=\"" + subject + "\"&body=\"" + body + "\"";
    }

    public void submitOrderInfo(String name, String tel, String price, String proid, String outtradeno, String info) {
        // no order service stands in the back-end, so there is nothing to send it to
    }
}
