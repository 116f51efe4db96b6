/*
 * A download runs inside an Observable on an RxJava io thread and writes the response body into a
 * file chunk by chunk. The calls map, locked on itself, does two jobs: it blocks a second download
 * of the same URL, and it holds the live OkHttp Call so that cancel can abort it. The entry is
 * removed once the stream ends, fails or is cancelled.
 */
package com.lannoro.downloadmarket.tools;

import com.lannoro.downloadmarket.bean.DownloadInfo;
import com.lannoro.foundation.baseclass.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APK downloads of the app market: one at a time per URL, into APK_PATH under the URL's last path segment,
 * resumed from the bytes already there. Progress reaches the observer on the main thread.
 */
public class DownloadManager {

    public static final String APK_PATH = App.getAppStoragePublicDownload();

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Call> calls = new HashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final String url, DownLoadObserver observer) {
        synchronized (calls) {
            if (url == null || calls.containsKey(url)) {
                return;
            }
            // The null placeholder reserves the URL before its Call exists, so a repeated call
            // returns at the containsKey check.
            calls.put(url, null);
        }
        Observable.<DownloadInfo>create(emitter -> {
            DownloadInfo info = new DownloadInfo(url);
            // The file name is the text after the last slash, so a URL ending in /a/app.apk gives
            // app.apk.
            String name = url.substring(url.lastIndexOf('/') + 1);
            info.setFileName(name);
            File file = new File(APK_PATH, name);
            long done = file.exists() ? file.length() : 0;
            // The Range starts at the current file length, and with no file it is bytes=0-, which
            // asks for the whole body.
            Request request = new Request.Builder().url(url).header("Range", "bytes=" + done + "-").build();
            Call call = client.newCall(request);
            synchronized (calls) {
                calls.put(url, call);
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // 206 means the server honoured the Range; any other success code sends the whole
                // body, so the count restarts at zero and the file is overwritten, not appended
                // to.
                boolean resumed = response.code() == 206;
                if (!resumed) {
                    done = 0;
                }
                // The total is the bytes kept plus the body length; for example, 400 kept and 600
                // sent gives 1000.
                info.setTotal(done + response.body().contentLength());
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, resumed)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        info.setProgress(done);
                        emitter.onNext(info);
                    }
                }
                emitter.onComplete();
            } finally {
                // This runs after success, an HTTP error or a cancellation alike, which frees the
                // URL for a new download.
                synchronized (calls) {
                    calls.remove(url);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void cancel(String url) {
        Call call;
        synchronized (calls) {
            call = calls.remove(url);
        }
        if (call != null) {
            call.cancel();
        }
    }
}
