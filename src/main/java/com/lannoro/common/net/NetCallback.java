package com.lannoro.common.net;

/**
 * 网络请求返回码处理回调方法(成功或失败)
 */
public interface NetCallback {

    // 成功返回
    void onSucceed(String result);

    // 失败返回
    void onFailure(int errorCode, String errorMsg);
}
