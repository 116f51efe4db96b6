package com.lannoro.pi.ui.car

import android.view.View
import android.view.inputmethod.EditorInfo
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.PlaceStore
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.ui.message.map.MapActivity
import headunit.HeadUnit
import com.lannoro.pi.ui.message.map.search.MapSearchActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 8: send a place found on the map to the default car, from the car tab's share card. */
@RunWith(RobolectricTestRunner::class)
class CarLocationTest {

    /** Taps the view of the screen that shows this text. */
    private fun tap(screen: android.app.Activity, text: String) {
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
    }

    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Test
    fun placeSearchedOnTheMapReachesTheCar() {
        val unit = HeadUnit.start()
        App.context.getSharedPreferences(AMapLocationClient.SETTINGS, 0).edit()
            .putString("latitude", "31.2304").putString("longitude", "121.4737").putString("city", "Shanghai").commit()
        App.context.getSharedPreferences(PlaceStore.SETTINGS, 0).edit().putString("places", """[
            {"name":"People's Square","address":"Renmin Avenue 120","city":"Shanghai","latitude":31.2323,"longitude":121.4692},
            {"name":"Yu Garden","address":"Anren Street 218","city":"Shanghai","latitude":31.2272,"longitude":121.4921},
            {"name":"Yu Garden Hotel","address":"Fuxing Road 1","city":"Hangzhou","latitude":30.25,"longitude":120.16}]""").commit()
        CarTestEnv.allowPermissions()
        shadowOf(App.context as android.app.Application).grantPermissions("android.permission.ACCESS_COARSE_LOCATION")
        val (main, tab) = CarTestEnv.linkCar(unit)
        try {
            tab.binding.layLocationShareView.performClick()
            val map = next(main, MapActivity::class.java).get()
            tap(map, map.getString(R.string.search_location))
            val search = next(map, MapSearchActivity::class.java)
            search.get().binding.searchEt.setText("yu garden")
            search.get().binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val rows = search.get().binding.rv
            CarTestEnv.waitUntil("search results") { rows.adapter?.itemCount == 1 }
            CarTestEnv.layOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            CarTestEnv.waitUntil("place shown on the map") { search.get().isFinishing && ArrayList<View>().also {
                map.window.decorView.findViewsWithText(it, "Yu Garden", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            search.destroy()

            tap(map, map.getString(R.string.send_position))
            val got = unit.awaitMessage("open_map_intent", 10000)
            assertNotNull(got)
            val place = JSONObject(got.bodyText())
            assertEquals("Yu Garden", place.getString("name"))
            assertEquals("31.2272", place.getString("latitude"))
            CarTestEnv.waitUntil("map closed") { map.isFinishing }
        } finally {
            CarTestEnv.endLink(unit, main)
        }
    }
}
