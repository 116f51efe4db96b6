package com.lannoro.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannoro.common.Common;

import java.io.File;
import java.io.FileOutputStream;

public class CompressImage {

    /** Scales the picture to at most 1280 px a side, saves it as JPEG (80) in the cache; returns that path (the original when it cannot). */
    public static String compressToBitmap(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1280) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) return path;
        File out = new File(Common.PATH_CACHE, "compress_" + new File(path).getName() + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
