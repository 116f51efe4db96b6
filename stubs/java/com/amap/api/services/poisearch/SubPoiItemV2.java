// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.poisearch;

public class SubPoiItemV2 {
    private final String title;
    private final String snippet;

    public SubPoiItemV2(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }
}
