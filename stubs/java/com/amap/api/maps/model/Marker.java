// Stand-in for the AMap SDK (not served by the registry): a map that renders nothing, only the members this app calls.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
