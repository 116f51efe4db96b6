/*
 * Completes a logout: once the server accepts it, local session data is cleared and the caller is
 * told; on failure nothing local changes.
 */
package device.cache;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.mq.MqClient;

import api.ApiCallback;
import app.webservice.ResultCallback;

class LogoutCallback implements ResultCallback {
    private final MobileUserMgr mobileUserMgr;
    private final ApiCallback callback;

    public LogoutCallback(MobileUserMgr mobileUserMgr, ApiCallback callback) {
        this.mobileUserMgr = mobileUserMgr;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    @Override
    public void onSucceed(Object result) {
        // Acts on the current getInstance() manager, clearing its cached and stored account before
        // the user info is wiped and the message client is closed.
        MobileUserMgr.getInstance().saveLoginAccount(null);
        UserSPAdapter.clearUserInfo();
        MqClient.getInstance().close();
        if (callback != null) {
            callback.onSucceed(result.toString());
        }
    }
}
