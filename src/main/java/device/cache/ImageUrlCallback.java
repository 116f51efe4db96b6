/*
 * Finishes an image upload once the server has stored the URL: it updates the stored default
 * device when that is the uploaded one, then reports the URL to the caller's listener.
 */
package device.cache;

import com.lannoro.pi.App;
import com.lannoro.vis.entity.AutoDeviceEty;

import api.ApiCallback;

public class ImageUrlCallback implements ApiCallback {

    private final ImageUploadListener uploadListener;
    private final String imageUrl;

    public ImageUrlCallback(ImageUploadListener uploadListener, String imageUrl) {
        this.uploadListener = uploadListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The listener receives onError with null, so it must handle a missing exception.
        uploadListener.listener.onError(null);
    }

    @Override
    public void onSucceed(String json) {
        CarDeviceCache cache = CarDeviceCache.getInstance();
        AutoDeviceEty ety = cache.getDefaultDevice(App.Companion.getContext2());
        if(ety != null){
            // Only the stored default device's copy is refreshed, and deviceId must be non-null
            // for equals.
            if(uploadListener.deviceId.equals(ety.getId())){
                ety.setImageUrl(imageUrl);
                CarDeviceCache.getInstance().saveDefaultDevice(App.Companion.getContext2(), ety);
            }
        }
        uploadListener.listener.onSuccess(imageUrl);
    }
}
