package device.cache;

import com.lannoro.auto.mobile.user.UserBeanV2;

import app.device.UcenterApi;
import app.download.DownloadListener;
import app.exception.ClientException;
import app.http.HttpClient;

class AvatarUploadCallback implements DownloadListener {
    private final MobileUserMgr mobileUserMgr;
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
    public void onFailure(ClientException e) {
        listener.onFailure(e);
    }

    @Override
    public void onSuccess(String fileId) {
        UcenterApi.UpdateIcon request = new UcenterApi.UpdateIcon();
        String url = "https://sample-img.oss.example/userimg/" + userInfo.getUid() + "." + extension;
        userInfo.setUserImg(url);
        request.setAvator(url);
        HttpClient.send(request, new AvatarSaveCallback(this));
    }
}
