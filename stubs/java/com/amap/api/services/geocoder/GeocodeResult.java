// Stand-in for the AMap search SDK (not served by the registry): searches answer with no results, only the members this app calls.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
