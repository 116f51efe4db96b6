/*
 * Adapts upload events for a device image to the caller's listener. Progress and errors pass
 * straight through, but on success the image URL is first recorded on the server through
 * DeviceApi, and ImageUrlCallback sends the final onSuccess.
 */
package device.cache;

import app.device.DeviceApi;
import download.DownloadListener;
import download.FileDownloader;
import com.alibaba.sdk.android.oss.ClientException;

public class ImageUploadListener implements DownloadListener {

    private final CarDeviceCache cache;
    public final DownloadListener listener;
    public final String deviceId;

    public ImageUploadListener(CarDeviceCache cache, DownloadListener listener, String deviceId) {
        this.cache = cache;
        this.listener = listener;
        this.deviceId = deviceId;
    }

    @Override
    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    @Override
    public void onError(ClientException e) {
        listener.onError(e);
    }

    @Override
    public void onSuccess(String result){
        // The upload result string is ignored; the URL is rebuilt from the same bucket and key
        // that doUploadImage uploaded to.
        String url = FileDownloader.urlOf("sample-img", "deviceimg/" + deviceId + ".jpg");
        DeviceApi.getInstance().updateDeviceImgAlias(deviceId, url,
                new ImageUrlCallback(this, url));
    }
}
