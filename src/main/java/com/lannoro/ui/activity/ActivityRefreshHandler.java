/*
 * Handler that, for each message, casts obj to an ActivityRefreshCallback and calls onRefresh on
 * the looper thread the handler was created on.
 */
package com.lannoro.ui.activity;

import android.os.Handler;
import android.os.Message;

public class ActivityRefreshHandler extends Handler {

	public final EagAppCompatActivity activity;

	public ActivityRefreshHandler(EagAppCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		((EagAppCompatActivity.ActivityRefreshCallback)msg.obj).onRefresh();
	}
}
