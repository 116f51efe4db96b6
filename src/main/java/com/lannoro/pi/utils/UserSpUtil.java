/*
 * Thin static layer over PreferenceUtil that scopes each value to the signed-in user by prefixing
 * its key with the user id. Every getter and setter takes the app context from App and its key
 * from getKey, so values written under one user are not seen under another. The agreement flag is
 * the exception: it lives in the SysConfig store under a fixed key, so all users share it.
 */
package com.lannoro.pi.utils;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.App;

import app.config.AppConstants;
import app.util.PreferenceStore;
import app.util.PreferenceUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserSpUtil {

    /**
     * Unlike putObject, this takes any Object and lets PreferenceUtil's IOException reach the
     * caller.
     */
    public static void put(String key, Object object) throws IOException {
        PreferenceUtil.putObject(App.Companion.getContext2(), getKey(key), object);
    }

    public static <T extends Serializable> T getObject(String key) {
        return PreferenceUtil.getSerializable(App.Companion.getContext2(), getKey(key));
    }

    public static void putString(String key, String value) {
        PreferenceUtil.putString(App.Companion.getContext2(), getKey(key), value);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceUtil.putBoolean(App.Companion.getContext2(), getKey(key), value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceUtil.getBoolean2(App.Companion.getContext2(), getKey(key), defaultValue);
    }

    public static void putInt(String key, int value) {
        PreferenceUtil.putInt(App.Companion.getContext2(), getKey(key), value);
    }

    public static int getInt(String key, int defaultValue) {
        return PreferenceUtil.getInt2(App.Companion.getContext2(), getKey(key), defaultValue);
    }

    public static void putLong(String key, long value) {
        PreferenceUtil.putLong(App.Companion.getContext2(), getKey(key), value);
    }

    public static long getLong(String key, long defaultValue) {
        return PreferenceUtil.getLong2(App.Companion.getContext2(), getKey(key), defaultValue);
    }

    public static <K extends Serializable, V extends Serializable> void putMap(String key, Map<K, V> value) {
        PreferenceUtil.putMap(App.Companion.getContext2(), getKey(key), value);
    }

    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(String key) {
        return PreferenceUtil.getMap(App.Companion.getContext2(), getKey(key));
    }

    public static void putList(String key, List<? extends Serializable> list) {
        PreferenceUtil.putList(App.Companion.getContext2(), getKey(key), list);
    }

    public static <E extends Serializable> List<E> getList(String key) {
        return PreferenceUtil.getList(App.Companion.getContext2(), getKey(key));
    }

    /**
     * putList2 and getList2 use PreferenceUtil's ArrayList methods, separate from the List methods
     * behind putList and getList.
     */
    public static void putList2(String key, ArrayList<? extends Serializable> list) {
        PreferenceUtil.putArrayList(App.Companion.getContext2(), getKey(key), list);
    }

    public static <E extends Serializable> ArrayList<E> getList2(String key) {
        return PreferenceUtil.getArrayList(App.Companion.getContext2(), getKey(key));
    }

    /**
     * Two string readers: this one leaves the missing-value result to PreferenceUtil.getString2,
     * while the other passes a default through getStringOrDefault.
     */
    public static String getString(String key) {
        return PreferenceUtil.getString2(App.Companion.getContext2(), getKey(key));
    }

    public static <T extends Serializable> void putObject(String key, T object) {
        PreferenceUtil.putSerializable(App.Companion.getContext2(), getKey(key), object);
    }
    public static String getString(String key, String defaultValue) {
        return PreferenceUtil.getStringOrDefault(App.Companion.getContext2(), getKey(key),defaultValue);
    }
    /**
     * 是否已同意协议
     */
    public static boolean isAgreementProtocols() {
        // Read, set and cleared in the SysConfig store rather than through getKey, so the answer
        // does not depend on which user is signed in.
        PreferenceStore store = new PreferenceStore(App.Companion.getContext2(), AppConstants.CacheKey.SysConfig);
        return store.getBoolean("isAgreementLannoro", false);
    }

    public static void agreementProtocols() {
        PreferenceStore store = new PreferenceStore(App.Companion.getContext2(), AppConstants.CacheKey.SysConfig);
        store.putBoolean("isAgreementLannoro", true);
        // Both writers call commitChanges after putBoolean; a new writer should do the same.
        store.commitChanges();
    }

    public static void resetAgreementProtocolsFlag() {
        PreferenceStore store = new PreferenceStore(App.Companion.getContext2(), AppConstants.CacheKey.SysConfig);
        store.putBoolean("isAgreementLannoro", false);
        store.commitChanges();
    }

    /**
     * Builds the scoped key as uid, underscore, key: uid 42 and key "token" give "42_token". With
     * no user info every key becomes the same empty string, so values stored then are not kept
     * apart.
     */
    private static String getKey(String key) {
        UserBean userInfo = UserSPAdapter.getUserInfo();
        if (userInfo != null) {
            return userInfo.getUid() + "_" + key;
        }
        return "";
    }
}
