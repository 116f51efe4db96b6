/*
 * Fragment base class that keeps the host activity from onAttach, a parent fragment set by
 * callers, and a handler that later runs queued FragmentRefreshCallback objects on the thread that
 * created the fragment.
 */
package com.lannoro.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

public class EagFragment extends Fragment {

	/**
	 * Null until onAttach runs.
	 */
	Activity activity;

	private ProgressDialog progressDialog;

	@SuppressLint("HandlerLeak")
	private Handler esnHandler = new FragmentRefreshHandler(this);

	private EagFragment parent;

	public interface FragmentRefreshCallback{
		void onRefresh();
	}

	public EagFragment getParent() {
		return parent;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * Returns at once; onRefresh runs on a later pass of the handler's looper.
	 */
	public void sendRefreshMessage(FragmentRefreshCallback callback){
		Message m = Message.obtain();
		m.obj = callback;
		esnHandler.sendMessage(m);
	}

	public void setParent(EagFragment parent) {
		this.parent = parent;
	}
}
