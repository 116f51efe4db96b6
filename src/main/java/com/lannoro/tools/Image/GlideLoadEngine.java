package com.lannoro.tools.Image;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c_2;
import com.bumptech.glide.request.f_2;
import com.lannoro.foundation.baseclass.App;

/**
 * Image loader for the image picker library. Thumbnail and preview requests are built the same
 * way, both at Priority.HIGH.
 */
public class GlideLoadEngine implements com.lcw.library.imagepicker.utils.ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {

        // The request is made with the App context, not the one the ImageView belongs to.
        c_2.b(App.getContext())
                        .a(imagePath)
                        .a(new f_2()
                                .a(Priority.HIGH)
                                .d())
                .a(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        c_2.b(App.getContext())
                .a(imagePath)
                .a(new f_2()
                        .a(Priority.HIGH)
                        .d())
                .a(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
