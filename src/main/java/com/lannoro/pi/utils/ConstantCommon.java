package com.lannoro.pi.utils;

public class ConstantCommon {
    /**
     * These are fixed external-storage paths, and the APK path lies inside ADDRESS_APK_DIR.
     */
    public static String ADDRESS_APK =  "/sdcard/LannoroPI/LannoroPI.apk";
    public static String ADDRESS_APK_DIR =  "/sdcard/LannoroPI/";
}
