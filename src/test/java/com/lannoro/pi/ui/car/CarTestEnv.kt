package com.lannoro.pi.ui.car

import agreement.AgreementHolder
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import com.lannoro.pi.utils.UserSpUtil
import org.greenrobot.eventbus.EventBus
import app.config.AppConstants
import app.device.DeviceApi
import backend.Backend
import com.lannoro.auto.mobile.user.UserMgrV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.main.device.DeviceFragment
import com.lannoro.pi.utils.EntityUtils
import com.lannoro.vis.entity.AutoDeviceEty
import device.cache.CarDeviceCache
import device.cache.MobileUserMgr
import org.json.JSONObject
import org.junit.Assert.fail
import android.view.inputmethod.EditorInfo
import com.lannoro.pi.R
import com.lannoro.pi.ui.user.AccountTestSupport
import com.lannoro.pi.ui.message.map.MapActivity
import com.lannoro.pi.ui.message.map.search.MapSearchActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import app.scan.MusicPlayerClient
import com.lannoro.service.PlayerMusicService
import kotlin.random.Random

/**
 * What the car-job tests share: the back-end stand-in on loopback (the app's service addresses
 * pointed at it), waiting for answers that arrive on the app's request threads, and a signed-in
 * user with a bound car, both made through the app's own login and vehicle calls.
 */
object CarTestEnv {
    /** The test run's one back-end (testsupport.TestServers), on the address the build gives the app. */
    fun backend(): Backend {
        return testsupport.TestServers.backend()
    }

    /** Runs the main looper until cond holds (answers come back on other threads). */
    fun waitUntil(what: String, seconds: Int = 10, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Lets answers in flight arrive (for checks that nothing changed). */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** A callback that keeps the answer: ok is the body on success, error the code on failure. */
    class Answer : ApiCallback {
        @Volatile var ok: String? = null
        @Volatile var error: Int? = null
        override fun onSucceed(response: String) { ok = response }
        override fun onFailure(code: Int, message: String) { error = code }
        fun await(what: String): Answer { waitUntil(what) { ok != null || error != null }; return this }
    }

    /** The user allows what the car screens ask for (network, Wi-Fi, storage, audio). */
    fun allowPermissions() {
        org.robolectric.Shadows.shadowOf(App.context as android.app.Application).grantPermissions(
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    /**
     * Empties the app's event bus: the tests share one process, and an observer an earlier test's screen left
     * registered would hear this test's events.
     */
    fun forgetEvents() {
        val bus = com.lannoro.pi.utils.LiveDataBus::class.java.getDeclaredField("bus")
        bus.isAccessible = true
        (bus.get(null) as MutableMap<*, *>).clear()
    }

    /** Drops any link to a head unit left by an earlier test, as the app's disconnect does. */
    fun unlinkCar() {
        app.scan.ConnectManager.getInstance().disconnect(App.context)
        ShadowLooper.idleMainLooper()
    }

    /** Lays a list out on a phone-sized screen, as drawing it would. */
    @JvmStatic
    fun layOut(rv: RecyclerView): RecyclerView {
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /** The main screen, once its car tab (tab 0) has its view. */
    fun openCarTab(): Pair<MainActivity, DeviceFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("car tab") { main.supportFragmentManager.fragments.any { it is DeviceFragment && it.view != null } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().first()
    }

    /**
     * A new owner of the head unit's car on the car tab, linked as the app links: the tab's scan finds
     * the unit on loopback and the link service the tab starts (run here as Android would) connects to it.
     */
    fun linkCar(unit: headunit.HeadUnit): Pair<MainActivity, DeviceFragment> {
        login()
        bindCar(unit.id(), "Linked")
        val tab = openCarTab()
        startLinkService()
        // The unit is known on connecting; the link counts as up once the handshake is written, a little later.
        waitUntil("car linked", 40) {
            MusicPlayerClient.getInstance().connectedDevice?.id == unit.id() && com.lannoro.vis.phone.ClientUtils.getInstance().isConnected
        }
        return tab
    }

    /** Runs the link service the car tab asked Android to start (its heartbeat, announcements and network watch). */
    fun startLinkService(): PlayerMusicService {
        val app = App.context as android.app.Application
        val started = generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedService }
            .first { it.component?.className == PlayerMusicService::class.java.name }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        return Robolectric.buildService(PlayerMusicService::class.java, started).create().startCommand(0, 1).get()
    }

    /** Ends the link and closes the tab; the heartbeat's last probe finds the unit before it stops. */
    fun endLink(unit: headunit.HeadUnit, main: MainActivity) {
        unlinkCar()
        main.finish()
        settle(3500)
        unit.stop()
    }

    /** Accepts the privacy agreement as its screen does, which starts the app's SDKs. */
    fun agree() {
        UserSpUtil.agreementProtocols()
        EventBus.getDefault().post(AgreementHolder(true))
        ShadowLooper.idleMainLooper()
    }

    /** Signs a new phone user in with an SMS code, as the code-login screen does (no car linked). */
    fun login(): Int {
        backend()
        unlinkCar()
        forgetEvents()
        val tel = "139" + (10000000 + Random.nextInt(89999999))
        val sent = Answer()
        MobileUserMgr.getInstance().sendSmsCode(1, 86, tel, sent)
        val code = JSONObject(sent.await("sms code").ok!!).getString("data")
        val done = Answer()
        UserMgrV2.login(AppConstants.LoginType.Mobile, 86, tel, code, callback = done)
        done.await("login")
        waitUntil("stored user") { UserSPAdapter.getUserInfo() != null }
        // A fresh account starts with no car, as after the app's log-out.
        CarDeviceCache.getInstance().saveDefaultDevice(App.context, AutoDeviceEty())
        CarDeviceCache.getInstance().initCaches()
        agree()
        return UserSPAdapter.getUserInfo()!!.uid
    }

    /** Binds car id to the signed-in user on the back-end and stores it as the default car. */
    fun bindCar(id: String, name: String): AutoDeviceEty {
        val bound = Answer()
        DeviceApi.getInstance().newBindDeviceUser("", id, name, bound)
        bound.await("bind")
        val list = Answer()
        DeviceApi.getInstance().selectDevice(0, list)
        list.await("device list")
        val car = EntityUtils.fromJson(JSONObject(list.ok!!).getJSONArray("list")).first { it.id == id }
        CarDeviceCache.getInstance().saveDefaultDevice(App.context, car)
        return car
    }

    /** The AMap stand-ins' settings: the phone is in central Shanghai and the search knows these places (a JSON array). */
    fun mapPlaces(places: String) {
        App.context.getSharedPreferences(com.amap.api.location.AMapLocationClient.SETTINGS, 0).edit()
            .putString("latitude", "31.2304").putString("longitude", "121.4737").putString("city", "Shanghai").commit()
        App.context.getSharedPreferences(com.amap.api.services.core.PlaceStore.SETTINGS, 0).edit().putString("places", places).commit()
    }

    /** On the map screen: searches the query, picks its one result (named name) and sends it ("Send position"). */
    fun sendPlace(map: MapActivity, query: String, name: String) {
        AccountTestSupport.withText(map, R.string.search_location).performClick()
        val search = AccountTestSupport.openStarted(map, MapSearchActivity::class.java)
        search.get().binding.searchEt.setText(query)
        search.get().binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rows = search.get().binding.rv
        waitUntil("search results") { rows.adapter?.itemCount == 1 }
        layOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("place shown on the map") { search.get().isFinishing && ArrayList<android.view.View>().also {
            map.window.decorView.findViewsWithText(it, name, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        search.destroy()
        AccountTestSupport.withText(map, R.string.send_position).performClick()
    }

    /** The car signs on to the MQ relay and reports each place (named P0, P1 ...) in a LOCATION message. */
    fun carReports(carId: String, vararg places: Pair<Double, Double>) {
        val answers = java.util.concurrent.LinkedBlockingQueue<JSONObject>()
        val car = object : org.java_websocket.client.WebSocketClient(java.net.URI("ws://127.0.0.1:${backend().mqPort()}")) {
            override fun onOpen(handshakedata: org.java_websocket.handshake.ServerHandshake?) {}
            override fun onMessage(message: String?) {
                JSONObject(message!!).let { if (it.optString("type") != "ping") answers.add(it) }   // the relay pings every 5 s
            }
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
}
