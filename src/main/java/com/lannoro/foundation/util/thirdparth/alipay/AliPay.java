package com.lannoro.foundation.util.thirdparth.alipay;

import android.app.Activity;

import com.lannoro.foundation.util.net.interfaces.NetCallback;

/** Alipay payments of the modular "assistant": a payment stand-in, every payment answers unpaid (6001). */
public class AliPay {

    public void getOrderSign(String subject, String body, NetCallback callback) {
        callback.onFailure(6001, "unpaid");
    }

    public void createOrder(Activity activity, String subject, String body, NetCallback callback) {
        callback.onFailure(6001, "unpaid");
    }

    public void submitOrderInfo(String name, String tel, String price, String proid, String outtradeno, String info) {
    }
}
