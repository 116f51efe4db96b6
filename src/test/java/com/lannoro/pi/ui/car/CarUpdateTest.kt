/*
 * Drives the upgrade page and the startup update check against the shared loopback back-end, and
 * accepts the privacy agreement before each test. Each test first publishes a release with
 * publishApp. It then opens SoftwareUpgradeActivity or runs UpdateChecker and looks for the
 * visible outcome: an update dialog that leads to the package installer, a latest-version toast,
 * or a posted notification. The page's answers come back on the app's request threads, so those
 * checks poll with CarTestEnv.waitUntil instead of asserting at once.
 */
package com.lannoro.pi.ui.car

import com.lannoro.pi.R
import com.lannoro.pi.ui.main.mine.SoftwareUpgradeActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.NotificationManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.lannoro.common.contact.ConstantCommon
import java.nio.file.Files
import com.lannoro.vis.car.EagvisApplication
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UpdateChecker

/** Checking for a newer app on the back-end from the upgrade page. */
@RunWith(RobolectricTestRunner::class)
class CarUpdateTest {

    /**
     * Each test starts from an accepted agreement, so the page and the checker run with the app's
     * SDKs started.
     */
    @Before
    fun agree() = CarTestEnv.agree()

    @Test
    fun newerVersionOffersTheDownload() {
        // The version code 99999 puts this release above the app's own version, and the three
        // bytes of "apk" give the download some content to write.
        CarTestEnv.backend().publishApp(null, "com.lannoro.pi", "Pi", 99999, "99.0", "apk".toByteArray())
        // The package is downloaded to the folder the app names on the phone's storage: here a temporary one.
        ConstantCommon.ADDRESS_APK_DIR = Files.createTempDirectory("apk").toString() + "/"
        // The full file path is rebuilt from the new folder, so both settings point inside the
        // temporary directory.
        ConstantCommon.ADDRESS_APK = ConstantCommon.ADDRESS_APK_DIR + "LannoroPI.apk"
        val screen = Robolectric.buildActivity(SoftwareUpgradeActivity::class.java).setup().get()
        screen.binding.tvCheckUpdate.performClick()
        // The dialog only appears once the back-end answers, so the wait keeps polling while the
        // latest dialog is null or has no positive button yet.
        CarTestEnv.waitUntil("update dialog") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The downloaded package goes to the installer through the app's file provider.
        CarTestEnv.waitUntil("installer") {
            // Each poll consumes the next started activity, and the installer intent is recognised
            // by its package-archive MIME type.
            shadowOf(screen).nextStartedActivity?.type == "application/vnd.android.package-archive"
        }
    }

    @Test
    fun sameVersionOnlySaysItIsTheLatest() {
        // Publishes version code 1 with the name "1.0" and no package body, the same name the page
        // shows as its current version below.
        CarTestEnv.backend().publishApp(null, "com.lannoro.pi", "Pi", 1, "1.0")
        val screen = Robolectric.buildActivity(SoftwareUpgradeActivity::class.java).setup().get()
        // The page shows the app's own version (the manifest's).
        CarTestEnv.waitUntil("current version") { screen.binding.tvCurrentVersion.text.toString() == "1.0" }
        screen.binding.tvCheckUpdate.performClick()
        // The tip is compared with the new_version resource string, so the check holds in whatever
        // language the resources resolve to.
        CarTestEnv.waitUntil("latest-version tip") {
            ShadowToast.getTextOfLatestToast() == screen.getString(R.string.new_version)
        }
    }

    @Test
    fun startupCheckNotifiesANewerVersion() {
        val backend = CarTestEnv.backend()
        backend.publishApp(null, "pi", "Pi", 99999, "99.0")
        // Points the startup checker at the back-end's HTTP port, so its query goes to loopback.
        EagvisApplication.UPDATE_URL = "http://127.0.0.1:${backend.httpPort()}/eagvis2/index.php?"
        // The assertion follows with no wait, so the check and its notification are expected to
        // finish inside run().
        UpdateChecker(EagvisApplication.getInstance()).run()
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(notifications).getNotification(2017))
    }
}
