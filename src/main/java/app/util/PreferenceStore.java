package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.Serializable;

import app.config.AppConstants;

/**
 * One SharedPreferences file per AppConstants.CacheKey. Each put is applied at once;
 * commitChanges writes everything to disk synchronously.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, AppConstants.CacheKey cacheKey) {
        preferences = context.getSharedPreferences(cacheKey.toString(), Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never written.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * A value that cannot be serialized is not stored.
     */
    public void putSerializable(String key, Serializable value) {
        try {
            preferences.edit().putString(key, SerialCodec.encode(value)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Serializable getSerializable(String key) {
        return SerialCodec.decode(preferences.getString(key, null));
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean commitChanges() {
        return preferences.edit().commit();
    }
}
