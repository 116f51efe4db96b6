/*
 * Activity base class whose handler, created along with the activity, lets callers queue an
 * ActivityRefreshCallback to run later on that creating thread.
 */
package com.lannoro.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

public class EagAppCompatActivity extends AppCompatActivity {

	@SuppressLint("HandlerLeak")
	private Handler esnHandler = new ActivityRefreshHandler(this);

	public interface ActivityRefreshCallback{
		void onRefresh();
	}

	/**
	 * obj must be an ActivityRefreshCallback, because the handler casts it back.
	 */
	public void sendRefreshMessage(ActivityRefreshCallback callback){
		Message m = Message.obtain();
		m.obj = callback;
		esnHandler.sendMessage(m);
	}

}
