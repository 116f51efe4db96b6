// Stand-in for the AMap 2D map SDK (not served by the registry): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
