/*
 * Static entry points for SOAP calls through Webservice, each building a fresh SoapService so
 * request data and retry state are not shared between calls. Synchronous calls pass the request
 * straight through and throw WebserviceException. Asynchronous calls wrap the caller's WbsCallBack
 * in businessCallBack, which answers code 8001 by logging in again with the stored account and
 * then re-sending the same request through loginCallback. After four such re-logins in a row, the
 * caller receives code 4001.
 */
package com.lannoro.foundation.util.net;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.vis.utils.EagLog;

import java.util.HashMap;
import java.util.Map;

public class EsnService {
    public static Object call(IServiceProxy iServiceProxy) throws WebserviceException {
        //webservice地址 ,methodName:调用的方法名,map:参数
        String url = iServiceProxy.getRemoteUrl();
        String methodName = iServiceProxy.getMethodName();
        Map<String, Object> parameterMap = iServiceProxy.getParameterMap();

        // Synchronous path: no login retry, and errors reach the caller as WebserviceException.
        return new SoapService().call(url, methodName, parameterMap);
    }

    public static Object call(String remoteUrl, String methodName, Map<String, Object> parameterMap) throws WebserviceException {
        return new SoapService().call(remoteUrl, methodName, parameterMap);
    }

    public static void call(IServiceProxy iServiceProxy, WbsCallBack response) {
        //webservice地址 ,methodName:调用的方法名,map:参数
        String url = iServiceProxy.getRemoteUrl();
        String methodName = iServiceProxy.getMethodName();
        Map<String, Object> parameterMap = iServiceProxy.getParameterMap();

        new SoapService().call(url, methodName, parameterMap, response);
    }

    public static void call(String remoteUrl, String methodName, Map<String, Object> parameterMap, WbsCallBack response) {
        new SoapService().call(remoteUrl, methodName, parameterMap, response);
    }

    //旧接口访问
    public static void callOld(String remoteUrl, String methodName, Map<String, Object> parameterMap, WbsCallBack response) {
        new SoapService().callOld(remoteUrl, methodName, parameterMap, response);
    }

    private static class SoapService {

        String url = "";
        String methodName = "";
        Map<String, Object> map = new HashMap<>();

        Webservice soap2Utility = Webservice.getInstance();

        WbsCallBack wbsCallBack;

        //是否通过旧接口访问
        boolean old = false;

        public Object call(String url, String methodName, Map<String, Object> map) throws WebserviceException {
            this.url = url;
            this.methodName = methodName;
            this.map = map;

            return soap2Utility.doTransaction(url, methodName, map);
        }

        public void call(String url, String methodName, Map<String, Object> map, WbsCallBack response) {
            this.url = url;
            this.methodName = methodName;
            this.map = map;
            this.wbsCallBack = response;

            soap2Utility.doTransaction(url, methodName, map, businessCallBack);
        }

        public void callOld(String url, String methodName, Map<String, Object> map, WbsCallBack response) {
            this.url = url;
            this.methodName = methodName;
            this.map = map;
            this.wbsCallBack = response;
            // old makes a retry after re-login use doTransactionOld again.
            this.old = true;

            soap2Utility.doTransactionOld(url, methodName, map, businessCallBack);
        }


        //重新登录次数计数器
        volatile int loginedCount = 0;

        /**
         * Field initializers run in declaration order, so loginCallback is still unset here; that
         * is fine because it is only read when a callback method runs later.
         */
        WbsCallBack businessCallBack = new WbsCallBack() {
            @Override
            public void onFailure(int code, String failedResult) {
                //8001：需要重新登录
                if (8001 != code) {
                    //非未登录的情况，将错误返回业务层
                    wbsCallBack.onFailure(code, failedResult);
                    return;
                }

                //判断是否多次重新登录
                if (loginedCount >= 4) {
                    //连续登录达到4次
                    EagLog.e("WebserviceDemo", "登录 " + loginedCount + " 次失败，激活登录界面。Code：" + code + " ->" + failedResult);
                    // Trace: loginedCount starts at 0, and the first four 8001 answers raise it to
                    // 1, 2, 3 and 4, each followed by a re-login; the fifth finds 4 and reports
                    // 4001 "More than 4 times" before resetting the count.
                    wbsCallBack.onFailure(4001, "More than " + loginedCount + " times,details:" + failedResult);
                    loginedCount = 0; //计数器深度清零
                } else {
                    loginedCount++;

                    AccountEntity account = UserMgr.getInstance().getAccount();
                    // With no stored account, an empty AccountEntity is used and its type selects
                    // the branch below.
                    if (account == null) {
                        account = new AccountEntity();
                    }

                    Global.Account accountType = account.getType();
                    if (accountType.equals(Global.Account.Lannoro)) {
                        //Eagsen帐号
                        EagLog.e("WebserviceDemo登录", "登录Eagsen " + loginedCount + " 次失败");
                        UserMgr.getInstance().login(account.getName(), account.getPassword(), loginCallback);
                    } else if (accountType.equals(Global.Account.Visitor)) {
                        //访客
                        EagLog.e("WebserviceDemo登录", "登录Visitor " + loginedCount + " 次失败");
                        // Visitor accounts are not logged in again; the original 8001 goes back to
                        // the caller.
                        wbsCallBack.onFailure(code, failedResult);
                    } else if (accountType.equals(Global.Account.Mobile)) {
                        //手机
                        EagLog.e("WebserviceDemo登录", "登录Mobile) " + loginedCount + " 次失败");
                        UserMgr.getInstance().login(account.getName(), account.getMobilePassword(), loginCallback);
                    } else if (accountType.equals(Global.Account.Wechat)) {
                        //微信
                        EagLog.e("WebserviceDemo登录", "登录Wechat " + loginedCount + " 次失败");
                        String openCode = account.getOpenid();

                        // Wechat re-login uses only the stored openid.
                        UserMgr.getInstance().login(openCode, loginCallback);
                    } else {
                        //其他登录
                        EagLog.e("WebserviceDemo登录", "登录其他 " + loginedCount + " 次失败");
                        wbsCallBack.onFailure(code, failedResult);
                    }
                }
            }

            @Override
            public void onSucceed(Object result) {
                wbsCallBack.onSucceed(result);
            }
        };

        NetCallback loginCallback = new NetCallback() {
            @Override
            public void onSucceed(String result) {
                //登录成功后再次请求本次的业务service
                EagLog.i("WebserviceDemo", "登录成功，再次请求业务service");
                // The retry reuses the stored url, method and map with the same businessCallBack,
                // so another 8001 passes through the counter again.
                if (old) {
                    soap2Utility.doTransactionOld(url, methodName, map, businessCallBack);
                } else {
                    soap2Utility.doTransaction(url, methodName, map, businessCallBack);
                }
            }

            @Override
            public void onFailure(int code, String failedResult) {
                //登录失败
                EagLog.e("WebserviceDemo", "重新登录失败。Code：" + code + " ->" + failedResult);
                // A failed re-login ends the chain with the login's own code, not 8001.
                wbsCallBack.onFailure(code, failedResult);
            }
        };
    }
}
