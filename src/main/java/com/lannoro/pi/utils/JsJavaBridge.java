/*
 * Exposes methods that JavaScript in a WebView can call. Each page action is forwarded to the
 * H5result callback given at construction, so the hosting screen handles it. Calls are skipped
 * when that callback is null, except onFinishActivity, which finishes the activity directly.
 */
package com.lannoro.pi.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lannoro.vis.utils.EagLog;

/**
 * js交互
 */
public class JsJavaBridge {
    private Activity activity;
    private WebView webView;
    private H5result h5result;

    public JsJavaBridge(Activity activity, WebView webView, H5result h5result) {
        this.activity = activity;
        this.webView = webView;
        this.h5result = h5result;
    }

    /**
     * Receives the page's calls; the hosting screen supplies the implementation.
     */
    public interface H5result {
        // js调用java方法
        void h5Result(String result);
        // 获取邀请记录
        String getInvitationRecord();
        // 微信好友
        void wxFriends(String token);
        //微信朋友圈
        void wechatMoments(String token);
        //返回
        void backH5();
    }

    /**
     * js调用android方法关闭当前Activity
     */
    @JavascriptInterface
    public void onFinishActivity() {
        // Closes the activity passed to the constructor, whatever page triggered the call.
        activity.finish();
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void backH5() {
        if (h5result != null) {
            h5result.backH5();
        }
    }

    /**
     * 获取邀请记录
     */
    @JavascriptInterface
    public void getInvitationRecord(){
        if (h5result != null) {
            // The String returned by the callback is discarded, so the page gets no value back
            // from this call.
            h5result.getInvitationRecord();
        }
    }

    /**
     * js调java方法
     */
    @JavascriptInterface
    public void getResult(String token) {
        // The token is logged under the tag "h55" before it is forwarded; wxFriends and
        // wechatMoments log the same way.
        EagLog.e("h55",token);
        if (h5result != null) {
            h5result.h5Result(token);
        }
    }

    /**
     * 微信好友
     */
    @JavascriptInterface
    public void wxFriends(String token){
        EagLog.e("h55",token);
        if (h5result != null) {
            h5result.wxFriends(token);
        }
    }
    /**
     * 微信朋友圈
     */
    @JavascriptInterface
    public void wechatMoments(String token){
        EagLog.e("h55",token);
        if (h5result != null) {
            h5result.wechatMoments(token);
        }
    }
}
