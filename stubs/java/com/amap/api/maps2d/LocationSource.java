// Stand-in for the AMap 2D map SDK (not served by the registry): a map that renders nothing, only the members this app calls.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
