/*
 * Converts between JSON text and Java objects using Gson; a shared instance handles single
 * objects, and list parsing walks a top-level array element by element.
 */
package com.lannoro.pi.sina.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Google Json 工具类
 */

public class GsonUtil {

    private static Gson mGson = new Gson();

    public static Object stringToObject(String strResult, Class cls) {
        return mGson.fromJson(strResult, cls);
    }

    public static <T> String objectToString(T t) {
        return mGson.toJson(t);
    }

    public static <T> ArrayList<T> stringToList(String jsonString, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> mList = new ArrayList<T>();
        // Anything but a top-level JSON array fails here; each element becomes one cls instance,
        // kept in array order.
        JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            mList.add(gson.fromJson(elem, cls));
        }
        return mList;
    }

}
