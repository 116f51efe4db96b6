/*
 * Tests the car settings screens and the reminders kept on the server. Each test logs in and binds
 * a car, then drives a screen either through its view model or by clicking its views. It then
 * checks the result from a freshly built screen, or through DeviceApi. A new screen gets a new
 * view model, so anything it shows must have been read back.
 */
package com.lannoro.pi.ui.car

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.device.DeviceApi
import com.lannoro.pi.ui.car.inspection.CarInspectionActivity
import com.lannoro.pi.ui.car.inspection.CarInspectionViewModel
import com.lannoro.pi.ui.car.maintain.CarMaintainActivity
import com.lannoro.pi.R
import com.lannoro.pi.ui.car.maintain.CarMaintainViewModel
import com.lannoro.pi.ui.car.review.CarReviewActivity
import com.lannoro.pi.ui.car.set.CarSetActivity
import com.lannoro.pi.ui.car.set.info.CarInfoFragment
import com.lannoro.pi.ui.car.set.message.WelcomeMessageFragment
import com.lannoro.pi.ui.main.device.DeviceViewModel
import com.lannoro.pi.ui.user.AccountTestSupport
import com.lannoro.pi.ui.user.AccountTestSupport.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Car settings page and the inspection / maintenance reminders. */
@RunWith(RobolectricTestRunner::class)
class CarSettingsTest {

    @Test
    fun inspectionReminderIsSavedAndReadBack() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-SET-1", "Grey")
        // The settings screen is built and set up before the inspection screen; the controller it
        // returns is not kept.
        Robolectric.buildActivity(CarSetActivity::class.java).setup()
        val first = Robolectric.buildActivity(CarInspectionActivity::class.java).setup().get()
        val vm = ViewModelProvider(first)[CarInspectionViewModel::class.java]
        vm.date.value = "2026-01-10"
        vm.interval.value = "12"
        // saveClick takes a View, so a throwaway one is passed.
        vm.saveClick(View(first))
        CarTestEnv.waitUntil("saved and closed") { first.isFinishing }

        val again = Robolectric.buildActivity(CarInspectionActivity::class.java).setup().get()
        val shown = ViewModelProvider(again)[CarInspectionViewModel::class.java]
        CarTestEnv.waitUntil("reminder read back") { shown.date.value == "2026-01-10" && shown.interval.value == "12" }
        // Waits until dayCount holds a value other than the one compared against, which shows the
        // days left were worked out from the read-back reminder.
        CarTestEnv.waitUntil("days left") { shown.dayCount.value != "？" }
    }

    @Test
    fun maintenanceWithoutDateIsNotSent() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-SET-2", "Grey")
        val screen = Robolectric.buildActivity(CarMaintainActivity::class.java).setup().get()
        val vm = ViewModelProvider(screen)[CarMaintainViewModel::class.java]
        // Every field but the date is set. Saving must then leave the screen open, and the server
        // must have no reminder.
        vm.currentMileage.value = "12000"
        vm.lastMileage.value = "10000"
        vm.interval.value = "6"
        vm.intervalMileage.value = "5000"
        vm.saveClick(View(screen))
        CarTestEnv.settle()
        assertFalse(screen.isFinishing)
        val left = CarTestEnv.Answer()
        DeviceApi.getInstance().sendSurplusMileageWarn(car.id, left)
        // An error answer to the mileage warning request is what shows that no maintenance
        // reminder was stored.
        assertNotNull(left.await("no reminder on the server").error)
    }

    @Test
    fun reviewReminderIsSetOnItsScreen() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-SET-3", "Grey")
        val set = Robolectric.buildActivity(CarSetActivity::class.java).setup().get()
        CarTestEnv.waitUntil("car info tab") { set.supportFragmentManager.fragments.any { it is CarInfoFragment } }
        val info = set.supportFragmentManager.fragments.filterIsInstance<CarInfoFragment>().first()
        (info.binding.root as ViewGroup).getChildAt(1).performClick() // the annual review row
        val review = AccountTestSupport.openStarted(set, CarReviewActivity::class.java).get()
        val rows = review.binding.root as ViewGroup
        // Opens the date picker. Its view is found as the last child of the content view, and
        // tv_finish accepts the date it shows.
        review.binding.carDateXUILl.performClick()
        val content = review.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).findViewById<View>(R.id.tv_finish).performClick()
        val date = rows.getChildAt(0) as TextView
        // A non-empty date field shows that the picker's choice was written back.
        CarTestEnv.waitUntil("date chosen") { date.length() > 0 }
        (rows.getChildAt(1) as EditText).setText("24")
        withText(review, R.string.save).performClick()
        CarTestEnv.waitUntil("saved and closed") { review.isFinishing }

        val again = Robolectric.buildActivity(CarReviewActivity::class.java).setup().get()
        val shown = again.binding.root as ViewGroup
        CarTestEnv.waitUntil("reminder read back") { (shown.getChildAt(1) as EditText).text.toString() == "24" }
        // The date on the new screen must equal the one picked on the first screen.
        assertEquals(date.text.toString(), (shown.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun welcomeMessageAddedOnOneVisitIsNotAddedOnTheNext() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-SET-4", "Grey")
        val (main, tab) = CarTestEnv.openCarTab()
        // The settings row only exists once the tab has loaded the default car.
        CarTestEnv.waitUntil("car shown") { ViewModelProvider(tab)[DeviceViewModel::class.java].defaultDev.value != null }
        fun openSettings(): org.robolectric.android.controller.ActivityController<CarSetActivity> {
            val views = ArrayList<View>()
            tab.requireView().findViewsWithText(views, main.getString(com.lannoro.pi.R.string.vehicle_settings), View.FIND_VIEWS_WITH_TEXT)
            (views.single().parent as View).performClick()
            return AccountTestSupport.openStarted(main, CarSetActivity::class.java)
        }
        fun messages(screen: CarSetActivity) =
            screen.supportFragmentManager.fragments.filterIsInstance<WelcomeMessageFragment>().single().binding.rv.adapter!!.itemCount

        val first = openSettings()
        first.get().binding.tabLayout.getTabAt(1)!!.select()
        first.get().binding.addWelcomeFl.performClick()
        // Tab 1 holds the welcome messages. After the add, 4 rows show, yet a fresh visit shows 3,
        // so the added message is not kept for the next visit.
        CarTestEnv.waitUntil("message added") { messages(first.get()) == 4 }
        // The first screen is fully destroyed before the second visit opens.
        first.pause().stop().destroy()

        val again = openSettings()
        CarTestEnv.settle(500)
        assertEquals(3, messages(again.get()))
    }
}
