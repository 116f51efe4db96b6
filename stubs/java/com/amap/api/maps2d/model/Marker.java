// Stand-in for the AMap 2D map SDK (com.amap.api:map2d is served, but it draws map tiles fetched from AMap's own servers, which cannot be reached here): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
