package download;

import com.alibaba.sdk.android.oss.ClientException;

/**
 * Progress (0-100) and outcome of one FileDownloader transfer: onSuccess gets the object's URL
 * after an upload, the local file path after a download. Imported also from app.download,
 * app.storage, filetransfer and upload.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onError(ClientException e);

    void onSuccess(String result);
}
