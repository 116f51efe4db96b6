// Stand-in for the winfo PhotoSelector library (not served by the registry): the system picker picks one image (no crop screen); only the members this app calls.
package com.winfo.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PhotoSelector {
    private PhotoSelector() {}

    public static Builder builder() {
        return new Builder();
    }

    /** The picked image's Uri from the result intent (null when there is none). */
    public static Uri getCropImageUri(Intent data) {
        return data == null ? null : data.getData();
    }

    public static final class Builder {
        private boolean single;
        private boolean crop;
        private int cropMode;
        private int statusBarColor, toolBarColor, bottomBarColor;

        public Builder setSingle(boolean single) { this.single = single; return this; }

        public Builder setCrop(boolean crop) { this.crop = crop; return this; }

        public Builder setCropMode(int cropMode) { this.cropMode = cropMode; return this; }

        public Builder setStatusBarColor(int color) { this.statusBarColor = color; return this; }

        public Builder setToolBarColor(int color) { this.toolBarColor = color; return this; }

        public Builder setBottomBarColor(int color) { this.bottomBarColor = color; return this; }

        /** Opens the system image picker; the result comes back to the activity's onActivityResult under requestCode. */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
