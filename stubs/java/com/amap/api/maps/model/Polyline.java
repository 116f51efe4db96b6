// Stand-in for the AMap SDK (not served by the registry): a map that renders nothing, only the members this app calls.
package com.amap.api.maps.model;


public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
