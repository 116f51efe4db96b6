package session;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

/**
 * Hands the signed-in session to a web page: each "name = value" pair is set as a cookie of the
 * page's address before the WebView loads it.
 */
public final class WebRequestHelper {

    private WebRequestHelper() {
    }

    /**
     * @return whether the WebView's cookie store now holds cookies for url
     */
    public static boolean syncHeaders(Context context, String url, String[] headers) {
        if (TextUtils.isEmpty(url) || headers == null) {
            return false;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String header : headers) {
            int eq = header.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            cookieManager.setCookie(url, header.substring(0, eq).trim() + "=" + header.substring(eq + 1).trim());
        }
        cookieManager.flush();
        return !TextUtils.isEmpty(cookieManager.getCookie(url));
    }
}
