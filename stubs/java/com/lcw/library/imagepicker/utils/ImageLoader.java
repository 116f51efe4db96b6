// Stand-in for ImagePicker (com.lcw.library.imagepicker, not served by the registry): the system picker stands in for its gallery; only the members this app calls.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
