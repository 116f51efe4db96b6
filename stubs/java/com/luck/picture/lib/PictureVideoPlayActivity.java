// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

/** Plays the video named by the "videoPath" extra; the screen closes when it ends. */
public class PictureVideoPlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("videoPath");
        if (path == null || path.isEmpty()) {
            finish();
            return;
        }
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        video.setOnCompletionListener(mp -> finish());
        setContentView(video);
        video.setVideoURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
        video.start();
    }
}
