// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/** Shows one picture full screen; a tap moves to the next, past the last one closes the screen. */
public class PictureExternalPreviewActivity extends Activity {
    static final String EXTRA_PATHS = "previewPaths";
    static final String EXTRA_POSITION = "position";
    private ArrayList<String> paths;
    private int position;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (++position >= paths.size()) finish();
            else show();
        });
        setContentView(image);
        show();
    }

    private void show() {
        String path = paths.get(Math.max(0, Math.min(position, paths.size() - 1)));
        image.setImageURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
    }
}
