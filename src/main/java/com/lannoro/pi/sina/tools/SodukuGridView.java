/*
 * GridView that measures tall enough to hold every row, ignoring the parent's height limit while
 * keeping its width spec.
 */
package com.lannoro.pi.sina.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SodukuGridView extends GridView {
    public SodukuGridView(Context context) {
        super(context);
    }

    public SodukuGridView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    public SodukuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 stays inside the spec's size bits, so with AT_MOST the grid can
        // report the total height of its items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                      MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
