package com.lannoro.pi.ui.car

import com.lannoro.pi.ui.car.set.ProjectionScreenActivity
import com.lannoro.vis.common.EagvisEnum
import com.lannoro.vis.entity.AutoDeviceEty
import com.lannoro.vis.entity.ClientEntity
import com.lannoro.vis.entity.MessageHeaderEntity
import com.lannoro.vis.phone.ClientUtils
import com.lannoro.vis.phone.IConnectEagvis
import headunit.HeadUnit
import holder.EagVisHolder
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

    /** Links the phone to the head unit as the car link does after finding it on the LAN. */
    private fun linkTo(unit: HeadUnit) {
        val car = AutoDeviceEty().apply { id = unit.id(); wlanIp = "127.0.0.1" }
        EagVisHolder.devices.put(car.id, car)
        EagVisHolder.devices.setValue(car)
        val phone = ClientEntity().apply { setUserNick("tester"); setLoginId("tester"); setClientAppId("CLIENT_APP_ID") }
        ClientUtils.getInstance().connectEagvis("127.0.0.1", phone, object : IConnectEagvis {
            override fun onConnected(progress: EagvisEnum.RequestProgress, message: String) {}
            override fun startListen(listenPort: Int) {}
            override fun failureReceiving(exception: String) {}
            override fun completeReceiving(fromIp: String, headerEntity: MessageHeaderEntity) {}
            override fun onReceiveStream(fromIp: String, headerEntity: MessageHeaderEntity, progress: Int, bytes: ByteArray) {}
        })
        CarTestEnv.waitUntil("phone linked") { unit.hasPhone() }
    }

    @Test
    fun startThenStopProjection() {
        val unit = HeadUnit.start()
        try {
            CarTestEnv.login()
            CarTestEnv.bindCar(unit.id(), "Projector")
            linkTo(unit)
            val screen = Robolectric.buildActivity(ProjectionScreenActivity::class.java).setup().get()
            screen.binding.relayBtn.performClick()
            assertNotNull(unit.awaitMessage("open_projection_screen", 5000))

            ScreenProjector.refreshDeviceInfo()
            ScreenProjector.setCancel(true)
            ScreenProjector.open(screen)
            assertNotNull(unit.awaitMessage("close_projection_screen", 5000))
        } finally {
            CarTestEnv.unlinkCar()
            unit.stop()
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
