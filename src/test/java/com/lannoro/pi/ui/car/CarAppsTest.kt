/*
 * Robolectric tests of the car's app screen, MyAppActivity, and its search. openApps() reaches the
 * screen as an owner does, from the car tab's apps header, and builds it from the intent the tab
 * started. Each test publishes apps on the back-end stub. Apps published with the car's id are at
 * version 1. Apps published with a null id carry a version 2 of the same package. The tests wait
 * for the adapter's items to reflect each tap: update rows, uninstall and pending instructions,
 * deleting an instruction, a second reload, and search by name.
 */
package com.lannoro.pi.ui.car

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.pi.R
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.pi.ui.app.home.MyAppActivity
import com.lannoro.pi.ui.app.search.AppSearchActivity
import com.lannoro.pi.ui.main.device.DeviceViewModel
import com.lannoro.pi.ui.user.AccountTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The car's apps: list with update offer, uninstall instruction, search. */
@RunWith(RobolectricTestRunner::class)
class CarAppsTest {

    /** The car's apps, opened from the car tab's apps header as its owner does. */
    private fun openApps(): MyAppActivity {
        // openCarTab returns the main activity and the car tab fragment as a pair.
        val (main, tab) = CarTestEnv.openCarTab()
        val vm = ViewModelProvider(tab)[DeviceViewModel::class.java]
        // Waits for the default car so the apps header has a car to open apps for.
        CarTestEnv.waitUntil("car shown") { vm.defaultDev.value != null }
        vm.allAppClick(tab.requireView())
        val opened = AccountTestSupport.expectStarted(main, MyAppActivity::class.java)
        // Main is finished once the started intent is taken; the apps screen is built from that
        // intent.
        main.finish()
        return Robolectric.buildActivity(MyAppActivity::class.java, opened).setup().get()
    }

    @Test
    fun appListOffersUpdateAndSendsUninstall() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-APP-1", "Green")
        CarTestEnv.backend().publishApp(car.id, "com.demo.maps", "Maps", 1, "1.0")
        CarTestEnv.backend().publishApp(car.id, "com.demo.radio", "Radio", 1, "1.0")
        // Only Radio gets a version 2 under the null id, so Maps has no newer version.
        CarTestEnv.backend().publishApp(null, "com.demo.radio", "Radio", 2, "2.0")
        val screen = openApps()
        // Reads the adapter's items on every call, so the wait below sees each update.
        fun apps() = screen.appInfoAdapter.items.map { it as OwnerAppEntity.AnyType }
        CarTestEnv.waitUntil("both car apps, update offered first") {
            // Radio, with operation value 4, must come before Maps for the wait to end.
            apps().size == 2 && apps()[0].packageName == "com.demo.radio" && apps()[0].operation == 4
        }

        // Laying out creates view holders, so findViewHolderForAdapterPosition returns rows rather
        // than null.
        val rv = CarTestEnv.layOut(screen.findViewById<RecyclerView>(R.id.rv))
        // Position 1 is Maps, since the wait above put Radio at 0.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button_cancel).performClick()
        CarTestEnv.waitUntil("uninstall instruction listed") {
            // Maps must show operation value 1 after its cancel button is pressed.
            apps().any { it.packageName == "com.demo.maps" && it.operation == 1 }
        }
        // A long press on a row closes its swipe menu.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.longcheck).performLongClick()
    }

    @Test
    fun pendingUpdateIsListedAndItsInstructionDeleted() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-APP-3", "Green")
        CarTestEnv.backend().publishApp(car.id, "com.demo.news", "News", 1, "1.0")
        CarTestEnv.backend().publishApp(null, "com.demo.news", "News", 2, "2.0")
        val screen = openApps()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // Lays the list out again on each call, so position 0 reflects the latest data; null while
        // no row exists.
        fun view(id: Int): View? = CarTestEnv.layOut(rv).findViewHolderForAdapterPosition(0)?.itemView?.findViewById(id)
        CarTestEnv.waitUntil("update offered") { view(R.id.app_button)?.visibility == View.VISIBLE }
        view(R.id.app_button)!!.performClick()
        CarTestEnv.waitUntil("pending update listed") {
            (view(R.id.app_state) as TextView?)?.text == screen.getString(R.string.want_update_car)
        }
        // Deleting the pending instruction offers the update again.
        view(R.id.button_cancel)!!.performClick()
        // After the pending instruction is deleted, the row's update button must be visible again.
        CarTestEnv.waitUntil("update offered again") { view(R.id.app_button)?.visibility == View.VISIBLE }
    }

    @Test
    fun aCarsAppIsListedOnceWhenASecondOwnerAppsReplyArrivesAfterTheLastClear() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-APP-4", "Green")
        CarTestEnv.backend().publishApp(car.id, "com.demo.clock", "Clock", 1, "1.0")
        val screen = openApps()
        // News, Maps and Radio are not on this car; only Clock is, so one item is expected.
        CarTestEnv.waitUntil("car app listed") { screen.appInfoAdapter.itemCount == 1 }
        // A second reload's owner apps arrive after this reload's (a swipe refresh while the first was pending).
        screen.getOwnerApps()
        // Lets the second reload's replies land before counting, so a repeated Clock would show up
        // as 2.
        CarTestEnv.settle()
        assertEquals(1, screen.appInfoAdapter.itemCount)
    }

    @Test
    fun searchFromMyAppsFindsByNameAndClearingEmptiesTheList() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-APP-2", "Green")
        CarTestEnv.backend().publishApp(car.id, "com.demo.music", "Music", 1, "1.0")
        val apps = openApps()
        // The search entry is found by the text it shows, search_content.
        AccountTestSupport.withText(apps, R.string.search_content).performClick()
        val opened = AccountTestSupport.expectStarted(apps, AppSearchActivity::class.java)
        val screen = Robolectric.buildActivity(AppSearchActivity::class.java, opened).setup().get()
        val field = screen.findViewById<EditText>(R.id.search_et)
        // "Mus" is a prefix of "Music", the only app published for this car.
        field.setText("Mus")
        CarTestEnv.waitUntil("search hit") { screen.appInfoAdapter.itemCount == 1 }
        assertEquals(1, CarTestEnv.layOut(screen.findViewById(R.id.rv)).childCount)
        // An empty query must empty the list rather than list every app.
        field.setText("")
        CarTestEnv.waitUntil("list emptied") { screen.appInfoAdapter.itemCount == 0 }
    }
}
