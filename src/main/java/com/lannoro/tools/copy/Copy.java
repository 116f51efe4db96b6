/*
 * Two static helpers that work through a Context. copy puts trimmed text on the system clipboard.
 * checkApkExist asks the PackageManager whether a package is installed.
 */
package com.lannoro.tools.copy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 复制
 */
public class Copy {

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // content must be non-null, because trim() is called on it. Leading and trailing
        // whitespace is dropped before the clip is stored under the label "simple text".
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", content.trim()));
    }

    /**
     * True if the package is installed; a null or empty name gives false.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and the catch turns that into false; flag 0 requests no extra metadata.
            return context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
