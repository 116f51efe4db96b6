// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the places of the setting (core.PlaceStore): by keyword and city, within the bound (nearest first) when one
 * is set, one page; answers on the main thread with success (1000).
 */
public class PoiSearch {
    public static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;
    private final Context context;

    public PoiSearch(Context context, Query query) {
        this.context = context == null ? null : context.getApplicationContext();
        this.query = query;
    }

    public Query getQuery() { return query; }

    public void setQuery(Query query) { this.query = query; }

    public SearchBound getBound() { return bound; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<PoiItem> found = PlaceStore.search(context, q.getQueryString(), q.getCity());
            if (b != null) found = PlaceStore.within(found, b.getCenter(), b.getRange());
            ArrayList<SuggestionCity> cities = new ArrayList<>();
            if (found.isEmpty()) {
                // As the server does: the cities where the keyword would have found places.
                for (PoiItem item : PlaceStore.search(context, q.getQueryString(), "")) {
                    boolean named = false;
                    for (SuggestionCity c : cities) named |= c.getCityName().equals(item.getCityName());
                    if (!named) cities.add(new SuggestionCity(item.getCityName(), "", ""));
                }
            }
            if (listener != null) listener.onPoiSearched(new PoiResult(q, PlaceStore.page(found, q.getPageNum(), q.getPageSize()), cities), SUCCESS);
        });
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return queryString; }

        public String getCategory() { return category; }

        public String getCity() { return city; }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public int getPageNum() { return pageNum; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }

        private boolean cityLimit;

        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }

        public boolean getCityLimit() { return cityLimit; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }

        public int getRange() { return range; }
    }
}
