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

    /** The car signs on to the MQ relay and reports each place (named P0, P1 ...) in a LOCATION message. */
    private fun carReports(carId: String, vararg places: Pair<Double, Double>) {
        val answers = java.util.concurrent.LinkedBlockingQueue<JSONObject>()
        val car = object : WebSocketClient(URI("ws://127.0.0.1:${CarTestEnv.backend().mqPort()}")) {
            override fun onOpen(handshakedata: ServerHandshake?) {}
            override fun onMessage(message: String?) { answers.add(JSONObject(message!!)) }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        car.connectBlocking()
        val me = JSONObject().put("platForm", "AUTO").put("deviceId", carId)
        car.send(JSONObject().put("bodyCategory", "REGISTER").put("messageBody", me.toString()).toString())
        val session = answers.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!.getString("sessionId")
        fun send(category: String, body: JSONObject) =
            car.send(JSONObject().put("bodyCategory", category).put("sessionId", session).put("messageBody", body.toString()).toString())
        for ((n, place) in places.withIndex()) {
            val at = JSONObject().put("latitude", place.first.toString()).put("longitude", place.second.toString()).put("address", "P$n")
            send("COMMUNICATION", JSONObject().put("messageType", "LOCATION").put("targetId", "nobody").put("messageBody", at.toString()))
            Thread.sleep(50)
        }
        send("COMMAND", JSONObject().put("messageBody", "GET_ALL_CLIENTS"))   // answered once the places are in
        answers.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!
        car.closeBlocking()
    }

    @Test
    fun dayTrackIsDrawnFromReportedPositions() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TRK-1", "White")
        carReports("CAR-TRK-1", 31.20 to 121.40, 31.21 to 121.42, 31.22 to 121.45)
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
    fun dayWithoutPositionsSaysSo() {
        CarTestEnv.login()
        CarTestEnv.bindCar("CAR-TRK-2", "White")
        val screen = Robolectric.buildActivity(TrackActivity::class.java).setup().get()
        CarTestEnv.waitUntil("no-data tip") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.no_data_time), ShadowToast.getTextOfLatestToast())
    }
}
