package com.lannoro.tools.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lannoro.tools.R;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.pi.utils.MyActivityManager;

/**
 * Base activity of the modular "assistant" screens, the activity side of BaseFragment: a reusable loading
 * dialog, centred toasts, and a main-thread handler that runs RefreshUi callbacks sent from worker threads.
 * It records itself as the current activity, and is the click listener of its views (onClick does nothing
 * unless a screen overrides it).
 */
public class PiBaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressDialog progressDialog;

    @SuppressLint("HandlerLeak")
    private final Handler esnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RefreshUi modulOperater = (RefreshUi) msg.obj;
            modulOperater.refresh();
        }
    };

    public interface RefreshUi {
        void refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    public void beginLoading() {
        beginLoading(getString(R.string.loading));
    }

    public void beginLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void endLoading() {
        runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
    }

    protected void sendRefreshMessage(RefreshUi modulOperater) {
        Message msg = Message.obtain();
        msg.obj = modulOperater;
        esnHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String text) {
        runOnUiThread(() -> EagToast.showToastCenter(this, text, Toast.LENGTH_SHORT));
    }
}
