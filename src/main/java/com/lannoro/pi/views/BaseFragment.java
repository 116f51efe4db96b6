package com.lannoro.pi.views;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.lannoro.pi.utils.ToastUtils;

/** Base of the "auto assistant" fragments: toasts and a loading dialog on the hosting activity. */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    /** The fragment this one was opened from (back navigation returns to it). */
    private BaseFragment parent;

    public BaseFragment getParent() {
        return parent;
    }

    public void setParent(BaseFragment parent) {
        this.parent = parent;
    }

    /** Whether the fragment handled the back key itself (by default it does not). */
    public boolean onBackPressed() {
        return false;
    }

    public void showToast(final String message) {
        Activity activity = getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, message);
        }
    }

    public void beginLoading() {
        beginLoading("正在加载...");
    }

    public void beginLoading(final String message) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (progressDialog == null) progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
            progressDialog.show();
        });
    }

    public void endLoading() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (progressDialog != null) progressDialog.dismiss();
        });
    }
}
