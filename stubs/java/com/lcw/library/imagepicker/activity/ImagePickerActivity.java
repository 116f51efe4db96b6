// Stand-in for ImagePicker (com.lcw.library.imagepicker, not served by the registry): the system picker stands in for its gallery; only the members this app calls.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Asks the system for files and answers with their paths (content is copied to cache files). */
public class ImagePickerActivity extends Activity {
    public static final String EXTRA_TYPE = "imagepicker.type";
    public static final String EXTRA_MAX = "imagepicker.max";
    private static final int REQUEST = 910;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        intent.setType(type == null ? "*/*" : type);
        if ("*/*".equals(intent.getType())) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        try {
            startActivityForResult(intent, REQUEST);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST) return;
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_MAX, 1);
            for (Uri uri : uris) {
                // Picks beyond the maximum are silently dropped here after the system picker
                // returns. ImagePicker's own gallery instead stops the user from selecting more
                // than the maximum.
                if (paths.size() >= max) break;
                String path = toPath(uri);
                if (path != null) paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        }
        finish();
    }

    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.exists() && !dir.mkdirs()) return null;
        String seg = uri.getLastPathSegment();
        File out = new File(dir, System.currentTimeMillis() + "_" + (seg == null ? "media" : seg.replaceAll("[^A-Za-z0-9._-]", "_")));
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
}
