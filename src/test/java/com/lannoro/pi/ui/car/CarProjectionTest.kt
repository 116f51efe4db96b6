package com.lannoro.pi.ui.car

import com.lannoro.pi.ui.car.set.ProjectionScreenActivity
import headunit.HeadUnit
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import projection.ScreenProjector

/** Job 9: start and stop the screen projection on the car the phone is linked to. */
@RunWith(RobolectricTestRunner::class)
class CarProjectionTest {

    @Test
    fun startThenStopProjection() {
        val unit = HeadUnit.start()
        val (main, _) = CarTestEnv.linkCar(unit)
        try {
            val screen = Robolectric.buildActivity(ProjectionScreenActivity::class.java).setup().get()
            screen.binding.relayBtn.performClick()
            assertNotNull(unit.awaitMessage("open_projection_screen", 5000))

            ScreenProjector.refreshDeviceInfo()
            ScreenProjector.setCancel(true)
            ScreenProjector.open(screen)
            assertNotNull(unit.awaitMessage("close_projection_screen", 5000))
        } finally {
            CarTestEnv.endLink(unit, main)
        }
    }

    @Test
    fun withoutACarLinkNothingIsSent() {
        CarTestEnv.unlinkCar()
        val unit = HeadUnit.start()
        try {
            val screen = Robolectric.buildActivity(ProjectionScreenActivity::class.java).setup().get()
            screen.binding.relayBtn.performClick()
            CarTestEnv.settle(500)
            assertTrue(unit.received().none { it.command() == "open_projection_screen" })
        } finally {
            unit.stop()
        }
    }
}
