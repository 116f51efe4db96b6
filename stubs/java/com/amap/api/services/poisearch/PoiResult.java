// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

public final class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final java.util.List<SuggestionCity> cities;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, java.util.List<SuggestionCity> cities) {
        this.query = query;
        this.pois = pois;
        this.cities = cities;
    }

    public PoiSearch.Query getQuery() { return query; }

    public ArrayList<PoiItem> getPois() { return pois; }

    public java.util.List<SuggestionCity> getSearchSuggestionCitys() { return cities; }
}
