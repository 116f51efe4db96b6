// Stand-in for the AMap location SDK (not served by the registry): the location comes from a setting, only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
