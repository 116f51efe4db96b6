// Stand-in for the Weibo SDK (not served by the registry): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpManager {
    private HttpManager() {}

    /** A blocking GET (parameters in the query) or POST (form body); the body of a 2xx answer, else WeiboException. */
    public static String openUrl(Context context, String url, String method, WeiboParameters params) throws WeiboException {
        try {
            String query = params == null ? "" : params.encode();
            boolean get = !"POST".equalsIgnoreCase(method);
            String target = get && !query.isEmpty() ? url + (url.contains("?") ? "&" : "?") + query : url;
            HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setRequestMethod(get ? "GET" : "POST");
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
                }
            }
            String body = new String(bos.toByteArray(), StandardCharsets.UTF_8);
            if (status >= 300) throw new WeiboException(body.isEmpty() ? "HTTP " + status : body);
            return body;
        } catch (WeiboException e) {
            throw e;
        } catch (Exception e) {
            throw new WeiboException(e);
        }
    }
}
