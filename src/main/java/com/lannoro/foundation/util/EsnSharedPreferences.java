/*
 * Every read goes straight to the one SharedPreferences file opened in the constructor. Each put
 * or delete opens a new editor and applies it, so the value is visible at once while disk writing
 * happens in the background.
 */
package com.lannoro.foundation.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoro.environment.Global;

import app.util.SerialCodec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences file named after a Global.SpName or a given name. Each put is written at once; objects and lists are kept as
 * Base64 of their Java serialization.
 */
public class EsnSharedPreferences {

    private final SharedPreferences preferences;

    public EsnSharedPreferences(Context context, Global.SpName name) {
        this(context, name, Context.MODE_PRIVATE);
    }

    public EsnSharedPreferences(Context context, Global.SpName name, int mode) {
        // The file name is name.toString(), so anything that changes that text opens a different
        // file.
        preferences = context.getSharedPreferences(name.toString(), mode);
    }

    public EsnSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    /**
     * This commits a new, empty editor, so it writes nothing of its own; an editor taken from
     * edit() needs its own commit or apply.
     */
    public boolean commit() {
        return preferences.edit().commit();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void delete(String key) {
        preferences.edit().remove(key).apply();
    }

    public void putObject(String key, Object value) {
        // A null value removes the key instead of storing an encoded null.
        if (value == null) {
            delete(key);
            return;
        }
        try {
            // A value that is not Serializable fails the cast; the exception is printed, nothing
            // is stored and any older value stays.
            putString(key, SerialCodec.encode((Serializable) value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getObject(String key) {
        return SerialCodec.decode(getString(key));
    }

    public <T> void putList(String key, List<T> list) {
        // Copying into an ArrayList gives a Serializable list whatever List type is passed in, for
        // example a subList view.
        putObject(key, list == null ? null : (Serializable) new ArrayList<T>(list));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = getObject(key);
        // A missing key, or a stored value that is not a list, gives null rather than an empty
        // list, and the element types are not checked.
        return value instanceof List ? (List<T>) value : null;
    }
}
