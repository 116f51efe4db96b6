package com.lannoro.pi.sina.bean;

import android.graphics.Bitmap;

/** A downloaded status picture, keyed by its thumbnail address. */
public class ImageViewList {
    private String path;
    private Bitmap bitmap;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
