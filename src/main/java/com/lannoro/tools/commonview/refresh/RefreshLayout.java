package com.lannoro.tools.commonview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh container: a pull calls the listener; refreshComplete ends the refresh. */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private View refreshHeader;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header shown while pulling (kept; the container draws its own spinner). */
    public void setRefreshHeader(View header) {
        this.refreshHeader = header;
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(listener::onRefresh);
    }

    public void refreshComplete() {
        post(() -> setRefreshing(false));
    }
}
