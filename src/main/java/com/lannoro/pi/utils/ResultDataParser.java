/*
 * Reads the appInfo object from a JSON reply into an array of version code, download path and
 * version name, in that order.
 */
package com.lannoro.pi.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataParser {

    public static String[] getAppInfo(String data) {

        String[] info = new String[3];
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject appInfo = jsonObject.getJSONObject("appInfo");
            String versionCode = appInfo.getString("versionCode");
            String versionName = appInfo.getString("versionName");
            String downPath = appInfo.getString("downPath");


            // Assigned only after all three reads succeed, so any JSON error leaves every entry
            // null.
            info[0] = versionCode;
            info[1] = downPath;
            info[2] = versionName;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
