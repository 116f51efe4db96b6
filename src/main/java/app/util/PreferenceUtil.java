/*
 * Typed values live in one shared file, reached through a given context or, for the no-context
 * string forms, the application context. Each put applies its editor at once, so later reads see
 * the value before the disk write finishes. The list and map forms copy their argument and go
 * through putSerializable, which stores SerialCodec's Base64 text.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lannoro.pi.App;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static access to the app's default preferences file. Objects are kept as strings: putObject as
 * JSON, the Serializable forms (putSerializable, lists, maps) as Base64 of Java serialization.
 */
public class PreferenceUtil {

    /**
     * Uses the same name as the platform's default preferences file, package name plus
     * "_preferences", in private mode, and looks it up on every call.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The no-context forms use the application context.
     */
    public static void putString(String key, String value) {
        putString(App.Companion.getContext(), key, value);
    }

    /**
     * "" when the key was never written.
     */
    public static String getString(String key) {
        return getString2(App.Companion.getContext(), key);
    }

    public static String getString2(Context context, String key) {
        // A missing key gives "" rather than null, so callers cannot tell an unwritten key from an
        // empty string written earlier.
        return preferences(context).getString(key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    /**
     * Stored as Gson JSON text, not the Base64 form, so getSerializable cannot read this key back.
     */
    public static void putObject(Context context, String key, Object value) throws IOException {
        putString(context, key, new Gson().toJson(value));
    }

    public static <T extends Serializable> void putSerializable(Context context, String key, T value) {
        // When encoding fails, the exception is printed and nothing is written, so any earlier
        // value under the key stays.
        try {
            putString(context, key, SerialCodec.encode(value));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static <T extends Serializable> T getSerializable(Context context, String key) {
        // The cast to T is not checked here, so each key must be read with the getter that matches
        // the putter that wrote it.
        return SerialCodec.decode(preferences(context).getString(key, null));
    }

    public static <K extends Serializable, V extends Serializable> void putMap(Context context, String key, Map<K, V> value) {
        // Copied into a HashMap so the stored object is serializable whatever Map was passed; null
        // writes a serialized null, which reads back as null.
        putSerializable(context, key, value == null ? null : new HashMap<>(value));
    }

    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context context, String key) {
        return getSerializable(context, key);
    }

    public static void putList(Context context, String key, List<? extends Serializable> list) {
        putSerializable(context, key, list == null ? null : new ArrayList<>(list));
    }

    public static <E extends Serializable> List<E> getList(Context context, String key) {
        return getSerializable(context, key);
    }

    public static void putArrayList(Context context, String key, ArrayList<? extends Serializable> list) {
        putSerializable(context, key, list);
    }

    public static <E extends Serializable> ArrayList<E> getArrayList(Context context, String key) {
        return getSerializable(context, key);
    }
}
