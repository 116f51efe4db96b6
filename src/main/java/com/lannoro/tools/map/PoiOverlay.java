package com.lannoro.tools.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Markers of POI search results on an AMap 2D map: all of them, or the one at an index. */
public class PoiOverlay {

    private final AMap aMap;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap aMap, List<PoiItem> pois) {
        this.aMap = aMap;
        this.pois = pois;
    }

    private static LatLng latLng(PoiItem item) {
        LatLonPoint point = item.getLatLonPoint();
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private Marker add(int index) {
        PoiItem item = pois.get(index);
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng(item)).title(item.getTitle()).snippet(item.getSnippet()));
        while (markers.size() <= index) {
            markers.add(null);
        }
        markers.set(index, marker);
        return marker;
    }

    public void addToMap() {
        for (int i = 0; i < pois.size(); i++) {
            add(i);
        }
    }

    public void addToMap(int index) {
        add(index);
    }

    /** Forgets the markers added here (the caller clears the map itself before a new search). */
    public void removeFromMap() {
        markers.clear();
    }

    /** Moves the camera so that all the POIs show. */
    public void zoomToSpan() {
        if (pois.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PoiItem item : pois) {
            builder.include(latLng(item));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));
    }

    /** Centres the camera on the POI at the index. */
    public void zoomToSpan(int index) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng(pois.get(index))));
    }

    public Marker getMarker(int index) {
        return index < markers.size() ? markers.get(index) : null;
    }
}
