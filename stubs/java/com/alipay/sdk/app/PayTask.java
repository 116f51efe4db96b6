// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android is served, but payment and sign-in run through Alipay's app and servers, which cannot be reached here, so they get a plain stand-in): no payment can be made, so every payment answers unpaid (the user-cancelled answer); only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers as the SDK does when the user backs out of paying: resultStatus 6001, no result. */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
