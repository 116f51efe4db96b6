// Stand-in for MMKV (com.tencent:mmkv is served, but its native library cannot load on the JVM under Robolectric): would be backed by SharedPreferences; the app only calls initialize.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static Context appContext;

    /** Remembers the application context and returns the folder the key-value files live under. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
