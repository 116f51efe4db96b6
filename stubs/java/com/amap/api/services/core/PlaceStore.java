// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): the search server's data, read from a setting; not an AMap class.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The places the search stand-ins search: the SharedPreferences setting {@link #SETTINGS}, key "places", a JSON array
 * of objects with "name", "address", "city", "latitude", "longitude" (numbers or strings). No setting: no places.
 */
public final class PlaceStore {
    public static final String SETTINGS = "amap_places";

    private PlaceStore() {}

    /** Every place in the setting, in its order; the id is its position ("place-0", ...). */
    public static List<PoiItem> places(Context context) {
        List<PoiItem> list = new ArrayList<>();
        if (context == null) return list;
        String json = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString("places", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem item = new PoiItem("place-" + i, new LatLonPoint(o.getDouble("latitude"), o.getDouble("longitude")),
                        o.optString("name"), o.optString("address"));
                item.setCityName(o.optString("city"));
                list.add(item);
            }
        } catch (Exception e) {
            android.util.Log.w("PlaceStore", "setting " + SETTINGS + " is not a JSON array of places: " + e);
        }
        return list;
    }

    /** Places whose name or address holds the keyword (all for an empty one), in the city when one is named. */
    public static List<PoiItem> search(Context context, String keyword, String city) {
        List<PoiItem> found = new ArrayList<>();
        String k = lower(keyword);
        for (PoiItem item : places(context)) {
            if ((k.isEmpty() || lower(item.getTitle()).contains(k) || lower(item.getSnippet()).contains(k)) && inCity(item, city)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Only the places within radius metres of center, nearest first (no center: unchanged). */
    public static List<PoiItem> within(List<PoiItem> items, LatLonPoint center, double radius) {
        if (center == null) return items;
        List<PoiItem> near = new ArrayList<>();
        for (PoiItem item : items) {
            if (metres(center, item.getLatLonPoint()) <= radius) near.add(item);
        }
        Collections.sort(near, Comparator.comparingDouble(item -> metres(center, item.getLatLonPoint())));
        return near;
    }

    /** One page (pageNum 0 and 1 both give the first) of pageSize items. */
    public static <T> ArrayList<T> page(List<T> items, int pageNum, int pageSize) {
        int from = Math.max(pageNum, 1) - 1;
        from = (int) Math.min((long) from * Math.max(pageSize, 1), items.size());
        return new ArrayList<>(items.subList(from, (int) Math.min((long) from + Math.max(pageSize, 1), items.size())));
    }

    /** The place nearest to point within radius metres, or null with none there. */
    public static PoiItem nearest(Context context, LatLonPoint point, double radius) {
        List<PoiItem> near = within(places(context), point, radius);
        return near.isEmpty() ? null : near.get(0);
    }

    public static boolean inCity(PoiItem item, String city) {
        return city == null || city.isEmpty() || lower(item.getCityName()).equals(lower(city));
    }

    /** Great-circle distance in metres. */
    public static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }
}
