/*
 * Signs in through CarTestEnv, binds a car and drives real screens under Robolectric to check what
 * the app shows for the vehicle service's answers. The scan test binds, signs in again, then calls
 * the scanner's decode handler directly with text naming the bound car; it expects a toast and no
 * new screen. The mileage test saves maintenance and inspection reminders through the screens' own
 * view models, asks DeviceApi for the kilometres left, and waits until the car settings page's
 * info fragment shows that figure and an overdue inspection. Each wait goes through
 * CarTestEnv.waitUntil with a named condition.
 */
package app.device

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.ui.car.inspection.CarInspectionActivity
import com.lannoro.pi.ui.car.inspection.CarInspectionViewModel
import com.lannoro.pi.ui.car.maintain.CarMaintainActivity
import com.lannoro.pi.ui.car.maintain.CarMaintainViewModel
import com.lannoro.pi.R
import com.lannoro.pi.ui.car.CarTestEnv
import com.lannoro.pi.ui.car.set.CarSetActivity
import com.lannoro.pi.ui.car.set.info.CarInfoFragment
import com.lannoro.pi.ui.functions.scan.ScanActivity
import com.lannoro.pi.ui.user.AccountTestSupport
import com.xuexiang.xqrcode.ui.CaptureActivity
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the app makes of the vehicle service's answers: a car bound to another owner, the reminders' time left. */
@RunWith(RobolectricTestRunner::class)
class DeviceApiTest {

    @Test
    fun scanningACarBoundToAnotherOwnerSaysSoAndOpensNoBindScreen() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-0000000001", "Blue car")
        // The second login follows the bind, so at scan time the car already has an owner, which
        // this test expects the app to treat as someone else's car.
        CarTestEnv.login()
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The scanner stand-in has no camera: the decoded text goes in where the library's decoder hands it over.
        val decoded = CaptureActivity::class.java.getDeclaredMethod("handleAnalyzeSuccess", Bitmap::class.java, String::class.java)
        // getDeclaredMethod also returns non-public methods, and invoke on one of those throws
        // unless it is made accessible first.
        decoded.isAccessible = true
        // The scan activity is the receiver, which works only because it is a CaptureActivity. The
        // bitmap is null because only the decoded text is used, and that text carries the id bound
        // above.
        decoded.invoke(scan, null, "https://we.qq.com/car#KEY|CAR-0000000001")
        AccountTestSupport.assertToast(scan.getString(R.string.device_bound_owner))
        // No started activity means the bind screen was never opened.
        assertNull(shadowOf(scan).nextStartedActivity)
    }

    @Test
    fun carInfoShowsTheKilometresLeftAndAnOverdueInspection() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-0000000002", "Van")
        // The owner fills in the maintenance and inspection reminders on their screens.
        val maintain = Robolectric.buildActivity(CarMaintainActivity::class.java).setup().get()
        // A ViewModelProvider on the same activity returns the view model the screen already
        // holds, so these values and the save reach the live screen.
        ViewModelProvider(maintain)[CarMaintainViewModel::class.java].apply {
            currentMileage.value = "12500"; date.value = "2026-01-01"; lastMileage.value = "10000"
            interval.value = "6"; intervalMileage.value = "5000"; saveClick(View(maintain))
        }
        AccountTestSupport.assertToast(maintain.getString(R.string.setting_succeed))
        val inspect = Robolectric.buildActivity(CarInspectionActivity::class.java).setup().get()
        ViewModelProvider(inspect)[CarInspectionViewModel::class.java].apply {
            // A start date in 2000 with a 12-month interval is long past, so the inspection is
            // already due when the page loads.
            date.value = "2000-01-01"; interval.value = "12"; saveClick(View(inspect))
        }
        // The screen finishing is taken as the sign that the save went through before the service
        // is asked.
        CarTestEnv.waitUntil("inspection reminder saved") { inspect.isFinishing }
        val left = CarTestEnv.Answer()
        DeviceApi.getInstance().sendSurplusMileageWarn(car.id, left)
        // The "mode" field of the successful answer is the kilometre figure; if there is no ok
        // text, !! throws and the test fails.
        val km = JSONObject(left.await("kilometres left").ok!!).getInt("mode")

        val page = Robolectric.buildActivity(CarSetActivity::class.java).setup().get()
        // Returns an empty string until the fragment and its view exist, so waitUntil keeps
        // retrying instead of throwing.
        fun label(id: Int) = page.supportFragmentManager.fragments.filterIsInstance<CarInfoFragment>()
            .firstOrNull()?.view?.findViewById<TextView>(id)?.text?.toString() ?: ""
        // With a figure of, say, 2500, this is next_maintenance + "(2500" + kilometre + ")", using
        // an ASCII bracket.
        val next = page.getString(R.string.next_maintenance) + "(" + km + page.getString(R.string.kilometre) + ")"
        CarTestEnv.waitUntil("kilometres shown") { label(R.id.tv_maintain) == next }
        // The service answers the days left, negative once due: the page shows "timed out" in place of the minus.
        val overdue = page.getString(R.string.next_annual_inspection) + "（" + page.getString(R.string.timed_out)
        CarTestEnv.waitUntil("overdue inspection shown") { label(R.id.tv_yearly_inspection).startsWith(overdue) }
        // The overdue label must not show the negative day count.
        assertFalse(label(R.id.tv_yearly_inspection).contains("-"))
        page.finish()
    }
}
