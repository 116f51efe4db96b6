/*
 * Tests the car tab of the main screen for a signed-in owner. Cars, their apps and reported places
 * are seeded on the backend through CarTestEnv before the tab opens. Each test then waits for the
 * tab to show them, or reads its DeviceViewModel. One test swaps DeviceApi.instance for a slower
 * wrapper and restores it in finally, so later tests use the usual API.
 */
package com.lannoro.pi.ui.car

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import app.device.DeviceApi
import com.lannoro.pi.R
import com.lannoro.pi.ui.functions.scan.ScanActivity
import com.lannoro.pi.ui.main.device.DeviceViewModel
import com.lannoro.pi.ui.user.AccountTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The car tab (tab 0 of the main screen) for a signed-in owner. */
@RunWith(RobolectricTestRunner::class)
class CarTabTest {

    @Test
    fun ownerSeesTheBoundCarAndItsApps() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-TAB-1", "Blue")
        // Two apps are published for the car, each with a version number and name; the tab must
        // list both.
        CarTestEnv.backend().publishApp(car.id, "com.demo.radio", "Radio", 2, "2.0")
        CarTestEnv.backend().publishApp(car.id, "com.demo.maps", "Maps", 1, "1.0")
        val (main, fragment) = CarTestEnv.openCarTab()
        val status = fragment.requireView().findViewById<TextView>(R.id.tv_status)
        CarTestEnv.waitUntil("bound status") { status.text.toString() == main.getString(R.string.bound) }
        CarTestEnv.waitUntil("both car apps") { fragment.appInfoAdapter!!.itemCount == 2 }
        // Checks the adapter count and also that two rows were actually laid out.
        assertEquals(2, CarTestEnv.layOut(fragment.requireView().findViewById(R.id.rv)).childCount)
        assertEquals("Blue", ViewModelProvider(fragment)[DeviceViewModel::class.java].deviceName.value)
    }

    @Test
    fun carsAppIsListedOnceWhenTheOwnerRefreshesWhileAReloadIsPending() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-TAB-4", "Blue")
        CarTestEnv.backend().publishApp(car.id, "com.demo.clock", "Clock", 1, "1.0")
        val (main, fragment) = CarTestEnv.openCarTab()
        CarTestEnv.waitUntil("car app") { fragment.appInfoAdapter!!.itemCount == 1 }
        // On a slow network the car's app list answers late: two pulls to refresh both reload before either's app list.
        val api = DeviceApi.instance
        // The wrapper delays only getOwnerApps by 300 ms, then delegates to the saved instance.
        // Everything else behaves as usual.
        DeviceApi.instance = object : DeviceApi() {
            override fun getOwnerApps(idNumber: String?, callback: ApiCallback) { Thread.sleep(300); api.getOwnerApps(idNumber, callback) }
        }
        try {
            // Two refreshes start back to back, so both reloads are running before either app list
            // answers.
            fragment.refreshData()
            fragment.refreshData()
            CarTestEnv.settle()
        } finally {
            DeviceApi.instance = api
        }
        // With one published app, a count of 1 shows the second reload did not add a duplicate.
        assertEquals(1, fragment.appInfoAdapter!!.itemCount)
        main.finish()
    }

    @Test
    fun carsReportedPlaceShowsInItsLocationCard() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TAB-2", "Red")
        // The car reports a single place as a latitude and longitude pair.
        CarTestEnv.carReports("CAR-TAB-2", 31.20 to 121.40)
        val (main, fragment) = CarTestEnv.openCarTab()
        // The card the owner taps for the car's track shows, and holds the place the car reported.
        val card = fragment.binding.layLocationInfo
        CarTestEnv.waitUntil("place in the location card") {
            // isShown needs the whole view chain to be visible. The ?. makes a missing text view
            // compare as "null", so the wait simply continues.
            card.isShown && card.findViewById<TextView>(R.id.tv_ownerLocationTV)?.text.toString() == "P0"
        }
        main.finish()
    }

    @Test
    fun noCarBoundLeavesTheCardUnbound() {
        CarTestEnv.login()
        val (_, fragment) = CarTestEnv.openCarTab()
        val vm = ViewModelProvider(fragment)[DeviceViewModel::class.java]
        // Settling first means false and null reflect the finished load, not a screen still
        // loading.
        CarTestEnv.settle()
        assertFalse(vm.binded.value)
        assertEquals(null, vm.defaultDev.value)
    }

    @Test
    fun moreMenuOpensTheScannerAndTheNearbyCars() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TAB-3", "Green")
        CarTestEnv.allowPermissions()
        val (main, fragment) = CarTestEnv.openCarTab()
        // Camera permission is granted before the scanner row is tapped.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.CAMERA)
        // Opens the menu from the tab's "more" button and taps the row that shows the word.
        fun pick(word: Int) {
            fragment.binding.ivMore.performClick()
            // The menu is the latest popup window. The row is found by the text of one of its
            // TextViews, and its parent row takes the click.
            val menu = shadowOf(main.application).latestPopupWindow.contentView
            (AccountTestSupport.views(menu, TextView::class.java)
                .first { (it as TextView).text.toString() == main.getString(word) }.parent as View).performClick()
        }
        pick(R.string.arcode_scanning)
        AccountTestSupport.expectStarted(main, ScanActivity::class.java)
        pick(R.string.add_car)
        // Adding a car opens a dialog whose title must match; it is then cancelled.
        val nearby = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.append_nearby_lannoro_auto), nearby.findViewById<TextView>(R.id.tv_title).text.toString())
        nearby.findViewById<View>(R.id.btn_cancel).performClick()
        main.finish()
    }
}
