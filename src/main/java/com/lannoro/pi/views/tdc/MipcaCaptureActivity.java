package com.lannoro.pi.views.tdc;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lannoro.pi.R;
import com.xuexiang.xqrcode.ui.CaptureActivity;

/** QR scanner of the "auto assistant": hands the decoded text back to its caller as extra "result". */
public class MipcaCaptureActivity extends CaptureActivity {

    @Override
    protected int getCaptureLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
