// Stand-in for the AMap 2D map SDK (com.amap.api:map2d is served, but it draws map tiles fetched from AMap's own servers, which cannot be reached here): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
