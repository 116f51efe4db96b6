package com.lannoro.pi.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The header shown above a RefreshLayout list while it refreshes. */
public class QQRefreshHeader extends TextView {

    public QQRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
