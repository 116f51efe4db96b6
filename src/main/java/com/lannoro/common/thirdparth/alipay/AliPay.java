package com.lannoro.common.thirdparth.alipay;

import android.app.Activity;

import com.lannoro.common.net.NetCallback;

/**
 * Alipay orders of the "auto assistant". The Alipay SDK is not served here, so no payment can
 * be made: every order answers unpaid (Alipay's 4000, "order failed").
 */
public class AliPay {

    static final String UNPAID = "resultStatus={4000};memo={支付未完成};result={}";

    public void createOrder(Activity activity, String payStr, String payType, NetCallback callback) {
        if (callback != null) callback.onFailure(4000, UNPAID);
    }

    public void getOrderSign(String subject, String price, NetCallback callback) {
        if (callback != null) callback.onFailure(4000, UNPAID);
    }

    public void submitOrderInfo(String title, String body, String price, String partner, String totalFee, String type) {
        // no order is placed, so there is nothing to report
    }
}
