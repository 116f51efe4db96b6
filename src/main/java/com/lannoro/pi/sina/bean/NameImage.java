/*
 * Holds a single Android Bitmap behind a plain getter and setter.
 */
package com.lannoro.pi.sina.bean;

import android.graphics.Bitmap;

/**
 * 图片数据
 */

public class NameImage {
    Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
