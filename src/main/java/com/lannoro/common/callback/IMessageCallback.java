/*
 * Callback for an asynchronous message request, covering a returned result, a timeout, and
 * completion.
 */
package com.lannoro.common.callback;

public interface IMessageCallback {

    /**
     * 信息返回结果
     *
     * @param result
     */
    void messageReturned(String result);

    /**
     * 超时回调执行
     */
    void onTimeOut();

    void onFinish();

}
