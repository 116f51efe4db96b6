// Stand-in for the XQRCode library (not served by the registry): QR encode/decode with zxing, no camera preview; only the members this app calls.
package com.xuexiang.xqrcode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import java.util.EnumMap;
import java.util.Map;

import dev.DevUtils;

public final class XQRCode {
    private static final int SIZE = 400;
    private static boolean flashLightOpen;

    private XQRCode() {}

    /** A QR code of the text, SIZE pixels square, with the logo scaled to a fifth of it in the centre. */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (Exception e) {
            return null;
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            int side = w / 5;
            int left = (w - side) / 2, top = (h - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }

    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        QRCodeAnalyzeUtils.analyzeQRCode(path, callback);
    }

    public static boolean isFlashLightOpen() {
        return flashLightOpen;
    }

    /** Torch of the first camera on or off; a RuntimeException when the device has no flash. */
    public static void switchFlashLight(boolean open) {
        Context context = DevUtils.getContext();
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            throw new RuntimeException("This device has no flash light");
        }
        try {
            CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = cm.getCameraIdList();
            if (ids.length == 0) throw new RuntimeException("This device has no camera");
            cm.setTorchMode(ids[0], open);
            flashLightOpen = open;
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
