package com.lannoro.auto.mobile.receiver

import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dev.utils.app.g_2

/**
 * Registers receivers on create. On destroy it unregisters only the notice-click receiver.
 */
class BroadcastServicePlus : DefaultLifecycleObserver {
    private var noticeByClickBroadcastReceiver : NoticeBarByClickReceiver? = null

    private fun registerNoticeClickReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(g_2.K() + ".Pending.Intent.ONCLICK")
        // Keeps the instance so onDestroy passes the same receiver to g_2.b1.
        g_2.L0(NoticeBarByClickReceiver().also { barByClickReceiver ->
            noticeByClickBroadcastReceiver = barByClickReceiver
        }, intentFilter)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerNoticeClickReceiver()
        registerConnectReceivers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Null if onCreate never ran, so nothing is unregistered.
        noticeByClickBroadcastReceiver?.let { g_2.b1(it) }
        super.onDestroy(owner)
    }
}
