// Stand-in for the AMap 2D map SDK (com.amap.api:map2d is served, but it draws map tiles fetched from AMap's own servers, which cannot be reached here): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, -1f);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
