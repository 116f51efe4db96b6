// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    /** Picks from the gallery: chooseMode is PictureMimeType.ofImage(), ofVideo() or ofAll(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0).themeStyle(themeStyleId);
    }
}
