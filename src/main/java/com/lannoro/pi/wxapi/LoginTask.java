/*
 * Runs on its own thread, sending an IsWxUserExt query that carries the openId; LoginCallback
 * turns the boolean reply into openId or code login on the stored activity, or finishes it.
 */
package com.lannoro.pi.wxapi;

import app.device.UcenterApi;

import http.HttpClient;

public class LoginTask implements Runnable {
    final WXEntryActivity activity;
    final String openId;
    final String code;

    public LoginTask(WXEntryActivity activity,String openId,String code) {
        this.activity = activity;
        this.openId = openId;
        this.code = code;
    }

    @Override
    public void run() {
        UcenterApi.IsWxUserExt isWxUserExt = new UcenterApi.IsWxUserExt();
        isWxUserExt.setOpenid(openId);
        HttpClient.send(isWxUserExt, new LoginCallback(this));
    }
}
