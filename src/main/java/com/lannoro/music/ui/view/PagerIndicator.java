/*
 * Draws a centred horizontal row of page dots, one ImageView per page. create adds the dots with
 * the first one selected, current moves the selected image to a given index, and removeAt drops
 * one dot and lays the row out again.
 */
package com.lannoro.music.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannoro.music.R;

public class PagerIndicator extends LinearLayout {

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Appends dots without clearing old ones, so calling it twice gives twice as many dots.
     */
    public void create(int size) {
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(2, 2, 2, 2);
            imageView.setImageResource(i == 0 ? R.mipmap.play_page_selected
                    : R.mipmap.play_page_unselected);
            addView(imageView);
        }
    }

    /**
     * Resets every dot, so with three dots current(1) leaves dots 0 and 2 unselected and dot 1
     * selected; an index outside the row leaves all of them unselected.
     */
    public void current(int current) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageResource(i == current ? R.mipmap.play_page_selected
                    : R.mipmap.play_page_unselected);
        }
    }

    /**
     * The selection is not updated here, so callers call current again if the removed dot was the
     * selected one.
     */
    public void removeAt(int idx) {
        removeViewAt(idx);
        requestLayout();
        invalidate();
    }
}
