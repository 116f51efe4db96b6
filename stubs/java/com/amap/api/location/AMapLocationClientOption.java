// Stand-in for the AMap location SDK (com.amap.api:location is served, but it locates through AMap's own servers, which cannot be reached here, and its native library is built for ARM phones only): the location comes from a setting, only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean gpsFirst;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.locationMode = mode; return this; }

    public AMapLocationMode getLocationMode() { return locationMode; }

    public AMapLocationClientOption setInterval(long interval) { this.interval = Math.max(1000, interval); return this; }

    public long getInterval() { return interval; }

    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }

    public boolean isOnceLocation() { return onceLocation; }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }

    public boolean isNeedAddress() { return needAddress; }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; return this; }
}
