package com.lannoro.pi.views;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lannoro.pi.utils.ToastUtils;

/** Base of the "auto assistant" screens: toasts, a loading dialog and view lookup. */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();

    private ProgressDialog progressDialog;

    /** Screens that set this activity as a click listener override it. */
    @Override
    public void onClick(View v) {
    }

    public void showToast(final String message) {
        ToastUtils.showToast(this, message);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void beginLoading() {
        beginLoading("正在加载...");
    }

    public void beginLoading(final String message) {
        runOnUiThread(() -> {
            if (progressDialog == null) progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.show();
        });
    }

    public void endLoading() {
        runOnUiThread(() -> {
            if (progressDialog != null) progressDialog.dismiss();
        });
    }
}
