// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Asks the system for files (ACTION_GET_CONTENT) and hands them, copied to cache files, to the waiting listener. */
public class PictureSelectorActivity extends Activity {
    static OnResultCallbackListener<LocalMedia> pending;
    static PictureSelectionModel pendingModel;
    private static final int REQUEST = 909;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pendingModel == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(com.luck.picture.lib.config.PictureMimeType.mimeOf(pendingModel.chooseMode));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only EXTRA_ALLOW_MULTIPLE goes to the system picker, and isCamera and
        // isNotPreviewDownload are never read, so no camera entry is offered. PictureSelector's
        // own gallery shows a camera item when isCamera(true).
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pendingModel.maxSelectNum > 1);
        try {
            startActivityForResult(intent, REQUEST);
        } catch (Exception e) {
            deliver(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST) return;
        if (resultCode != RESULT_OK || data == null) {
            deliver(null);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        int max = pendingModel == null ? uris.size() : pendingModel.maxSelectNum;
        for (Uri uri : uris) {
            // The system picker cannot cap a selection, so picks beyond maxSelectNum are silently
            // dropped here. PictureSelector instead stops the user at the limit inside its
            // gallery.
            if (result.size() >= max) break;
            String path = toPath(uri);
            if (path != null) result.add(new LocalMedia(path, getContentResolver().getType(uri)));
        }
        deliver(result.isEmpty() ? null : result);
    }

    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        File dir = new File(getCacheDir(), "picture_selector");
        if (!dir.exists() && !dir.mkdirs()) return null;
        String name = uri.getLastPathSegment() == null ? "media" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(List<LocalMedia> result) {
        OnResultCallbackListener<LocalMedia> listener = pending;
        pending = null;
        pendingModel = null;
        finish();
        if (listener == null) return;
        if (result == null) listener.onCancel();
        else listener.onResult(result);
    }
}
