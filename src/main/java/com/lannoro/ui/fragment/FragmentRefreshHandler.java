/*
 * Handler that casts each message's obj to a FragmentRefreshCallback and calls its onRefresh on
 * the looper thread it was created on.
 */
package com.lannoro.ui.fragment;

import android.os.Handler;
import android.os.Message;

public class FragmentRefreshHandler extends Handler {

	public final EagFragment fragment;

	public FragmentRefreshHandler(EagFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		((EagFragment.FragmentRefreshCallback)msg.obj).onRefresh();
	}
}
