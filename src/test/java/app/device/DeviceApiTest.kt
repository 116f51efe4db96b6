package app.device

import android.graphics.Bitmap
import android.widget.TextView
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
        CarTestEnv.login()
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The scanner stand-in has no camera: the decoded text goes in where the library's decoder hands it over.
        val decoded = CaptureActivity::class.java.getDeclaredMethod("handleAnalyzeSuccess", Bitmap::class.java, String::class.java)
        decoded.isAccessible = true
        decoded.invoke(scan, null, "https://we.qq.com/car#KEY|CAR-0000000001")
        AccountTestSupport.assertToast(scan.getString(R.string.device_bound_owner))
        assertNull(shadowOf(scan).nextStartedActivity)
    }

    @Test
    fun carInfoShowsTheKilometresLeftAndAnOverdueInspection() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("CAR-0000000002", "Van")
        val mileage = CarTestEnv.Answer()
        DeviceApi.getInstance().saveVehicleMileageWarn(car.id, 12500, "2026-01-01", 10000, 6, 5000, mileage)
        mileage.await("maintenance reminder saved")
        val inspection = CarTestEnv.Answer()
        DeviceApi.getInstance().saveVehicleWarn(car.id, "2000-01-01", 12, 1, inspection)
        inspection.await("inspection reminder saved")
        val left = CarTestEnv.Answer()
        DeviceApi.getInstance().sendSurplusMileageWarn(car.id, left)
        val km = JSONObject(left.await("kilometres left").ok!!).getInt("mode")

        val page = Robolectric.buildActivity(CarSetActivity::class.java).setup().get()
        fun label(id: Int) = page.supportFragmentManager.fragments.filterIsInstance<CarInfoFragment>()
            .firstOrNull()?.view?.findViewById<TextView>(id)?.text?.toString() ?: ""
        val maintain = page.getString(R.string.next_maintenance) + "(" + km + page.getString(R.string.kilometre) + ")"
        CarTestEnv.waitUntil("kilometres shown") { label(R.id.tv_maintain) == maintain }
        // The service answers the days left, negative once due: the page shows "timed out" in place of the minus.
        val overdue = page.getString(R.string.next_annual_inspection) + "（" + page.getString(R.string.timed_out)
        CarTestEnv.waitUntil("overdue inspection shown") { label(R.id.tv_yearly_inspection).startsWith(overdue) }
        assertFalse(label(R.id.tv_yearly_inspection).contains("-"))
        page.finish()
    }
}
