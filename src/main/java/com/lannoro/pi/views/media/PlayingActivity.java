/*
 * Shows the now-playing screen by inflating activity_media_play in onCreate; it holds no state and
 * registers no listeners.
 */
package com.lannoro.pi.views.media;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

/**
 * 正在播放界面
 */
public class PlayingActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_play);
    }
}
