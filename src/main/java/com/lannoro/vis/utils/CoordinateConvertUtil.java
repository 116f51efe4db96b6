package com.lannoro.vis.utils;

/**
 * Coordinate conversion between the map systems the navigation apps use.
 */
public class CoordinateConvertUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** GCJ-02 (AMap, Tencent) to BD-09 (Baidu): {lat, lon} in, {lat, lon} out. */
    public static double[] gcj2BD09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
