package com.lannoro.pi.utils;

/** Map datum conversion: GCJ-02 (AMap) to BD-09 (Baidu). */
public class Coordinate {

    /** {latitude, longitude} in BD-09. */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        return com.lannoro.vis.utils.CoordinateConvertUtil.gcj2BD09(lat, lon);
    }
}
