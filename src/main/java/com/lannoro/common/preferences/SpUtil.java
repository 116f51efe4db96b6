package com.lannoro.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.util.SerialCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Small values in one preferences file: strings, string maps (as JSON) and lists (serialized). */
public class SpUtil {

    private static final String NAME = "sp_util";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** "" when nothing is stored under the key. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        sp(context).edit().putString(key, new JSONObject(map).toString()).apply();
    }

    /** An empty map when nothing is stored. */
    public static Map<String, String> getMap(Context context, String key) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(sp(context).getString(key, "{}"));
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.getString(k));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static void putList(Context context, String key, List<?> list) {
        try {
            sp(context).edit().putString(key, SerialCodec.encode(new ArrayList<>(list))).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** null when nothing (readable) is stored; the items must be Serializable. */
    @SuppressWarnings("rawtypes")
    public static List getList(Context context, String key) {
        return SerialCodec.decode(sp(context).getString(key, null));
    }
}
