// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture into a view for the picker's screens. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
