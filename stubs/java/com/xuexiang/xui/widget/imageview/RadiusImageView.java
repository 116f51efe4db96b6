// Stand-in for the XUI library (not served by the registry): the widget as a plain AppCompatImageView, usable from layouts.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class RadiusImageView extends androidx.appcompat.widget.AppCompatImageView {
    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
