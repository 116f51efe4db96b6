// Stand-in for OkGo (com.lzy.okgo, not served by the registry): POST requests over OkHttp, only the members this app calls.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves the body to folder/fileName (the URL's last segment when fileName is null), reporting progress on the main thread. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String folder;
    private final String fileName;
    private String url;

    public FileCallback(String destFileDir, String destFileName) {
        this.folder = destFileDir;
        this.fileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
        String name = fileName;
        // No Content-Disposition header is read here, unlike OkGo, which takes the file name from
        // it before falling back to the URL.
        if (name == null || name.isEmpty()) {
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        // A null folder throws here, while OkGo falls back to a download folder on external
        // storage.
        File dir = new File(folder);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, name);
        okhttp3.ResponseBody body = response.body();
        Progress progress = new Progress();
        progress.totalSize = body == null ? -1 : body.contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = body == null ? new java.io.ByteArrayInputStream(new byte[0]) : body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            long last = 0;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - last > 300) {
                    last = now;
                    post(main, progress);
                }
            }
        }
        if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
        post(main, progress);
        return file;
    }

    private void post(Handler main, Progress p) {
        final Progress copy = new Progress();
        copy.currentSize = p.currentSize;
        copy.totalSize = p.totalSize;
        copy.fraction = p.totalSize > 0 ? (float) p.currentSize / p.totalSize : 0f;
        main.post(() -> downloadProgress(copy));
    }
}
