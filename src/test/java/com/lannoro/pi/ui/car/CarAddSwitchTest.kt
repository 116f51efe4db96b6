/*
 * Robolectric tests of picking a car in the car tab's add-car dialog. Each test signs in, binds
 * cars, opens the car tab and calls deviceClick, which opens the dialog whose model is addModel.
 * Once the dialog lists the cars, the test may tap a row and then presses the dialog's button. The
 * default device in CarDeviceCache must then be the picked car, or the only car when none was
 * picked.
 */
package com.lannoro.pi.ui.car

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.ui.main.device.DeviceViewModel
import device.cache.CarDeviceCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Switch the shown car from the followed/bound list of the add-car dialog. */
@RunWith(RobolectricTestRunner::class)
class CarAddSwitchTest {

    @Test
    fun pickingAnotherCarMakesItTheDefault() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-SW-B", "Second")
        CarTestEnv.bindCar("CAR-SW-A", "First")
        CarTestEnv.allowPermissions()
        val fragment = CarTestEnv.openCarTab().second
        // Scoped to the fragment, so this returns the same DeviceViewModel the tab itself uses.
        val vm = ViewModelProvider(fragment)[DeviceViewModel::class.java]
        vm.deviceClick(fragment.requireView())
        val dialog = vm.addModel!!
        // Cars load after the dialog opens, so the test waits for both before looking for a row.
        CarTestEnv.waitUntil("both cars listed") { dialog.items.size == 2 }
        val shown = ShadowDialog.getLatestDialog()
        val rv = CarTestEnv.layOut(shown.findViewById(R.id.rv))
        // The row for CAR-SW-B is found by id in the dialog's items, not assumed from the binding
        // order.
        rv.findViewHolderForAdapterPosition(dialog.items.indexOfFirst { it.id == "CAR-SW-B" })!!.itemView.performClick()
        shown.findViewById<View>(R.id.btn).performClick()
        CarTestEnv.waitUntil("default switched") {
            CarDeviceCache.getInstance().getDefaultDevice(App.context)?.id == "CAR-SW-B"
        }
    }

    @Test
    fun connectWithoutPickingKeepsTheCar() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-SW-C", "Only")
        val fragment = CarTestEnv.openCarTab().second
        val vm = ViewModelProvider(fragment)[DeviceViewModel::class.java]
        vm.deviceClick(fragment.requireView())
        val dialog = vm.addModel!!
        CarTestEnv.waitUntil("car listed") { dialog.items.size == 1 }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        // Nothing should change here, so the test lets pending work run and then checks once
        // instead of waiting for a change.
        CarTestEnv.settle()
        assertEquals("CAR-SW-C", CarDeviceCache.getInstance().getDefaultDevice(App.context).id)
    }
}
