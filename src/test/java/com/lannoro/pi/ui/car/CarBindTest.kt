/*
 * Tests binding a car from its scanned code, against the server the app talks to through
 * DeviceApi. openAddScreen builds the add screen with the scanned code as an intent extra and
 * presets the name in its view model. Each test then taps the bind button and checks the result in
 * two places: the server's device list, read raw by carsOnServer, and whether the screen closed
 * itself. The last test renames the car through the nickname screen and unbinds it through
 * DeviceApi directly.
 */
package com.lannoro.pi.ui.car

import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.device.DeviceApi
import com.lannoro.pi.R
import com.lannoro.pi.ui.device.add.DeviceAddActivity
import com.lannoro.pi.ui.device.add.DeviceAddViewModel
import com.lannoro.pi.ui.main.device.DeviceViewModel
import com.lannoro.pi.ui.main.mine.SetNickNameActivity
import com.lannoro.pi.ui.user.AccountTestSupport
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Bind the car read from its QR code under a name; rename and unbind it. */
@RunWith(RobolectricTestRunner::class)
class CarBindTest {

    /**
     * Reads the account's device list with first argument 0 and returns the raw body. The !! fails
     * the test outright when the answer has no ok body, so callers can use plain string checks
     * such as contains.
     */
    private fun carsOnServer(): String {
        val list = CarTestEnv.Answer()
        DeviceApi.getInstance().selectDevice(0, list)
        return list.await("device list").ok!!
    }

    private fun openAddScreen(id: String, name: String): DeviceAddActivity {
        val main = CarTestEnv.openCarTab().first
        // The scanned code reaches DeviceAddActivity only as the "uniqueIdentifier" extra; main
        // serves only as the Context for the Intent.
        val intent = Intent(main, DeviceAddActivity::class.java).putExtra("uniqueIdentifier", id)
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java, intent).setup().get()
        // Sets the name straight in the screen's view model instead of typing it, so the bind
        // button reads exactly this value, an empty string included.
        ViewModelProvider(add)[DeviceAddViewModel::class.java].name.value = name
        return add
    }

    @Test
    fun scannedCarIsBoundUnderTheGivenName() {
        CarTestEnv.login()
        CarTestEnv.allowPermissions()
        val add = openAddScreen("CAR-QR-1", "Red")
        add.findViewById<android.view.View>(R.id.btn_bind_click).performClick()
        // Polls because binding completes asynchronously; it also ensures the list below has an
        // entry at index 0.
        CarTestEnv.waitUntil("car bound on the server") { carsOnServer().contains("CAR-QR-1") }
        // Takes the first entry of "list", so this relies on the account holding only this one
        // car.
        val car = JSONObject(carsOnServer()).getJSONArray("list").getJSONObject(0)
        assertTrue(car.getString("settingname") == "Red")
        assertTrue(add.isFinishing)
    }

    @Test
    fun emptyNameBindsNothing() {
        CarTestEnv.login()
        CarTestEnv.allowPermissions()
        val add = openAddScreen("CAR-QR-2", "")
        add.findViewById<android.view.View>(R.id.btn_bind_click).performClick()
        // Gives any request time to go out, so the two negative checks below aren't passing only
        // because the work hasn't run yet.
        CarTestEnv.settle()
        assertFalse(carsOnServer().contains("CAR-QR-2"))
        assertFalse(add.isFinishing)
    }

    @Test
    fun carOfAnotherOwnerIsNotShownAsBound() {
        CarTestEnv.login()
        // CAR-QR-4 is bound before the second login(); the same code is then bound again as "Mine"
        // and is expected to fail with the binding_failed toast.
        CarTestEnv.bindCar("CAR-QR-4", "Theirs")
        CarTestEnv.login()
        CarTestEnv.allowPermissions()
        val (main, tab) = CarTestEnv.openCarTab()
        // Fetched from the tab before settling, so binded and defaultDev reflect the tab's own
        // load of the list after the failed bind.
        val vm = ViewModelProvider(tab)[DeviceViewModel::class.java]
        CarTestEnv.settle()
        val intent = Intent(main, DeviceAddActivity::class.java).putExtra("uniqueIdentifier", "CAR-QR-4")
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java, intent).setup().get()
        ViewModelProvider(add)[DeviceAddViewModel::class.java].name.value = "Mine"
        add.findViewById<android.view.View>(R.id.btn_bind_click).performClick()
        AccountTestSupport.assertToast(main.getString(R.string.binding_failed))
        CarTestEnv.settle()
        assertFalse(vm.binded.value)
        assertFalse(vm.defaultDev.value?.id == "CAR-QR-4")
    }

    @Test
    fun renameThenUnbind() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-QR-3", "Old")
        // The rename screen is given the car id and its current name as extras; the new name is
        // typed into nameEt.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SetNickNameActivity::class.java)
            .putExtra("deviceId", car.id).putExtra("name", "Old")
        val rename = Robolectric.buildActivity(SetNickNameActivity::class.java, intent).setup().get()
        rename.findViewById<EditText>(R.id.nameEt).setText("New")
        rename.findViewById<android.view.View>(R.id.saveNickNameTv).performClick()
        CarTestEnv.waitUntil("new name on the server") { carsOnServer().contains("New") }

        val gone = CarTestEnv.Answer()
        // Unbinds through the API rather than the UI; the second argument 1 is passed as is.
        DeviceApi.getInstance().deleteDevice(car.id, 1, gone)
        gone.await("unbind")
        assertFalse(carsOnServer().contains("CAR-QR-3"))
    }
}
