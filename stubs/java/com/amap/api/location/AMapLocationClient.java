// Stand-in for the AMap location SDK (com.amap.api:location is served, but it locates through AMap's own servers, which cannot be reached here, and its native library is built for ARM phones only): the location comes from a setting, only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the location kept in the setting {@link #SETTINGS} (SharedPreferences with "latitude" and "longitude"
 * as strings or floats, optional "city", "cityCode", "address"): a fix is delivered on the main thread when
 * started and then every interval, unless the option asks for one fix. Without the setting the fix carries
 * error 12 (no location).
 */
public class AMapLocationClient {
    public static final String SETTINGS = "amap_location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = getLastKnownLocation();
            if (listener != null) listener.onLocationChanged(location);
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /** Stops the location the car assistant asked for: here the same updates as stopLocation. */
    public void stopAssistantLocation() {
        stopLocation();
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The location the setting names now. */
    public AMapLocation getLastKnownLocation() {
        SharedPreferences prefs = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        AMapLocation location = new AMapLocation("lbs");
        Double lat = read(prefs, "latitude");
        Double lng = read(prefs, "longitude");
        if (lat == null || lng == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo("no location: setting " + SETTINGS + " is empty");
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setCity(prefs.getString("city", ""));
        location.setCityCode(prefs.getString("cityCode", ""));
        location.setAddress(prefs.getString("address", ""));
        return location;
    }

    private static Double read(SharedPreferences prefs, String key) {
        Object v = prefs.getAll().get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof String) {
            try {
                return Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
