/*
 * ImageView that plays its drawable as a frame animation on demand. It stops and rewinds that
 * animation when removed from the window. Start and stop go through the current drawable, so the
 * image must be set to an AnimationDrawable first.
 */
package com.lannoro.pi.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class VoiceImageView extends AppCompatImageView {

    private Context mContext;

    public VoiceImageView(Context context) {
        super(context);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 从窗口移除时停止动画
     */
    @Override
    public void onDetachedFromWindow() {
        // Stopping before detaching also leaves the view showing its first frame.
        stopPlay();
        super.onDetachedFromWindow();
    }


    public void startPlay(){
        // The cast requires the drawable to be an AnimationDrawable or null; any other drawable
        // type throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable)getDrawable();
        if (drawable!=null) {
            drawable.start();
        }
    }

    public void stopPlay(){
        AnimationDrawable drawable = (AnimationDrawable)getDrawable();
        if (drawable != null) {
            drawable.stop();
            // 回到第0帧
            drawable.selectDrawable(0);
        }
    }



}
