/*
 * Watches its own scrolling. When scrolling stops with the last row visible and no load is
 * running, it adds the footer, scrolls to it and calls onLoadingMore once. The loading flag stays
 * set until hideFooterView clears it, so further stops at the end start no new load.
 */
package com.lannoro.pi.views.found.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoro.tools.communication.interfaces.OnRefreshListener;

/**
 * The discover feed list: reaching its end shows a "loading" footer and asks the listener for
 * more (onLoadingMore) until hideFooterView() is called. Pull-down refresh is left to the
 * SwipeRefreshLayout around it.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private final TextView footer;
    private OnRefreshListener listener;
    /**
     * True from the load request until hideFooterView. It guards against a second footer and
     * duplicate requests.
     */
    private boolean loading;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setText("正在加载...");
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the flag lets the next stop at the end start another load. The caller must call
     * this after each onLoadingMore, or no further load will ever be requested.
     */
    public void hideFooterView() {
        removeFooterView(footer);
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes header and footer views. The check getCount() > 0 keeps an empty list
        // from asking for more.
        if (scrollState == SCROLL_STATE_IDLE && !loading && listener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            addFooterView(footer);
            // After the footer is added, getCount() - 1 is the footer itself, so the footer is
            // scrolled into view.
            setSelection(getCount() - 1);
            listener.onLoadingMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
