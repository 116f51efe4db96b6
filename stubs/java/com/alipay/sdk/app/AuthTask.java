// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android is served, but payment and sign-in run through Alipay's app and servers, which cannot be reached here, so they get a plain stand-in): sign-in returns no user (the user-cancelled answer); only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Answers as the SDK does when the user backs out: resultStatus 6001, no result. */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
