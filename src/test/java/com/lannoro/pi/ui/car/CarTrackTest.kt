package com.lannoro.pi.ui.car

import com.lannoro.pi.R
import com.lannoro.pi.ui.track.TrackActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The car's trajectory of the day, drawn from positions the car reported. */
@RunWith(RobolectricTestRunner::class)
class CarTrackTest {

    @Test
    fun dayTrackIsDrawnFromReportedPositions() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TRK-1", "White")
        CarTestEnv.carReports("CAR-TRK-1", 31.20 to 121.40, 31.21 to 121.42, 31.22 to 121.45)
        val screen = Robolectric.buildActivity(TrackActivity::class.java).setup().get()
        CarTestEnv.waitUntil("track drawn") { screen.trackAdapter != null }
        // Only the first point (at rest) bounds a trip: unpaired, it makes one trip over the whole track, ~5.3 km.
        val trips = screen.trackAdapter!!.data
        assertEquals(1, trips.size)
        assertEquals("P0" to "P2", trips[0].addressStart to trips[0].addressEnd)
        assertEquals(5.3, trips[0].distance / 1000, 0.1)
        screen.finish()
    }

    @Test
    fun aTripEndingInAParkedHaltIsListedOnce() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TRK-3", "White")
        // The start and the two closing reports at one place bound the trip: three bounds, the trip between the last two.
        CarTestEnv.carReports("CAR-TRK-3", 31.20 to 121.40, 31.21 to 121.42, 31.22 to 121.45, 31.22 to 121.45, 31.22 to 121.45)
        val screen = Robolectric.buildActivity(TrackActivity::class.java).setup().get()
        CarTestEnv.waitUntil("track drawn") { screen.trackAdapter != null }
        val trips = screen.trackAdapter!!.data
        assertEquals(1, trips.size)
        assertEquals(5.3, trips[0].distance / 1000, 0.1)
        screen.finish()
    }

    @Test
    fun dayWithoutPositionsSaysSo() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TRK-2", "White")
        val screen = Robolectric.buildActivity(TrackActivity::class.java).setup().get()
        CarTestEnv.waitUntil("no-data tip") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.no_data_time), ShadowToast.getTextOfLatestToast())
    }
}
