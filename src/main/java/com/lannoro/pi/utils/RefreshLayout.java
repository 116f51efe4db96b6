package com.lannoro.pi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the "auto assistant" lists, on AndroidX SwipeRefreshLayout: the
 * listener runs on a pull, refreshComplete() ends the refresh. A pull shows SwipeRefreshLayout's
 * own spinner in place of a header view.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View header) {
        // the spinner stands in for the header
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(listener::onRefresh);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}
