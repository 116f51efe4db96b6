/*
 * Wraps a PoiItem with an observable selection flag, initially false.
 */
package com.lannoro.pi.ui.message.map.search

import androidx.databinding.ObservableBoolean
import com.amap.api.services.core.PoiItem

class PoiItemHolder(val poiItem: PoiItem) {
    val selected = ObservableBoolean(false)
}
