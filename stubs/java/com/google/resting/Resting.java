// Stand-in for Resting (com.google.resting, not served by the registry): a blocking HTTP POST, only the members this app calls.
package com.google.resting;

import com.google.resting.component.RequestParams;
import com.google.resting.component.impl.ServiceResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Resting {
    private Resting() {}

    /** POSTs the params to url on the given port; the status and body come back (status 0 and "" when unreachable). */
    public static ServiceResponse post(String url, int port, RequestParams params) {
        try {
            URL u = new URL(url);
            URL target = new URL(u.getProtocol(), u.getHost(), port, u.getFile());
            HttpURLConnection c = (HttpURLConnection) target.openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", params.getContentType());
            try (OutputStream os = c.getOutputStream()) {
                os.write(params.encode().getBytes(StandardCharsets.UTF_8));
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
            return new ServiceResponse(status, new String(bos.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new ServiceResponse(0, "");
        }
    }
}
