package com.lannoro.pi.ui.car

import com.lannoro.pi.R
import com.lannoro.pi.ui.main.mine.SoftwareUpgradeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.NotificationManager
import android.content.Context
import com.lannoro.vis.car.EagvisApplication
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UpdateChecker

/** Job 10: checking for a newer app on the back-end from the upgrade page. */
@RunWith(RobolectricTestRunner::class)
class CarUpdateTest {

    @Test
    fun newerVersionOffersTheDownload() {
        CarTestEnv.backend().publishApp(null, "com.lannoro.pi", "Pi", 99999, "99.0")
        val screen = Robolectric.buildActivity(SoftwareUpgradeActivity::class.java).setup().get()
        screen.binding.tvCheckUpdate.performClick()
        CarTestEnv.waitUntil("update dialog") { ShadowDialog.getLatestDialog() != null }
    }

    @Test
    fun sameVersionOnlySaysItIsTheLatest() {
        CarTestEnv.backend().publishApp(null, "com.lannoro.pi", "Pi", 0, "0.0")
        val screen = Robolectric.buildActivity(SoftwareUpgradeActivity::class.java).setup().get()
        screen.binding.tvCheckUpdate.performClick()
        CarTestEnv.waitUntil("latest-version tip") {
            ShadowToast.getTextOfLatestToast() == screen.getString(R.string.new_version)
        }
    }

    @Test
    fun startupCheckNotifiesANewerVersion() {
        val backend = CarTestEnv.backend()
        backend.publishApp(null, "pi", "Pi", 99999, "99.0")
        EagvisApplication.UPDATE_URL = "http://127.0.0.1:${backend.httpPort()}/eagvis2/index.php?"
        UpdateChecker(EagvisApplication.getInstance()).run()
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(notifications).getNotification(2017))
    }
}
