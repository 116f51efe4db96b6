package com.lannoro.tools.commonview.refresh;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The refresh header of RefreshLayout: a spinner. */
public class QQRefreshHeader extends FrameLayout {

    public QQRefreshHeader(Context context) {
        super(context);
        addView(new ProgressBar(context));
    }
}
