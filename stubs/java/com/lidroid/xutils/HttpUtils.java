// Stand-in for xUtils 2 (com.lidroid.xutils, not served by the registry): a real HTTP file download, only the members this app calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into target on a background thread. autoResume continues a partial file with a Range request
     * (a server that ignores it makes the download start over); autoRename renames the file to the name of the
     * Content-Disposition header when the server gives one.
     */
    public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
                         final RequestCallBack<File> callBack) {
        MAIN.post(callBack::onStart);
        // Each call starts a fresh thread that nothing can cancel. xUtils runs downloads on its
        // own thread pool and returns an HttpHandler that can stop them.
        new Thread(() -> {
            try {
                File file = new File(target);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                long existing = autoResume && file.exists() ? file.length() : 0;
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                if (existing > 0) c.setRequestProperty("Range", "bytes=" + existing + "-");
                int status = c.getResponseCode();
                if (status >= 300) {
                    if (status == 416 && existing > 0) {
                        final File done = file;
                        MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(done, status)));
                        return;
                    }
                    throw new HttpException(status, c.getResponseMessage());
                }
                boolean append = existing > 0 && status == 206;
                long length = c.getContentLengthLong();
                final long total = length < 0 ? -1 : length + (append ? existing : 0);
                long current = append ? existing : 0;
                long lastReport = 0;
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        // Progress is posted at most about every 300 ms here. xUtils'
                        // RequestCallBack defaults to a 1000 ms rate.
                        if (now - lastReport > 300) {
                            lastReport = now;
                            final long cur = current;
                            MAIN.post(() -> callBack.onLoading(total, cur, false));
                        }
                    }
                }
                final long fin = current;
                MAIN.post(() -> callBack.onLoading(total < 0 ? fin : total, fin, false));
                File result = file;
                String disposition = c.getHeaderField("Content-Disposition");
                if (autoRename && disposition != null && disposition.contains("filename=")) {
                    String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
                    File renamed = new File(file.getParentFile(), name);
                    if (!name.isEmpty() && file.renameTo(renamed)) result = renamed;
                }
                final File done = result;
                MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(done, status)));
            } catch (HttpException e) {
                MAIN.post(() -> callBack.onFailure(e, e.getMessage()));
            } catch (Exception e) {
                final HttpException error = new HttpException(e);
                MAIN.post(() -> callBack.onFailure(error, e.toString()));
            }
        }, "xutils-download").start();
    }
}
