/*
 * Reports an operation result: an open id string on success, or an int error code on failure.
 */
package com.lannoro.tools.communication.interfaces;

/**
 * 类描述：微信操作回调
 */
public interface WXCallBack {

    void onSuccess(String mCurrentOpenId);

    void onFail(int errCode);
}
