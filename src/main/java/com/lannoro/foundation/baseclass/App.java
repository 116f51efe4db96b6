package com.lannoro.foundation.baseclass;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the modular "assistant" classes (pi.assistant, pi.user and their modules). They read the
 * application context, the device id, the app's storage folders and the permission helper from here. Under
 * com.lannoro.pi.App this class is not instantiated, so the context then comes from the running EagvisApplication.
 */
public class App extends Application {

    private static Context context;
    public static String LOCAL_DEVICE_ID;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        if (context == null && EagvisApplication.getInstance() != null) {
            context = EagvisApplication.getInstance().getApplicationContext();
        }
        if (context != null && LOCAL_DEVICE_ID == null) {
            try {
                LOCAL_DEVICE_ID = EagDevice.getDeviceId(context);
            } catch (Exception e) {
                traceException(App.class, e);
            }
        }
        return context;
    }

    /** Private cache folder of the app, with a trailing separator. */
    public static String getAppStorageCache() {
        return folder(getContext().getCacheDir(), "");
    }

    /** Cache folder other apps (the share target, the car push) can reach, with a trailing separator. */
    public static String getAppStoragePublicCache() {
        File dir = getContext().getExternalCacheDir();
        return folder(dir != null ? dir : getContext().getCacheDir(), "");
    }

    /** Folder that received files are copied into, with a trailing separator. */
    public static String getAppStoragePublicDownload() {
        File dir = getContext().getExternalFilesDir("Download");
        return folder(dir != null ? dir : getContext().getFilesDir(), dir != null ? "" : "Download");
    }

    private static String folder(File base, String child) {
        File dir = child.isEmpty() ? base : new File(base, child);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static void traceException(Class<?> where, Throwable e) {
        Log.e(where.getSimpleName(), String.valueOf(e), e);
    }

    /** Asks for those of the permissions that are not granted yet. */
    public static void checkSelfPermission(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }
}
