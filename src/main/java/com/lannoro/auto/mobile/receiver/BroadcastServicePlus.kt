/*
 * Ties receiver registration to a lifecycle owner. `onCreate` registers the notification click
 * receiver and the connection receivers. `onDestroy` unregisters the stored click receiver.
 */
package com.lannoro.auto.mobile.receiver

import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dev.utils.app.AppUtils

class BroadcastServicePlus : DefaultLifecycleObserver {
    /**
     * Null until `onCreate` runs, so `onDestroy` without a prior `onCreate` unregisters nothing.
     */
    private var noticeByClickBroadcastReceiver : NoticeBarByClickReceiver? = null

    private fun registerNoticeClickReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(AppUtils.getPackageName() + ".Pending.Intent.ONCLICK")
        // Keeps the instance so onDestroy passes the same receiver to AppUtils.unregisterReceiver.
        AppUtils.registerReceiver(NoticeBarByClickReceiver().also { barByClickReceiver ->
            noticeByClickBroadcastReceiver = barByClickReceiver
        }, intentFilter)
    }

    /**
     * Registration happens here, once the observer is added to a lifecycle that reaches created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerNoticeClickReceiver()
        registerConnectReceivers()
    }

    /**
     * Only the notification click receiver is unregistered here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        noticeByClickBroadcastReceiver?.let { AppUtils.unregisterReceiver(it) }
        super.onDestroy(owner)
    }
}
