// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final int chooseMode;
    int maxSelectNum = 9;
    boolean camera = true;
    boolean notPreviewDownload;
    ImageEngine imageEngine;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) { return this; }

    public PictureSelectionModel imageEngine(ImageEngine engine) { this.imageEngine = engine; return this; }

    public PictureSelectionModel maxSelectNum(int max) { this.maxSelectNum = max; return this; }

    public PictureSelectionModel isCamera(boolean camera) { this.camera = camera; return this; }

    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) { this.notPreviewDownload = notPreviewDownload; return this; }

    /** Opens the system picker; the picked files (copied to the cache folder) or a cancel come back to the listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorActivity.pending = listener;
        PictureSelectorActivity.pendingModel = this;
        selector.activity.startActivity(new Intent(selector.activity, PictureSelectorActivity.class));
    }

    /** Shows the pictures starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia m : medias) paths.add(m.getPath());
        Intent intent = new Intent(selector.activity, PictureExternalPreviewActivity.class);
        intent.putStringArrayListExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        selector.activity.startActivity(intent);
    }
}
