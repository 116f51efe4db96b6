// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItemV2;

import java.util.ArrayList;
import java.util.List;

public class PoiItemV2 {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private List<SubPoiItemV2> subPois = new ArrayList<>();

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public List<SubPoiItemV2> getSubPois() { return subPois; }

    public void setSubPois(List<SubPoiItemV2> subPois) { this.subPois = subPois; }
}
