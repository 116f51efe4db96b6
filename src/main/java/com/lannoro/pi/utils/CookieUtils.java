package com.lannoro.pi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.session.SessionInfo;
import app.webservice.WebServiceClient;

/**
 * Gives a web page the back-end session: the cookie the SOAP client keeps is set for the page's
 * address before the WebView loads it.
 */
public class CookieUtils {

    /**
     * @return whether the WebView now holds a cookie for url (false without a session cookie)
     */
    public static boolean syncCookie(Context context, String url) {
        SessionInfo session = WebServiceClient.getCookieStore();
        String cookie = session == null ? null : session.getCookie();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookie)) {
            return false;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String part : cookie.split(";")) {
            if (!TextUtils.isEmpty(part.trim())) {
                cookieManager.setCookie(url, part.trim());
            }
        }
        cookieManager.flush();
        return !TextUtils.isEmpty(cookieManager.getCookie(url));
    }
}
