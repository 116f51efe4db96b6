// Stand-in for the AMap 2D map SDK (not served by the registry): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
