// Stand-in for the AMap location SDK (com.amap.api:location is served, but it locates through AMap's own servers, which cannot be reached here, and its native library is built for ARM phones only): the location comes from a setting, only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
