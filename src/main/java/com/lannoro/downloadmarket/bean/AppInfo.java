/*
 * Holds one app's local and remote version data for a download list and works out whether a
 * downloaded package should be offered as an upgrade. apkInfo reads the name, package and version
 * from an APK file through PackageManager. checkUpdate finds the file recorded for this entry's
 * update URL in the "FINISH_APP" preference map, parses it with apkInfo and compares version codes
 * to pick one of the three STATE constants. Parcelable support carries the string fields and
 * state; the icon, progress bar, index and download flag are not written to the parcel.
 */
package com.lannoro.downloadmarket.bean;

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

public class AppInfo implements Serializable, Parcelable {
    public static final int STATE_UPDATE = 1; //需要升级，彩色状态
    public static final int STATE_NONE = 2; //不需要升级，灰色状态
    public static final int STATE_NOT = 3; //安装失败 无此文件,可以重新安装一次
    /**
     * Rebuilds an entry through the Parcel constructor, which reads the fields in the same order
     * that writeToParcel writes them.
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
    private int index; //标记安装进度监听
    private String appTable;
    private String appName;
    private String appVersionName;
    private String appVersionCode;
    private String remoteVersion;
    private String updateURL;
    private Drawable appIcon;
    private String iconUrl;
    private String packageName;
    /**
     * Set through setUpdate and carried through the parcel; isUpdate does not read it but
     * recomputes the result.
     */
    private int state;
    private boolean isDownload;
    /**
     * A view held per entry, kept out of the parcel.
     */
    private ProgressBar progressBar;

    public AppInfo() {

    }

    /**
     * Changing the read order here without changing writeToParcel would shift every later field.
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

    /**
     * Does not use this instance: it always returns a new AppInfo, whose fields stay null when the
     * archive cannot be parsed or an exception is thrown.
     */
    public AppInfo apkInfo(String apkPath, Context context) {
        AppInfo appInfo = new AppInfo();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfos = info.applicationInfo;
                // Pointing both source paths at the archive lets getApplicationLabel load the
                // label from the file instead of from an installed package.
                appInfos.sourceDir = apkPath;
                appInfos.publicSourceDir = apkPath;
                appInfo.setAppName(pm.getApplicationLabel(appInfos).toString());// 得到应用名
                appInfo.setPackageName(appInfos.packageName); // 得到包名
                appInfo.setAppVersionName(info.versionName);
                // Stored as a decimal string, e.g. version code 12 becomes "12", which checkUpdate
                // parses back to an int.
                appInfo.setAppVersionCode(info.versionCode + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * Returns STATE_NONE when no downloaded archive with this package name is found. It returns
     * STATE_UPDATE when such an archive has a lower version code than appVersionCode. Otherwise it
     * returns STATE_NOT: for an empty appName, an equal or higher archive version, or any
     * exception, such as a non-numeric version code or a null packageName once an archive was
     * read.
     */
    public int checkUpdate() {
        try {
            if (appName != null && !TextUtils.isEmpty(appName)) {
                AppInfo apkInfo = null;
                // 检测APK是否已下载安装成功
                boolean z = false;
                // Map from update URL to the local path of a finished download; only a path whose
                // file still exists is parsed.
                Map installPath = SpUtil.getMap(App.getContext(), "FINISH_APP");
                if (installPath != null) {
                    String path = (String) installPath.get(this.updateURL);
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            apkInfo = apkInfo(path, App.getContext());
                        }
                    }
                }
                // apkInfo never returns null, so an unparseable file reaches this check with a
                // null package name and fails the equals test.
                if (apkInfo != null && packageName.equals(apkInfo.getPackageName())) {
                    z = true;
                    // Example: appVersionCode "12" against an archive at 10 gives STATE_UPDATE; an
                    // archive at 12 or higher falls through with z true and ends as STATE_NOT.
                    if (Integer.valueOf(appVersionCode) > Integer.parseInt(apkInfo.getAppVersionCode())) {
                        return STATE_UPDATE;
                    }
                }
                if (!z) return STATE_NONE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return STATE_NOT;
        }
        return STATE_NOT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppTable() {
        return appTable;
    }

    public void setAppTable(String appTable) {
        this.appTable = appTable;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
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

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    /**
     * Runs the full file lookup on every call instead of returning state.
     */
    public int isUpdate() {
        return checkUpdate();
    }

    /**
     * Only writes state, which checkUpdate does not read.
     */
    public void setUpdate(int state) {
        this.state = state;
    }

    /**
     * Leaves out index, state, the download flag and the progress bar.
     */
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
     * Order must match the Parcel constructor.
     */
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
}
