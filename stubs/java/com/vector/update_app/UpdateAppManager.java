// Stand-in for update_app (com.vector.update_app, not served by the registry): checks, asks and downloads through the app's HttpManager; only the members this app calls.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.ExceptionHandlerHelper;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * checkNewApp: GETs the update URL through the HttpManager, lets the callback parse the answer and, when there is
 * a newer version, shows a dialog whose button downloads the APK to the target path and opens the installer.
 */
public class UpdateAppManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Builder b;

    private UpdateAppManager(Builder builder) {
        this.b = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        MAIN.post(callback::onBefore);
        b.httpManager.asyncGet(b.updateUrl, b.params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                MAIN.post(() -> {
                    callback.onAfter();
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && bean.isUpdate()) callback.hasNewApp(bean, UpdateAppManager.this);
                    else callback.noNewApp("没有新版本");
                });
            }

            @Override
            public void onError(String error) {
                MAIN.post(() -> {
                    callback.onAfter();
                    callback.noNewApp(error);
                });
            }
        });
    }

    void showDialog(final UpdateAppBean bean) {
        Activity activity = b.activity;
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (d, w) -> download(bean));
        // Whichever label is shown, the negative button here only closes the dialog and records
        // nothing. The library, by contrast, remembers an ignored version and skips it on later
        // checks.
        if (!bean.isConstraint()) dialog.setNegativeButton(b.showIgnoreVersion ? "忽略此版本" : "取消", null);
        dialog.show();
    }

    private void download(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        if (url == null || url.isEmpty()) return;
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.isEmpty() || name.contains("?")) name = "update.apk";
        // Progress, start and error callbacks are left empty in this stub. No download progress is
        // ever shown and a failed download ends silently, unlike the library, which shows the
        // download's progress.
        b.httpManager.download(url, b.targetPath, name, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onResponse(File file) {
                try {
                    b.activity.startActivity(AppUpdateUtils.getInstallAppIntent(b.activity, file));
                } catch (Exception e) {
                    ExceptionHandler handler = ExceptionHandlerHelper.getInstance();
                    if (handler != null) handler.onException(e);
                }
            }

            @Override
            public void onBefore() {
            }
        });
    }

    public static class Builder {
        Activity activity;
        HttpManager httpManager;
        String updateUrl;
        String targetPath;
        Map<String, String> params = new HashMap<>();
        /**
         * Stored but never read in this stub, so the dialog has no top picture as the library's
         * update dialog does.
         */
        int topPic;
        boolean showIgnoreVersion;

        public Builder setActivity(Activity activity) { this.activity = activity; return this; }

        public Builder setHttpManager(HttpManager httpManager) { this.httpManager = httpManager; return this; }

        public Builder setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; return this; }

        public Builder setTargetPath(String targetPath) { this.targetPath = targetPath; return this; }

        public Builder setParams(Map<String, String> params) { this.params = params; return this; }

        public Builder setTopPic(int topPic) { this.topPic = topPic; return this; }

        public Builder showIgnoreVersion() { this.showIgnoreVersion = true; return this; }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new NullPointerException("必要参数不能为空");
            }
            if (targetPath == null) targetPath = activity.getCacheDir().getAbsolutePath();
            return new UpdateAppManager(this);
        }
    }
}
