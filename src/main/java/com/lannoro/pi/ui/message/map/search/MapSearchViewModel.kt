/*
 * Runs AMap POI searches and publishes each result page to poiList as new PoiItemHolder wrappers
 * that replace the previous list. search() uses the shared poiSearch around the caller-set
 * lat/lng, while searchAddress() builds a one-off keyword search for the current city. Results
 * arrive on listener callbacks and are emitted from viewModelScope, and change() copies the first
 * selected title into desc.
 */
package com.lannoro.pi.ui.message.map.search

import android.view.View
import androidx.lifecycle.viewModelScope
import app.scope.logInfo
import app.scope.toPrettyJson
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.utils.getCityName
import dev.DevUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class MapSearchViewModel : BaseViewModel() {

    val desc = MutableStateFlow("")

    var current: String by Delegates.notNull()

    /**
     * Set lat and lng before calling search(), because reading an unset notNull delegate throws
     * IllegalStateException.
     */
    var lat: Double by Delegates.notNull()
    var lng: Double by Delegates.notNull()

    /**
     * Shared by every search() call: the query has empty keyword, type and city and stays on page
     * 0 with 10 items, so only the bound changes between calls.
     */
    val poiSearch = PoiSearch(DevUtils.getContext(), PoiSearch.Query("", "", "")).apply {
        query.pageSize = 10
        query.pageNum = 0
        setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rcode: Int) {
                logInfo("onPoiSearched  == " + rcode + "   " + result.toPrettyJson());
                // A null result leaves poiList holding the previous results, and rcode is only
                // logged.
                result?.let {
                    for (i in it.pois.indices) {
                        val item = it.pois[i]
                        var str = ""
                        str += "搜索结果：$i = ${item.title}," + "${item.snippet}," + "${item.direction}"
                    }
                    // poiList is declared below this property but is read only when a callback
                    // fires, after construction has finished.
                    viewModelScope.launch {
                        poiList.emit(it.pois.map { PoiItemHolder(it) })
                    }
                }
            }

            override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {
                logInfo("onPoi  Item  Searched  == " + rcode + "   " + item.toPrettyJson());
            }
        })
    }

    fun search() {
        // The bound is reset on each call so the latest lat/lng are used, with a radius of 10000.
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 10000)
        poiSearch.searchPOIAsyn()
    }

    fun searchAddress(keywords: String) {
        // Each call creates its own PoiSearch and listener for 30 items on page 0, so with
        // overlapping calls the last callback to arrive sets poiList.
        val query: PoiSearch.Query = PoiSearch.Query(keywords, "", getCityName())
        query.setPageSize(30);
        query.setPageNum(0);
        val poiSearch = PoiSearch(DevUtils.getTopActivity(), query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rcode: Int) {
                result?.let {
                    for (i in it.pois.indices) {
                        val item = it.pois[i]
                        var str = ""
                        str += "搜索结果：$i = ${item.title}," + "${item.snippet}," + "${item.direction}"
                    }
                    viewModelScope.launch {
                        poiList.emit(it.pois.map { PoiItemHolder(it) })
                    }
                }
            }

            override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {
                logInfo("onPoi  Item  Searched  == " + rcode + "   " + item.toPrettyJson())
            }
        })
        poiSearch.searchPOIAsyn()
    }


    val poiList = MutableStateFlow<List<PoiItemHolder>>(emptyList())

    val viewHolder: Class<MapSearchViewHolder> = MapSearchViewHolder::class.java

    fun useCurrentClick(view: View) {
        search()
    }

    fun change(view: View) {
        // Only the first selected holder counts, and if none is selected desc keeps its old value.
        val first = poiList.value.firstOrNull { it.selected.get() }
        if (first != null) {
            desc.value = first.poiItem.title
        }
    }

}
