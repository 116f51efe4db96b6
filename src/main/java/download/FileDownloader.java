package download;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Object-store transfers of one bucket: upload (PUT) a local file under a key, download a URL to a
 * local file. Objects live at urlOf(bucket, key): the back-end's "oss/<bucket>/" when the setting
 * lannoro.server is given, else https://<bucket>.oss.example/. Each transfer runs on its own
 * thread and reports there. Imported also from app.download, app.storage, filetransfer and upload.
 */
public class FileDownloader {
    /** Finished downloads: remote URL -> local path. */
    private static final Map<String, String> finished = new ConcurrentHashMap<>();

    private final String bucket;

    /** The context is not needed here; the callers give it as the OSS client took it. */
    public FileDownloader(Context context, String bucket) {
        this.bucket = bucket;
    }

    public static String urlOf(String bucket, String key) {
        String server = System.getProperty("lannoro.server");
        return (server == null ? "https://" + bucket + ".oss.example/" : server + "oss/" + bucket + "/") + key;
    }

    public void upload(final String key, final String path, final DownloadListener listener) {
        new Thread(() -> {
            String url = urlOf(bucket, key);
            File file = new File(path);
            try (InputStream in = new FileInputStream(file)) {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(file.length());
                try (OutputStream out = c.getOutputStream()) {
                    copy(in, out, file.length(), listener);
                }
                if (c.getResponseCode() / 100 != 2) throw new ClientException("HTTP " + c.getResponseCode() + " for " + url);
                listener.onSuccess(url);
            } catch (ClientException e) {
                listener.onError(e);
            } catch (Exception e) {
                listener.onError(new ClientException(e));
            }
        }).start();
    }

    public void uploadFile(String key, String path, DownloadListener listener) {
        upload(key, path, listener);
    }

    public void download(final String folder, final String name, final String url, final DownloadListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (c.getResponseCode() / 100 != 2) throw new ClientException("HTTP " + c.getResponseCode() + " for " + url);
                File dir = new File(folder);
                dir.mkdirs();
                File target = new File(dir, name);
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out, c.getContentLengthLong(), listener);
                }
                finished.put(url, target.getAbsolutePath());
                listener.onSuccess(target.getAbsolutePath());
            } catch (ClientException e) {
                listener.onError(e);
            } catch (Exception e) {
                listener.onError(new ClientException(e));
            }
        }).start();
    }

    public void downloadFile(String folder, String name, String url, DownloadListener listener) {
        download(folder, name, url, listener);
    }

    /** Reports the finished download of url: its local path, or an error if it has not finished. */
    public void download(String url, DownloadListener listener) {
        String path = finished.get(url);
        if (path == null) {
            listener.onError(new ClientException("not downloaded: " + url));
        } else {
            listener.onSuccess(path);
        }
    }

    public void fetch(String url, DownloadListener listener) {
        download(url, listener);
    }

    public void finishDownload(String url, DownloadListener listener) {
        download(url, listener);
    }

    private static void copy(InputStream in, OutputStream out, long total, DownloadListener listener) throws java.io.IOException {
        byte[] buf = new byte[8192];
        long done = 0;
        int last = -1;
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            done += n;
            int pct = total > 0 ? (int) (done * 100 / total) : 0;
            if (pct != last) listener.onProgress(last = pct);
        }
    }
}
