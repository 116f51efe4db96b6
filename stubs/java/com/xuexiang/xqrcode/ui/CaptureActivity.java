// Stand-in for the XQRCode library (not served by the registry): QR encode/decode with zxing, no camera preview; only the members this app calls.
package com.xuexiang.xqrcode.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Scanner screen: shows getCaptureLayoutId() and reports the (absent) camera preview as ready. No camera frames
 * are read here, so handleAnalyzeSuccess is only reached through the subclass's own calls.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getCaptureLayoutId());
        onCameraInitSuccess();
    }

    protected int getCaptureLayoutId() {
        return 0;
    }

    protected void onCameraInitSuccess() {
    }

    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
    }
}
