package com.lannoro.pi.ui.car

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.R
import com.lannoro.pi.ui.main.device.DeviceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the car tab (tab 0 of the main screen) for a signed-in owner. */
@RunWith(RobolectricTestRunner::class)
class CarTabTest {

    @Test
    fun ownerSeesTheBoundCarAndItsApps() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-TAB-1", "Blue")
        CarTestEnv.backend().publishApp(car.id, "com.demo.radio", "Radio", 2, "2.0")
        CarTestEnv.backend().publishApp(car.id, "com.demo.maps", "Maps", 1, "1.0")
        val (main, fragment) = CarTestEnv.openCarTab()
        val status = fragment.requireView().findViewById<TextView>(R.id.tv_status)
        CarTestEnv.waitUntil("bound status") { status.text.toString() == main.getString(R.string.bound) }
        CarTestEnv.waitUntil("both car apps") { fragment.appInfoAdapter!!.itemCount == 2 }
        assertEquals(2, CarTestEnv.layOut(fragment.requireView().findViewById(R.id.rv)).childCount)
        assertEquals("Blue", ViewModelProvider(fragment)[DeviceViewModel::class.java].deviceName.value)
    }

    @Test
    fun carsReportedPlaceShowsInItsLocationCard() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TAB-2", "Red")
        CarTestEnv.carReports("CAR-TAB-2", 31.20 to 121.40)
        val (main, fragment) = CarTestEnv.openCarTab()
        // The card the owner taps for the car's track shows, and holds the place the car reported.
        val card = fragment.binding.layLocationInfo
        CarTestEnv.waitUntil("place in the location card") {
            card.isShown && card.findViewById<TextView>(R.id.tv_ownerLocationTV)?.text.toString() == "P0"
        }
        main.finish()
    }

    @Test
    fun noCarBoundLeavesTheCardUnbound() {
        CarTestEnv.login()
        val (_, fragment) = CarTestEnv.openCarTab()
        val vm = ViewModelProvider(fragment)[DeviceViewModel::class.java]
        CarTestEnv.settle()
        assertFalse(vm.binded.value)
        assertEquals(null, vm.defaultDev.value)
    }
}
