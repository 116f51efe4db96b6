/*
 * HttpManager transport that the update library drives. asyncGet runs the version check on a new
 * thread through API.resultInfo, sending the app's package name and version code. It builds its
 * own address from the lannoro.server property instead of using the url argument. It keeps the
 * parsed UpdateAppMyBean, then notifies the NetCallback and the library callback. download saves
 * the APK through OkGo, and on success persists the bean's VersionMapping so that UpdateApkUtils
 * can offer the install later.
 */
package com.lannoro.pi.assistant.ui.views;

import android.app.Activity;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.assistant.bean.UpdateAppMyBean;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.vis.utils.EagLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppHttpUtil implements HttpManager {

    private Activity activity;
    /**
     * Written in asyncGet's success callback and read in download; null until a check succeeds.
     */
    UpdateAppMyBean updateAppMyBean;
    NetCallback netCallback;
    public UpdateAppHttpUtil(Activity activity, NetCallback netCallback) {
        this.activity = activity;
        this.netCallback=netCallback;
    }
    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // A raw thread per call keeps the request off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                int versionCode = MyUtil.getVersionCode(activity);
                Map<String, Object> m = new HashMap<>();
                String packageName = activity.getPackageName();
                m.put("packageName", packageName);
                m.put("versionCode", versionCode);

                // Uses the "forceUpdate" operation; on success the bean is stored first, then both
                // callbacks run, so a later download sees it.
                API.resultInfo(System.getProperty("lannoro.server", "http://services.updates.example:9090/") + "version/VersionService?wsdl", "forceUpdate",m, new NetCallback() {
                    @Override
                    public void onSucceed(String info) {
                        // Null if the JSON cannot be parsed; download and onSuccess check for
                        // null.
                        updateAppMyBean = JsonOwnUtil.toBeanFromJson(UpdateAppMyBean.class, info);
                        netCallback.onSucceed(info);
                        callBack.onResponse(info);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        EagLog.e("errCode: ",params.toString());
                        // Code and message are joined with no separator, for example 500 and
                        // "timeout" become "500timeout".
                        callBack.onError(errCode + errMsg);
                    }
                });

            }
        }).start();

    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // A cache key is set, but NO_CACHE below means no response is cached.
        PostRequest postRequest = OkGo.post(url).cacheKey("cacheKey").params(params);
        postRequest.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        if (updateAppMyBean != null) {
            // Records the target file, for example "/sdcard/apk" and "app.apk" give
            // "/sdcard/apk/app.apk", the same path UpdateApkUtils later checks.
            updateAppMyBean.getVersionMapping().setDownPathApk(path+"/"+fileName);
        }

        ((PostRequest) OkGo.post(url).tag(this)).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Passes on the fraction (0 to 1) and the total size reported by OkGo.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // String.valueOf yields "null" when the response has no exception.
                callback.onError(String.valueOf(response.getException()));
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The library is notified before the version info is saved.
                callback.onResponse(response.body());

                EsnSharedPreferences esnSharedPreferences = new EsnSharedPreferences(activity, Global.SpName.SysConfig);
                // The mapping is saved only if an earlier check parsed one; commit runs either
                // way.
                if(updateAppMyBean!=null && updateAppMyBean.getVersionMapping()!=null) {
                    esnSharedPreferences.putObject("VersionMapping", updateAppMyBean.getVersionMapping());//成功后保存版本信息
                }
                esnSharedPreferences.commit();


            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // OkGo's start event is reported to the library as onBefore.
                callback.onBefore();
            }
        });
    }
}
