// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap is served, but it draws through its native library, which cannot load on the JVM, with map data from AMap's own servers, which cannot be reached here): a map that renders nothing, only the members this app calls.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int myLocationType;
    BitmapDescriptor myLocationIcon;
    int strokeColor;
    float strokeWidth;
    int radiusFillColor;

    public MyLocationStyle myLocationType(int type) { this.myLocationType = type; return this; }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.myLocationIcon = icon; return this; }

    public MyLocationStyle strokeColor(int color) { this.strokeColor = color; return this; }

    public MyLocationStyle strokeWidth(float width) { this.strokeWidth = width; return this; }

    public MyLocationStyle radiusFillColor(int color) { this.radiusFillColor = color; return this; }
}
