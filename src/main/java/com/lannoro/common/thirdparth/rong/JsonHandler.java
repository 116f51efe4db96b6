package com.lannoro.common.thirdparth.rong;

import org.json.JSONObject;

/**
 * Reads a location-sharing message: {"state":..,"phoneNumber":..,"userName":..,
 * "longitude":..,"latitude":..}. Missing parts read as "" or 0.
 */
public class JsonHandler {

    /** {state, phone number, user name}. */
    public static String[] command(String json) {
        JSONObject o = parse(json);
        return new String[]{o.optString("state"), o.optString("phoneNumber"), o.optString("userName")};
    }

    /** {longitude, latitude}. */
    public static double[] latLon(String json) {
        JSONObject o = parse(json);
        return new double[]{o.optDouble("longitude", 0), o.optDouble("latitude", 0)};
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
