/*
 * Handles the reply to the icon-update request that AvatarUploadCallback sends, finishing an
 * avatar change by saving the user info and notifying the caller's listener.
 */
package device.cache;

import com.lannoro.auto.mobile.user.UserSPAdapter;

import app.webservice.ResultCallback;

class AvatarSaveCallback implements ResultCallback {
    private final AvatarUploadCallback avatarUploadCallback;

    public AvatarSaveCallback(AvatarUploadCallback avatarUploadCallback) {
        this.avatarUploadCallback = avatarUploadCallback;
    }

    @Override
    public void onFailure(int code, String message) {
        // A server rejection reaches the listener as onError(null); the code and message are not
        // passed on.
        avatarUploadCallback.listener.onError(null);
    }

    @Override
    public void onSucceed(Object result) {
        try {
            // A failure to save is only printed, and onSuccess below still reports the new image
            // URL.
            UserSPAdapter.save(avatarUploadCallback.userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        avatarUploadCallback.listener.onSuccess(avatarUploadCallback.userInfo.getUserImg());
    }
}
