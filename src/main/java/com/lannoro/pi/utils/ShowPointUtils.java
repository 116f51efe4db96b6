package com.lannoro.pi.utils;

import android.content.Context;

import com.lannoro.vis.utils.MapUtils;

/** Shows a shared position in a map app (AMap's navigation link, through MapUtils). */
public class ShowPointUtils {

    public static void openThePoint(Context context, String name, String lat, String lon) {
        MapUtils.context = context;
        MapUtils.navigation(name, new double[]{Double.parseDouble(lat), Double.parseDouble(lon)});
    }
}
