/*
 * Holds one app's name, version, download URL, icon and package, plus UI state such as a progress
 * bar and a downloading flag, and can be passed between components as a Parcel. checkUpdate finds
 * its state in three steps: it looks up the local file path recorded for updateURL in the
 * FINISH_APP preference map, reads that archive through apkInfo, and compares version codes. The
 * result is one of the three STATE_ constants. isUpdate recomputes it on every call, while the
 * state field set by setUpdate only travels through the parcel.
 */
package com.lannoro.pi.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.common.preferences.SpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * Only the eight string fields and state are parceled; isDownload, appIcon, progressBar and index
 * do not survive a trip through a Parcel.
 */
public class AppInfo implements Serializable , Parcelable {

    public static final int STATE_UPDATE = 1;// app可更新状态
    public static final int STATE_NONE = 2;// app没有安装
    public static final int STATE_NOT = 3;// 远程版本比本地版本低 或服务端版本错误

    private String appTable;
    private boolean isDownload; // 是否正在下载
    private String appName;
    private String appVersionName;
    private String appVersionCode;
    private String remoteVersion;
    private String updateURL;
    private Drawable appIcon;
    private String iconUrl;
    private String packageName;
    private ProgressBar progressBar;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getRemoteVersion() {
        return remoteVersion;
    }

    public void setRemoteVersion(String remoteVersion) {
        this.remoteVersion = remoteVersion;
    }

    public String getUpdateURL() {
        return updateURL;
    }

    public void setUpdateURL(String updateURL) {
        this.updateURL = updateURL;
    }


    public String getAppTable() {
        return appTable;
    }

    public void setAppTable(String appTable) {
        this.appTable = appTable;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appTable='" + appTable + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                ", remoteVersion='" + remoteVersion + '\'' +
                ", updateURL='" + updateURL + '\'' +
                ", appIcon=" + appIcon +
                ", iconUrl='" + iconUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one method but not the other shifts every later value.
     */
    protected AppInfo(Parcel in) {
        appTable = in.readString();
        appName = in.readString();
        appVersionName = in.readString();
        appVersionCode = in.readString();
        remoteVersion = in.readString();
        updateURL = in.readString();
        iconUrl = in.readString();
        packageName = in.readString();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appTable);
        dest.writeString(appName);
        dest.writeString(appVersionName);
        dest.writeString(appVersionCode);
        dest.writeString(remoteVersion);
        dest.writeString(updateURL);
        dest.writeString(iconUrl);
        dest.writeString(packageName);
        dest.writeInt(state);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild AppInfo instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public AppInfo() {
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }


    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Ignores the stored state and returns a fresh checkUpdate result, so each call reads
     * preferences and the file system again.
     */
    public int isUpdate()
    {
        return checkUpdate();
    }

    /**
     * Only writes the state field, which writeToParcel reads back; nothing else in this class uses
     * it.
     */
    public void setUpdate(int update){
        this.state=update;
    }

    private int index;
    private int state;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns STATE_NOT when appName is null or empty, or when any step throws, for example on a
     * non-numeric version code or a null packageName once an archive is found. Returns STATE_NONE
     * when no matching archive is found; otherwise it compares this object's appVersionCode with
     * the archive's. Example: appVersionCode "12" and an archive with version code 10 give
     * STATE_UPDATE; equal codes give STATE_NOT.
     */
    public int checkUpdate() {
        boolean isInstalled = false;// 是否已经安装
        boolean isUpDate = false;// 是否能更新

        try {
            if (appName != null && !TextUtils.isEmpty(appName)) {
                AppInfo AppInfo = null;
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) SpUtil
                        .getMap(App.getContext(), "FINISH_APP");
                if (map != null) {
                    // The key is this app's updateURL and the value is used as a path on disk, so
                    // a download that was never recorded, or whose file is gone, yields no
                    // archive.
                    String app_path = map.get(updateURL);
                    if (app_path != null && new File(app_path).exists()) {
                        AppInfo = apkInfo(app_path, App.getContext());
                    }
                }
                // isInstalled here means a readable archive with the same package name exists, not
                // that the package is installed on the device.
                if (AppInfo != null) {
                    // An unreadable archive comes back with a null package name, so equals fails
                    // and the result falls through to STATE_NONE.
                    if (packageName.equals(AppInfo.getPackageName())) {
                        isInstalled = true;
                        int local = Integer.parseInt(AppInfo.getAppVersionCode());
                        int remote = Integer.valueOf(appVersionCode);
                        if (remote > local) {
                            isUpDate = true;
                        }
                    }
                }
            } else {
                return STATE_NOT;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return STATE_NOT;
        }

        if (!isInstalled) {
            return STATE_NONE;
        }

        return  isUpDate ? STATE_UPDATE : STATE_NOT;
    }

    // 通过程序安装包的绝对路径，获取程序的名称、包名和版本
    public AppInfo apkInfo(String absPath, Context context) {
        // Never returns null: if the archive can't be parsed or an exception occurs, the returned
        // object stays empty or only partly filled.
        AppInfo AppInfo = new AppInfo();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageArchiveInfo(absPath,
                    PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                ApplicationInfo appInfo = pInfo.applicationInfo;
                // Pointing both source dirs at the archive lets getApplicationLabel load the label
                // from the uninstalled file's resources.
                appInfo.sourceDir = absPath;
                appInfo.publicSourceDir = absPath;

                String appName = pm.getApplicationLabel(appInfo).toString();
                AppInfo.setAppName(appName);
                AppInfo.setPackageName(appInfo.packageName);
                AppInfo.setAppVersionName(pInfo.versionName);
                // versionCode is stored as a decimal string, which checkUpdate parses back with
                // Integer.parseInt.
                AppInfo.setAppVersionCode(pInfo.versionCode + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AppInfo;
    }
}
