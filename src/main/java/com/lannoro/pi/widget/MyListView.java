package com.lannoro.pi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoro.pi.R;

/**
 * A ListView with pull-down refresh: pulling down from the top by more than a fifth of the list's
 * height and letting go calls the OnRefreshListener once, until onRefreshComplete(). Its first row
 * is the pull-to-refresh header, so the callers' item positions run one ahead of their adapters.
 */
public class MyListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private float downY = -1;
    private boolean refreshing;
    private TextView header;

    public MyListView(Context context) {
        super(context);
        addRefreshHeader(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addRefreshHeader(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addRefreshHeader(context);
    }

    /** The header row: not selectable, so a tap on it reaches no item listener. */
    private void addRefreshHeader(Context context) {
        header = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setText(R.string.pull_down_to_refresh);
        addHeaderView(header, null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setText(R.string.pull_down_to_refresh);
    }

    private boolean atTop() {
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && !refreshing && refreshListener != null && ev.getY() - downY > getHeight() / 5f) {
                    refreshing = true;
                    header.setText(R.string.cube_ptr_refreshing);
                    refreshListener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
