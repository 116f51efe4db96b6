// Stand-in for the AMap 2D map SDK (not served by the registry): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d.model;


public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
