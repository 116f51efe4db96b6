package com.lannoro.common.utils;

import android.content.Context;

/**
 * Keeps the remembered account ({"username","password"} JSON) DES-encrypted on the device:
 * getDeviceId stores it, getUniqueID returns the stored cipher text ("" when none).
 */
public class LannoroDevice {

    private static final String PREFS = "lannoro_device";
    private static final String KEY = "uniqueID";

    public static void getDeviceId(String account, Context context) {
        try {
            String value = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(account);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUniqueID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
