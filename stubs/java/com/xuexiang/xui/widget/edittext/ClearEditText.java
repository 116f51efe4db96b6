// Stand-in for the XUI library (not served by the registry): the widget as a plain AppCompatEditText, usable from layouts.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

public class ClearEditText extends androidx.appcompat.widget.AppCompatEditText {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
