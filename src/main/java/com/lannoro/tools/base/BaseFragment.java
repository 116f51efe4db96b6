/*
 * Supplies shared UI helpers to fragments. One lazily created ProgressDialog is shown by
 * beginLoading and dismissed on the UI thread by endLoading. A Handler calls refresh() on
 * callbacks posted through sendRefreshMessage. onAttach stores the activity that endLoading
 * depends on.
 */
package com.lannoro.tools.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lannoro.tools.R;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.commonview.StatusBarUtil;

/**
 * Base fragment providing a reusable loading dialog, centered toasts, view lookup inside the fragment's root view,
 * and a handler that runs RefreshUi callbacks.
 */
public class BaseFragment extends Fragment {

    /**
     * Created on the first beginLoading call and reused by every later one, so each fragment has
     * at most one dialog.
     */
    private ProgressDialog progressDialog;

    Activity activity;

    @SuppressLint("HandlerLeak")
    private Handler esnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is cast without a check; only sendRefreshMessage posts here, and it always
            // sets a RefreshUi.
            RefreshUi modulOperater = (RefreshUi) msg.obj;
            modulOperater.refresh();
        }
    };

    private BaseFragment parent;

    private View rootView;

    public void beginLoading() {
        // getActivity() is non-null only while attached, so the first call must come after
        // onAttach.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this.getActivity());
        }
        progressDialog.setMessage(getString(R.string.loading));
        // The default-message variant lets the user cancel the dialog; the message variant below
        // does not.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void beginLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this.getActivity());
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void endLoading() {
        // Uses the activity stored by onAttach, so a call before attachment throws; posting to the
        // UI thread lets background work end loading.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Searches only inside the fragment's root view, not the whole activity.
     */
    protected View findViewById(int id) {
        // getView() is null before onCreateView returns and after the view is destroyed.
        return getView().findViewById(id);
    }

    public BaseFragment getParent() {
        return parent;
    }

    public interface RefreshUi {
        void refresh();
    }

    public View loadSDCardLayout(LayoutInflater inflater, ViewGroup container, int resId) {
        View view = inflater.inflate(resId, container, false);
        loadSDCardLayout(resId, view);
        return view;
    }

    public void loadSDCardLayout(int resId, View view) {
        getResources().getResourceEntryName(resId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
        StatusBarUtil.setStatusBarMode(activity, true, R.color.white);
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void sendRefreshMessage(RefreshUi modulOperater) {
        Message msg = Message.obtain();
        msg.obj = modulOperater;
        esnHandler.sendMessage(msg);
    }

    public void setParent(BaseFragment fragent) {
        parent = fragent;
    }

    public void showToast(String text) {
        EagToast.showToastCenter(getActivity(), text, Toast.LENGTH_SHORT);
    }
}
