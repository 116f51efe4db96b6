/*
 * Sits between the file upload and the caller's DownloadListener during an avatar change: progress
 * and upload errors pass straight through, and a finished upload triggers the icon-update request
 * whose reply AvatarSaveCallback handles.
 */
package device.cache;

import com.lannoro.auto.mobile.user.UserBeanV2;

import app.device.UcenterApi;
import download.DownloadListener;
import download.FileDownloader;
import com.alibaba.sdk.android.oss.ClientException;
import http.HttpClient;

class AvatarUploadCallback implements DownloadListener {
    private final MobileUserMgr mobileUserMgr;
    /**
     * Package-private, like userInfo, so AvatarSaveCallback can reach the listener and the updated
     * user.
     */
    final DownloadListener listener;
    final UserBeanV2 userInfo;
    private final String extension;

    public AvatarUploadCallback(MobileUserMgr mobileUserMgr, DownloadListener listener, UserBeanV2 userInfo, String extension) {
        this.mobileUserMgr = mobileUserMgr;
        this.listener = listener;
        this.userInfo = userInfo;
        this.extension = extension;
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
    public void onSuccess(String fileId) {
        UcenterApi.UpdateIcon request = new UcenterApi.UpdateIcon();
        // Rebuilds the same bucket and key that uploadAvatar used; for example, uid 42 and
        // extension png give userimg/42.png.
        String url = FileDownloader.urlOf("sample-img", "userimg/" + userInfo.getUid() + "." + extension);
        userInfo.setUserImg(url);
        request.setAvator(url);
        HttpClient.send(request, new AvatarSaveCallback(this));
    }
}
