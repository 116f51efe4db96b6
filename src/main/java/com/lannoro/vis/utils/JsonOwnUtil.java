/*
 * Wraps one shared Gson instance. The bean reader returns null for blank or unparsable text. The
 * list and map readers log failures and return what they collected, possibly empty, never null.
 * toJsonString has no such handling.
 */
package com.lannoro.vis.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON helpers of the Eagvis library (Gson): bean from JSON, bean to JSON, a list of beans and a
 * flat map. Malformed or empty input gives null.
 */
public class JsonOwnUtil {
    private static final Gson gson = new Gson();

    public static <T> T toBeanFromJson(Class<T> clazz, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Elements are converted one at a time, so a failing element ends the loop with the earlier
     * ones kept. Input that is not an array gives an empty list.
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Top-level members as strings (nested objects and arrays as their JSON text). */
    public static Map<String, String> toMapFromJson(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        try {
            Map<String, JsonElement> raw = gson.fromJson(json, new TypeToken<Map<String, JsonElement>>() {
            }.getType());
            for (Map.Entry<String, JsonElement> entry : raw.entrySet()) {
                JsonElement value = entry.getValue();
                // A JSON null stays as a null value under its key; a primitive gives its text,
                // e.g. 5 becomes "5" and true becomes "true".
                map.put(entry.getKey(), value == null || value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
