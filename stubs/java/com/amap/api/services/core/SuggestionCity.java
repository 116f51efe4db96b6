// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;
    private final String cityCode;
    private final String adCode;

    public SuggestionCity(String cityName, String cityCode, String adCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getCityName() { return cityName; }

    public String getCityCode() { return cityCode; }

    public String getAdCode() { return adCode; }
}
