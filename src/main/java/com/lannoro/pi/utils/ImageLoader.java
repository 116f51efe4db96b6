package com.lannoro.pi.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture from its address into an ImageView (Glide). */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImageView(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
