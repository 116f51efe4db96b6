package com.lannoro.pi.ui.car

import com.lannoro.pi.R
import com.lannoro.pi.ui.track.TrackActivity
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URI

/** Job 6: the car's trajectory of the day, drawn from positions the car reported. */
@RunWith(RobolectricTestRunner::class)
class CarTrackTest {

    /** The car signs on to the MQ relay at each place, which records its position. */
    private fun carReports(carId: String, vararg places: Pair<Double, Double>) {
        for ((lat, lng) in places) {
            val entity = JSONObject().put("platForm", "AUTO").put("deviceId", carId)
                .put("latitude", lat.toString()).put("longitude", lng.toString())
            val msg = JSONObject().put("bodyCategory", "REGISTER").put("messageBody", entity.toString())
            var answered = false
            val car = object : WebSocketClient(URI("ws://127.0.0.1:${CarTestEnv.backend().mqPort()}")) {
                override fun onOpen(handshakedata: ServerHandshake?) { send(msg.toString()) }
                override fun onMessage(message: String?) { answered = true }
                override fun onClose(code: Int, reason: String?, remote: Boolean) {}
                override fun onError(ex: Exception?) {}
            }
            car.connectBlocking()
            CarTestEnv.waitUntil("position recorded") { answered }
            car.closeBlocking()
            Thread.sleep(50)
        }
    }

    @Test
    fun dayTrackIsDrawnFromReportedPositions() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TRK-1", "White")
        carReports("CAR-TRK-1", 31.20 to 121.40, 31.21 to 121.42, 31.22 to 121.45)
        val screen = Robolectric.buildActivity(TrackActivity::class.java).setup().get()
        CarTestEnv.waitUntil("track drawn") { screen.trackAdapter != null }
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
