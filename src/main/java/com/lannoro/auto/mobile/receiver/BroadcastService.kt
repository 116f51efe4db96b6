/*
 * Registers broadcast receivers on `App.localBroadcastManager` for device scanning and socket
 * connection changes. Each action name is the app package name plus a fixed suffix, so only
 * broadcasts built the same way match. The scan receivers only log, and the finish receiver also
 * logs the devices in `EagVisHolder`. The connect receivers switch the speaker type, refresh
 * projector device info and post `ConnectionEvent` on the default `EventBus` for subscribers.
 */
package com.lannoro.auto.mobile.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lannoro.auto.mobile.ConnectionEvent
import com.lannoro.pi.App
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.MobileMusicMgr
import com.lannoro.pi.utils.MusicPlay
import com.lannoro.vis.entity.AutoDeviceEty
import dev.utils.app.AppUtils
import org.greenrobot.eventbus.EventBus
import holder.EagVisHolder
import projection.ScreenProjector

/**
 * Shared in this package, also used by `NoticeBarByClickReceiver`.
 */
const val LOG_TAG = "BroadcastService"
/**
 * 注册设备搜索广播
 */
fun registerScanReceivers() {
    //开始扫描
    val scanning_start = AppUtils.getPackageName() + ".scanning.STARTED"
    //扫描结束
    val scanning_finish = AppUtils.getPackageName() + ".scanning.FINISHED"
    //扫描开始
    run {

        val startScanFilter = IntentFilter()
        startScanFilter.addAction(scanning_start)
        // The receiver is an anonymous object and no reference to it is kept after registration.
        App.localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "-------- 收到广播 开始扫描 ------------")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "action : " + intent.action + " ")
            }
        }, startScanFilter)
    }

    //扫描完成
    run {
        val finishScanFilter = IntentFilter()
        finishScanFilter.addAction(scanning_finish)
        App.localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "-------- 收到广播 扫描结束 ------------")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "action : " + intent.action + " ")
                // Logs the number of held devices and the holder itself, as a record of what the
                // scan produced.
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "eagVisSize : " + EagVisHolder.devices.size()+ " ")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "eagVisInfo : " + EagVisHolder.devices+ " ")
            }
        }, finishScanFilter)
    }
}

/**
 * Called from `BroadcastServicePlus.onCreate`, and each call registers a new pair of receivers.
 */
fun registerConnectReceivers() {
    //连接成功
    val socket_action = AppUtils.getPackageName() + ".connect.SOCKET_ACTION"
    run {
        val socketConnectFilter = IntentFilter()
        socketConnectFilter.addAction(socket_action)
        App.localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The current device is read from `EagVisHolder` when the broadcast arrives, and a
                // null value means no device is held.
                val eagVis = EagVisHolder.devices.value as AutoDeviceEty?
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "-------- 收到广播 ------------")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "action : " + intent.action + " ")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "status : " + "已连接" + " ")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "eagVis : " + eagVis?.id + " ")
                // Speaker type 1 is set on connect, and the disconnect receiver sets 2. Both steps
                // run even when no device is held.
                MobileMusicMgr.getInstance().setSpeakerType(1)
                ScreenProjector.refreshDeviceInfo();
                //通知有设备连接成功
                eagVis?.let {
                    EventBus.getDefault().post(ConnectionEvent(true))
                }
            }
        }, socketConnectFilter)
    }

    val socket_action_dis = AppUtils.getPackageName() + ".disconnect.SOCKET_ACTION"
    run {
        //连接断开
        val socketDisconnectFilter = IntentFilter()
        socketDisconnectFilter.addAction(socket_action_dis)
        App.localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Music is paused before the speaker type changes, and the disconnect event is
                // always posted, unlike the connect event.
                MusicPlay.nowMusicMgr.pauseMusic()
                MobileMusicMgr.getInstance().setSpeakerType(2)
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "-------- 收到广播 ------------")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "action : " + intent.action + " ")
                ELogUtils.i(ELogUtils.TAG(LOG_TAG), "status : " + "连接断开" + " ")
                EventBus.getDefault().post(ConnectionEvent(false))
            }
        }, socketDisconnectFilter)
    }
}
