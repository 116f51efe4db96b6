package com.lannoro.common.thirdparth.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lannoro.common.net.NetCallback;

/**
 * Alipay orders of the "auto assistant": the order string is paid through the Alipay SDK
 * (PayTask, which blocks: call it off the main thread); resultStatus 9000 is paid, any other
 * status fails with the SDK's answer.
 */
public class AliPay {

    public void createOrder(Activity activity, String payStr, String payType, NetCallback callback) {
        String result = new PayTask(activity).pay(payStr, true);
        String status = new PayResult(result).getResultStatus();
        if ("9000".equals(status)) callback.onSucceed(result);
        else callback.onFailure(Integer.parseInt(status), result);
    }

    /** The order string the SDK pays (no merchant key stands in the tree, so it goes unsigned). */
    public void getOrderSign(String subject, String price, NetCallback callback) {
        callback.onSucceed("subject=\"" + subject + "\"&total_fee=\"" + price + "\"");
    }

    public void submitOrderInfo(String title, String body, String price, String partner, String totalFee, String type) {
        // no order service stands in the back-end, so there is nothing to send it to
    }
}
