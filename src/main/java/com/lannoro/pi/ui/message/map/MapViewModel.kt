/*
 * Holds the state of a map location picker: the target coordinates, the text naming the nearest
 * point of interest, and the point that would be sent. Camera moves, while re-armed, and picks
 * made through onPositionChanged both set a 10000 radius bound around the point and start an async
 * search. The listener stores the first result as the current point and its title as the text, or
 * stores a no-information string. agreeClick sends the current point to the default car device
 * with a LocationSendCallback. selectClick opens the search screen with the current coordinates
 * and text.
 */
package com.lannoro.pi.ui.message.map

import android.view.View
import app.scope.ActivityUtil
import app.util.TypeEnums
import com.amap.api.maps.model.CameraPosition
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.message.map.search.MapSearchActivity
import com.lannoro.pi.utils.MqSendInfo
import device.cache.CarDeviceCache
import dev.DevUtils
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewModel: BaseViewModel() {

    var lat = 0.0
    var lng = 0.0
    val desc = MutableStateFlow("")
    // When false, the next camera change only re-arms the search instead of running it
    var isTransfer = MutableStateFlow(true)
    var currentPoiItem = MutableStateFlow(null as PoiItem?)
    /**
     * The query has an empty keyword and type, so only the bound changes between searches.
     */
    val poiSearch: PoiSearch = PoiSearch(DevUtils.getContext(), PoiSearch.Query("", "")).apply {
        setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
                // A null result is ignored and resultCode is not checked. With an empty list,
                // currentPoiItem keeps its earlier value while desc shows the no-information text.
                result?.let {
                    if (it.pois.isNotEmpty()) {
                        desc.value = it.pois[0].title
                        currentPoiItem.value = it.pois[0]
                    } else {
                        desc.value = App.getContext().getString(R.string.no_information)
                    }
                }
            }

            override fun onPoiItemSearched(item: PoiItem?, resultCode: Int) {
            }
        })
    }

    fun agreeClick(view: View){
        val carBean = CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        // Until a search has returned at least one point, this returns without sending anything.
        val poiItem = currentPoiItem.value ?: return
        MqSendInfo.getInstance().sendInfo(carBean.id, poiItem.title, TypeEnums.MessageType.LOCATION, false, LocationSendCallback(poiItem,carBean,view))
    }

    fun cancelClick(view: View){
        ActivityUtil.finishActivity(view.context)
    }

    fun onCameraChanged(position: CameraPosition){
        if(isTransfer.value){
            lat = position.target.latitude
            lng = position.target.longitude
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(position.target.latitude, position.target.longitude), 10000)
            poiSearch.searchPOIAsyn()
        }else{
            isTransfer.value = true
        }
    }

    /**
     * This ignores isTransfer and does not store poiItem itself; the current point becomes the
     * first search hit near its coordinates.
     */
    fun onPositionChanged(poiItem: PoiItem){
        lat = poiItem.latLonPoint.latitude
        lng = poiItem.latLonPoint.longitude
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 10000)
        poiSearch.searchPOIAsyn()
    }

    fun selectClick(view: View){
        // desc may be the no-information text if the last search found nothing.
        MapSearchActivity.start(view.context,lat,lng,desc.value)
    }
}
