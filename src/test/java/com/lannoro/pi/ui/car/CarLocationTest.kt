package com.lannoro.pi.ui.car

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.lannoro.pi.ui.message.map.MapActivity
import com.lannoro.pi.ui.message.map.MapViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8: send a picked place to the default car. */
@RunWith(RobolectricTestRunner::class)
class CarLocationTest {

    @Test
    fun pickedPlaceIsSentAndTheMapCloses() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-LOC-1", "Silver")
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val vm = ViewModelProvider(map)[MapViewModel::class.java]
        vm.currentPoiItem.value = PoiItem("poi-1", LatLonPoint(31.23, 121.47), "People's Square", "Huangpu")
        vm.agreeClick(View(map))
        CarTestEnv.waitUntil("sent and closed") { map.isFinishing }
    }
}
