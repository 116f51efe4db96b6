/*
 * Turns a notification bar click broadcast into a `NoticeClickEvent` on the default `EventBus`. It
 * logs the action and the `EagvisDevId` extra first.
 */
package com.lannoro.auto.mobile.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lannoro.auto.mobile.NoticeClickEvent
import com.lannoro.pi.utils.ELogUtils
import org.greenrobot.eventbus.EventBus

class NoticeBarByClickReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        ELogUtils.i(ELogUtils.TAG(LOG_TAG), " ------- 通知栏被点击 ------")
        ELogUtils.i(ELogUtils.TAG(LOG_TAG), "action : ${intent?.action} ; lannoroDeviceId : ${intent?.getStringExtra("EagvisDevId")}")
        // The event carries no data, so the device id extra is only logged.
        EventBus.getDefault().post(NoticeClickEvent())
    }

}
