// Stand-in for the AMap search SDK (not served by the registry): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() { return formatAddress; }
}
