/*
 * Presenter contract pairing subscribe with unSubscribe to start and end its work.
 */
package com.lannoro.pi.base;

public interface BasePresenter {
    //订阅
    void subscribe();
    //取消订阅
    void unSubscribe();
}
