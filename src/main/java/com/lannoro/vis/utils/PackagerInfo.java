/*
 * Reads package-manager data, both for this app's own package and for every launchable app.
 * getPackageInfo and getVersionName use the context's own package. queryApp and both getAllApp
 * overloads work on the activities that answer MAIN with the LAUNCHER category. queryApp returns
 * the first entry whose package matches, which MapUtils uses to find an activity to start, and the
 * varargs getAllApp removes the listed packages from a new copy of that list.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PackagerInfo {


    private static final String TAG = "PackagerInfo";

    /**
     * 获取安装包信息
     * @param context
     * @return
     */
    private static PackageInfo getPackageInfo(Context context) {

        PackageInfo info=null;
        try {
            // Any failure, including a package that is not found, is printed, and null is
            // returned.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return info;
    }

    /**
     * 获取安装包的版本号
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {

        return getPackageInfo(context).versionName;
    }

    /**
     * 查询程序信息
     *
     * @param context    应用程序上下文
     * @param sPackageID 应用程序包名
     * @return 应用程序信息, 如果未找到则返回null
     */
    public static ResolveInfo queryApp(@NonNull Context context, @NonNull String sPackageID) {
        // Scans launcher entries in order: a package with several launcher activities yields only
        // the first, and no match gives null.
        List<ResolveInfo> tmpAppInfos = getAllApp(context);
        for (int i = 0; i < tmpAppInfos.size(); i++) {
            ResolveInfo tmpAppInfo = tmpAppInfos.get(i);
            if (sPackageID.equals(tmpAppInfo.activityInfo.packageName)) {
                return tmpAppInfo;
            }
        }
        return null;
    }

    /**
     * 查询所有应用程序信息
     * Intent.ACTION_MAIN,查询有主界面的程序
     * Intent.CATEGORY_LAUNCHER,加载手机上全部程序
     *
     * @param context 应用程序上下文
     * @return 应用程序信息列表
     */
    @NonNull
    public static List<ResolveInfo> getAllApp(@NonNull Context context) {
        List<ResolveInfo> result = new ArrayList<>();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Copied into a new ArrayList so callers, such as the filtering overload, can remove
        // entries.
        result.addAll(context.getPackageManager().queryIntentActivities(intent, 0));

        return result;
    }

    /**
     * 从所有应用程序中排除指定包名程序
     * @param context     应用上下文
     * @param sFilterList 指定的包名列表
     * @return
     */
    @NonNull
    public static List<ResolveInfo> getAllApp(@NonNull Context context, @NonNull String... sFilterList) {
        List<ResolveInfo> result = getAllApp(context);

        for (String sPkg : sFilterList) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).activityInfo.packageName.equals(sPkg)) {
                    // Stepping i back after a removal re-checks the entry that slid into that
                    // slot; for example, [a, b, b, c] filtered by b removes both b entries and
                    // leaves [a, c].
                    result.remove(result.get(i));
                    i--;
                }
            }
        }

        return result;
    }
}
