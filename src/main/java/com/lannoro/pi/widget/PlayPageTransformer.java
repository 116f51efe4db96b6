package com.lannoro.pi.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Player pages fade and shrink a little as they slide away. */
public class PlayPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
