/*
 * Tests screen projection on a car the phone is linked to, using the fake head unit. Every check
 * on the car side waits for a message by command name: open_projection_screen when projection
 * starts, close_projection_screen when it ends. declineFromTheCarTab holds the flow of starting
 * from the car tab and declining screen capture; two tests use it. Every linked test ends the link
 * in finally.
 */
package com.lannoro.pi.ui.car

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lannoro.pi.R
import com.lannoro.pi.ui.car.set.ProjectionScreenActivity
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.main.device.DeviceFragment
import com.lannoro.pi.ui.main.mine.MineSetFragment
import com.lannoro.pi.ui.user.AccountTestSupport
import headunit.HeadUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import projection.ScreenProjector

/** Start and stop the screen projection on the car the phone is linked to. */
@RunWith(RobolectricTestRunner::class)
class CarProjectionTest {

    @Test
    fun startThenStopProjection() {
        val unit = HeadUnit.start()
        val (main, _) = CarTestEnv.linkCar(unit)
        try {
            val screen = Robolectric.buildActivity(ProjectionScreenActivity::class.java).setup().get()
            screen.binding.relayBtn.performClick()
            // Waits up to 5000 for the open message after the relay button; a null result means it
            // never arrived.
            assertNotNull(unit.awaitMessage("open_projection_screen", 5000))

            // Device info is refreshed and cancel is set before open(). With cancel set, the car
            // is expected to be told to close.
            ScreenProjector.refreshDeviceInfo()
            ScreenProjector.setCancel(true)
            ScreenProjector.open(screen)
            assertNotNull(unit.awaitMessage("close_projection_screen", 5000))
        } finally {
            CarTestEnv.endLink(unit, main)
        }
    }

    /**
     * From the car tab's projection card: the car is told to open, the phone asks the user for screen
     * capture, the user declines; the car is told to close and the card offers to start again.
     */
    private fun declineFromTheCarTab(unit: HeadUnit, main: MainActivity, tab: DeviceFragment) {
        tab.binding.layProjectScreen.performClick()
        assertNotNull(unit.awaitMessage("open_projection_screen", 5000))
        // The capture question is started for a result from main. Answering it with
        // RESULT_CANCELED stands for the user declining.
        AccountTestSupport.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val question = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(question, Activity.RESULT_CANCELED, null)
        // Searches everything received rather than the latest message, since other messages may
        // arrive after the close.
        AccountTestSupport.waitFor { unit.received().any { it.command() == "close_projection_screen" } }
        // The card must be enabled again, and its label must be back to the start action.
        AccountTestSupport.waitFor { tab.binding.layProjectScreen.isEnabled }
        assertEquals(main.getString(R.string.app_projection_start_action), tab.binding.tvProjectLabel.text.toString())
    }

    @Test
    fun declinedCaptureClosesTheCarsProjection() {
        val unit = HeadUnit.start()
        val (main, tab) = CarTestEnv.linkCar(unit)
        try {
            declineFromTheCarTab(unit, main, tab)
            // Declining must not show the disconnect tip as the last toast.
            assertNotEquals(main.getString(R.string.app_projection_discon_tip), AccountTestSupport.lastToast())
        } finally {
            CarTestEnv.endLink(unit, main)
        }
    }

    @Test
    fun carTabProjectsAfterTheMineTabsProjectionScreenIsClosed() {
        val unit = HeadUnit.start()
        val (main, tab) = CarTestEnv.linkCar(unit)
        try {
            val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
            // MineSetFragment sits in a child fragment manager, so the wait checks each top
            // fragment's children until it is resumed.
            tabs.getTabAt(3)!!.select()
            AccountTestSupport.waitFor { main.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is MineSetFragment && it.isResumed } } }
            val views = ArrayList<View>()
            main.window.decorView.findViewsWithText(views, main.getString(R.string.app_projection_screen_title), View.FIND_VIEWS_WITH_TEXT)
            (views.single { it.isShown }.parent as View).performClick()
            val screen = AccountTestSupport.openStarted(main, ProjectionScreenActivity::class.java)
            screen.get().onBackPressed()
            // The projection screen is fully destroyed before returning to tab 0. The car tab must
            // then still run the whole decline flow.
            screen.pause().stop().destroy()

            tabs.getTabAt(0)!!.select()
            AccountTestSupport.waitFor { tab.isResumed }
            declineFromTheCarTab(unit, main, tab)
        } finally {
            CarTestEnv.endLink(unit, main)
        }
    }

    @Test
    fun withoutACarLinkNothingIsSent() {
        CarTestEnv.login()
        val unit = HeadUnit.start()
        try {
            val screen = Robolectric.buildActivity(ProjectionScreenActivity::class.java).setup().get()
            screen.binding.relayBtn.performClick()
            // Without linkCar there is no link; 500 gives the relay click time to send anything
            // before checking that nothing arrived.
            CarTestEnv.settle(500)
            assertTrue(unit.received().none { it.command() == "open_projection_screen" })
        } finally {
            // Only stop() is needed here, since no link was made and there is no main screen to
            // pass to endLink.
            unit.stop()
        }
    }
}
