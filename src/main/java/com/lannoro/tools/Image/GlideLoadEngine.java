/*
 * Adapts Glide to the image picker library's ImageLoader interface, loading both thumbnails and
 * previews at high priority with center cropping.
 */
package com.lannoro.tools.Image;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannoro.foundation.baseclass.App;

public class GlideLoadEngine implements com.lcw.library.imagepicker.utils.ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {

        // Uses the application context, so the requests follow the application's lifecycle rather
        // than that of the screen showing the view.
        Glide.with(App.getContext())
                        .load(imagePath)
                        .apply(new RequestOptions()
                                .priority(Priority.HIGH)
                                .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(App.getContext())
                .load(imagePath)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
