/*
 * Tests sending a place from the map to a linked car. A fake head unit is started, map search
 * results are seeded, and permissions are granted. The phone is then linked through
 * CarTestEnv.linkCar. Tapping the car tab's share card opens MapActivity, where a place is
 * searched and sent. The test reads the message the head unit received and expects the map to
 * close. The link is ended in finally, whatever the outcome.
 */
package com.lannoro.pi.ui.car

import com.lannoro.pi.App
import com.lannoro.pi.ui.user.AccountTestSupport
import com.lannoro.pi.ui.message.map.MapActivity
import headunit.HeadUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Send a place found on the map to the default car, from the car tab's share card. */
@RunWith(RobolectricTestRunner::class)
class CarLocationTest {

    @Test
    fun placeSearchedOnTheMapReachesTheCar() {
        val unit = HeadUnit.start()
        // The query "yu garden" used below matches two of these rows. Checking the name and the
        // latitude 31.2272 (not the hotel's 30.25) shows that the chosen row, and not merely the
        // first match, was sent.
        CarTestEnv.mapPlaces("""[
            {"name":"People's Square","address":"Renmin Avenue 120","city":"Shanghai","latitude":31.2323,"longitude":121.4692},
            {"name":"Yu Garden","address":"Anren Street 218","city":"Shanghai","latitude":31.2272,"longitude":121.4921},
            {"name":"Yu Garden Hotel","address":"Fuxing Road 1","city":"Hangzhou","latitude":30.25,"longitude":120.16}]""")
        CarTestEnv.allowPermissions()
        // Coarse location is granted separately, on the application shadow, in addition to the
        // permissions allowPermissions grants.
        shadowOf(App.context as android.app.Application).grantPermissions("android.permission.ACCESS_COARSE_LOCATION")
        val (main, tab) = CarTestEnv.linkCar(unit)
        try {
            tab.binding.layLocationShareView.performClick()
            val map = AccountTestSupport.openStarted(main, MapActivity::class.java).get()
            CarTestEnv.sendPlace(map, "yu garden", "Yu Garden")
            // Waits up to 10000 for a message whose command is open_map_intent; the next line
            // treats a null result as no message.
            val got = unit.awaitMessage("open_map_intent", 10000)
            assertNotNull(got)
            val place = JSONObject(got.bodyText())
            assertEquals("Yu Garden", place.getString("name"))
            // getString returns the number's text form, so the latitude is compared as the string
            // "31.2272".
            assertEquals("31.2272", place.getString("latitude"))
            CarTestEnv.waitUntil("map closed") { map.isFinishing }
        } finally {
            CarTestEnv.endLink(unit, main)
        }
    }
}
