/*
 * Decides whether apps need updating by comparing their installed version codes with those from
 * the update server, and whether an APK already downloaded to APP_DOUNLOAD_PATH has the expected
 * version name. APK details are read with PackageManager.getPackageArchiveInfo. CheckUpdateThread
 * sends one UserMgr.getAppInfo request per app, one second apart, and records the server's answer
 * on each AppInfo. It waits on a CountDownLatch until every request has answered, then hands the
 * apps whose responses were parsed to the Callback.
 */
package com.lannoro.foundation.util.net;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.AppInfo;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class EagVisAppUpdate {
    private static final String TAG = "EagVisAppUpdate";
    public static String APP_DOUNLOAD_PATH = Environment.getExternalStorageDirectory() + "/Eagvis/download/";
    /**
     * The server base comes from the "lannoro.server" system property when the class loads, with a
     * fixed default.
     */
    public static String ADDRESS_UPDATE = System.getProperty("lannoro.server", "http://update.example/") + "eagvis2/index.php?";

    //包名与应用表名的对应关系
    private static final Map<String, String> appTableList = new HashMap<>();

    static {
        appTableList.put("com.lannoro.vis.services.apcontrolservice", "APControlService2.0");
        appTableList.put("com.lannoro.vis.services.applicationservice", "ApplicationService2.0");
        appTableList.put("com.lannoro.vis.services.communicationservice", "CommunicationService2.0");
        appTableList.put("com.lannoro.bindsevice", "EagBindDevice");
        appTableList.put("com.lannoro.vis.applications.eagvisplayer", "EagMedia");
        appTableList.put("com.lannoro.telephone", "EagPhone");
        appTableList.put("com.eaxin.setting", "EagSettings");
        appTableList.put("com.lannoro.launchergallery", "Launcher2.0");
        appTableList.put("com.lannoro.vis.applications.eagvisresmanager", "EagvisResourceManager");
    }

    public interface Callback {
        void onSuccess(List<AppInfo> list);
    }

    /**
     * 判断app版本
     */
    public static void checkUpdateDownload(AppInfo app) {
        //判断下载包是否已存在
        final String fileName = app.getApkName() + ".apk";//返回设置的文件名称
        final String versionName = app.getNewVersionName();
        // downloaded is true only if the APK file is present and its versionName equals the new
        // version name.
        boolean exists = fileExists(fileName, versionName);
        app.setDownloadl(exists);
    }

    /*判断下载包是否已存在且版本一致*/
    public static boolean fileExists(String newFileName, String newVersion) {
        //判断下载包是否已存在
        File file = new File(APP_DOUNLOAD_PATH, newFileName);
        // A missing file, an archive that cannot be parsed, or an empty version name all give
        // false.
        if (file.exists()) {
            //已存在
            String apkVersionCode = getApkVersionCode(file.getPath());
            if (!TextUtils.isEmpty(apkVersionCode)) {
                //返回文件版本名称
                return apkVersionCode.equals(newVersion);
            }
        }
        //文件版本名 或者版本不一样

        return false;
    }

    /**
     * 安装包图标
     */
    public static Drawable getApkIcon(String filePath) {
        PackageManager pm = App.getContext().getPackageManager();
        // getPackageArchiveInfo returns null when the file is not a readable APK, and the method
        // then returns null.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            Drawable applicationIcon = appInfo.loadIcon(pm);
            return applicationIcon;
        } else {
            return null;
        }
    }

    /**
     * 返回文件版本名称
     */
    public static String getApkVersionCode(String filePath) {
        String version = "";
        PackageInfo info = App.getContext().getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            //包名信息
            ApplicationInfo appInfo = info.applicationInfo;
            //资源路径
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;

            // A null versionName becomes "", so a caller gets "" both for an unreadable archive
            // and for one with no version name.
            version = info.versionName;
            return version == null ? "" : version;
        } else {
            return version;
        }

    }

    private static final String[] service = new String[]{
            "com.lannoro.vis.services.apcontrolservice",
            "com.lannoro.vis.services.applicationservice",
            "com.lannoro.vis.services.communicationservice",
            "com.lannoro.vis",
            "com.lannoro.vis.vehiclelocationservice"
    };

    /**
     * Exact match only: "com.lannoro.vis" matches, but a package that merely starts with it does
     * not unless it is listed.
     */
    public static boolean isEagvisService(String packageName) {
        for (String item : service) {
            if (item.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static class CheckUpdateThread extends Thread {
        private List<AppInfo> list;
        private Callback callback;
        /**
         * A synchronized list, because apps are added from the network callbacks rather than in
         * this thread's loop.
         */
        List<AppInfo> appList = Collections.synchronizedList(new ArrayList<>());
        private final CountDownLatch latch;
        int index = 0;
        String message = "";

        public CheckUpdateThread(List<AppInfo> list, Callback callback) {
            this.list = list;
            this.callback = callback;
            // One count per app; the success path counts down in finally and the failure path
            // counts down directly, so each answered request releases exactly one count.
            this.latch = new CountDownLatch(list.size());
        }

        @Override
        public void run() {
            // After an exception the outer loop runs again, and because index is a field the retry
            // continues from the app that failed instead of starting over.
            while (true) {
                try {
                    // Requests go out one per second; with 3 apps they are sent at about 0, 1 and
                    // 2 s before the thread waits.
                    while (index <= list.size() - 1) {
                        AppInfo app = list.get(index);
                        //获取网络数据
                        UserMgr.getAppInfo(app.getApkPackageName(), new NetCallback() {
                            @Override
                            public void onSucceed(String result) {
                                try {
                                EagLog.i("newClient", "onSucceed: params = " + result);
                                //存在更新
                                String[] appInfo = ResultDataParser.getAppInfo(result);
                                String versionCode = app.getVersionCode();
                                // A non-numeric local or server version code throws here; finally
                                // still counts down, but the app is left out of appList.
                                int vCode = Integer.parseInt(versionCode);
                                // Example: server code 12 against local 10 records the new version
                                // name, and the app is marked for update only if downPath is
                                // non-empty, with the URL built as the fixed host prefix plus that
                                // path.
                                if (Integer.parseInt(appInfo[0]) > vCode) {
                                    app.setNewVersionName(appInfo[2]);
                                    if (!TextUtils.isEmpty(appInfo[1])) { //有下载链接才认为有更新
                                        app.setUpdate(true);
                                        String updateUrl = "http://services.example:9090/" + appInfo[1];
                                        app.setUpdateUrl(updateUrl);
                                    } else {
                                        app.setUpdate(false);
                                    }

                                } else {
                                    //版本号一致
                                    app.setUpdate(false);
                                    // With no newer version, the new version name is set to the
                                    // installed one, so checkUpdateDownload later compares the APK
                                    // against the current version.
                                    app.setNewVersionName(app.getVersionName());
                                }
                                appList.add(app);
                                } finally {
                                    latch.countDown();
                                }
                            }

                            @Override
                            public void onFailure(int code, String failedResult) {
                                latch.countDown();
                            }
                        });
                        Thread.sleep(1000);
                        index++;
                    }
                    // Blocks until every request has answered; an empty list gives a zero latch,
                    // so the callback gets an empty list at once.
                    latch.await();
                    callback.onSuccess(appList);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
