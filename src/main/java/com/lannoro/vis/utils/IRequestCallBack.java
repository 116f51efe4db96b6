package com.lannoro.vis.utils;

/** Result of an HttpUtils SOAP call. */
public interface IRequestCallBack {
    void onSucceed(String result);

    void onFailure(int errorNo, String strMsg);
}
