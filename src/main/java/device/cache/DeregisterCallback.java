/*
 * Relays the reply to the deregister request to the caller's ApiCallback; it clears no local
 * account data itself.
 */
package device.cache;

import api.ApiCallback;
import app.webservice.ResultCallback;

class DeregisterCallback implements ResultCallback {
    private final MobileUserMgr mobileUserMgr;
    private final ApiCallback callback;

    public DeregisterCallback(MobileUserMgr mobileUserMgr, ApiCallback callback) {
        this.mobileUserMgr = mobileUserMgr;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        // Both outcomes are skipped when no callback was given; success hands over the result's
        // string form.
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    @Override
    public void onSucceed(Object result) {
        if (callback != null) {
            callback.onSucceed(result.toString());
        }
    }
}
