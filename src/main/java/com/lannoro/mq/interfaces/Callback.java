/*
 * Reports a call's outcome: a response string, or an error code and message.
 */
package com.lannoro.mq.interfaces;

public interface Callback {
    /**
     * 成功
     */
    void onSucceed(String response);

    /**
     * 失败
     */
    void onFailure(int errorCode, String errMsg);
}
