// Stand-in for the XQRCode library (not served by the registry): QR encode/decode with zxing, no camera preview; only the members this app calls.
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public final class QRCodeAnalyzeUtils {
    private QRCodeAnalyzeUtils() {}

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /** Decodes the QR or bar code in the image file and answers the callback. */
    public static void analyzeQRCode(String path, AnalyzeCallback callback) {
        Bitmap bitmap = null;
        if (path != null) {
            // A buffered stream, not decodeFile: decoding straight from a file descriptor needs reflection the JVM may refuse.
            try (java.io.InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(path))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (java.io.IOException e) {
                bitmap = null;
            }
        }
        String text = bitmap == null ? null : decode(bitmap);
        if (callback == null) return;
        if (text != null) callback.onAnalyzeSuccess(bitmap, text);
        else callback.onAnalyzeFailed();
    }

    static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
