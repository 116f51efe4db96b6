// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served by the registry): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture into a view for the picker's screens. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
