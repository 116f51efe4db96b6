package com.lannoro.pi.utils;

import java.util.Locale;

/** Great-circle distance between two positions, and its text for the location-sharing list. */
public class DistanceUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    /** Metres between (lon1, lat1) and (lon2, lat2), in degrees. */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1), radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2, b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /** "850米" under a kilometre, else "1.2公里". */
    public static String transform(double metres) {
        return metres < 1000 ? Math.round(metres) + "米" : String.format(Locale.CHINA, "%.1f公里", metres / 1000);
    }
}
