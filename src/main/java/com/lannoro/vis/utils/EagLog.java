/*
 * Wraps android.util.Log so that messages are written only while the app's ApplicationInfo is
 * marked debuggable. Each level method asks isDebug. When that returns false it calls noticeLog,
 * which logs a fixed notice once and sets ISNOTICE. After that, isDebug returns false for the rest
 * of the process, even in a debuggable build.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.lannoro.vis.car.EagvisApplication;

/**
 * 日志输出类
 *
 *
 */
public final class EagLog {

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    /**
     * Returns false if reading the flags throws.
     */
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }

    private static boolean isDebug() {
        // Once the notice has been logged, logging stays off for the whole process.
        if (ISNOTICE > 0)
            return false;

        EagvisApplication mApp = EagvisApplication.getInstance();
        // Calls made before the application instance exists count as non-debug and trigger the
        // notice.
        if (mApp == null)
            return false;
        else
            return EagLog.isApkDebugable(mApp);
    }

    public static void println(String tag, String msg) {
        if (isDebug()) {
            // println and wtf also pass the tag through createMessage, which returns it unchanged.
            Log.println(Log.INFO, createMessage(tag), createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug()) {
            Log.v(tag, createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug()) {
            Log.w(tag, createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    public static void wtf(String tag, String msg) {
        if (isDebug()) {
            Log.wtf(createMessage(tag), createMessage(msg));
        } else {
            noticeLog(tag);
        }
    }

    private static String createMessage(String msg) {
        return msg;
    }

    /**
     * Stays 0 until noticeLog has run once; access is not synchronized.
     */
    private static int ISNOTICE = 0;

    private static void noticeLog(String tag) {
        // The notice is logged under the first caller's tag and only on the first non-debug call.
        if (ISNOTICE == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Eagvis 提醒：").append(System.getProperty("line.separator"));
            sb.append("Eagvis 系列的所有应用，在正式版本发布时，均不显示 Log 信息。").append(System.getProperty("line.separator"));
            sb.append("如需使用 Log 信息，请联系蓝海官方服务工程师。电话：400 000 0000；网站：vendor.example");
            Log.i(tag, sb.toString());
            ISNOTICE = 1;
        }
    }

}
