/*
 * Drives the header side of the pull-to-refresh frame. The frame calls the PtrUIHandler callbacks
 * in order, and each one switches between the rotate view and the progress bar and sets the title.
 * onUIRefreshPrepare reads the time of the last refresh and shows it as seconds, minutes or hours
 * ago. onUIRefreshComplete stores the new time, so the next pull shows it. The time is written to
 * storage only after setLastUpdateTimeKey or setLastUpdateTimeRelateObject has given a key;
 * without a key it lives only in the field.
 */
package com.lannoro.pi.ui.main.pullrefreshwebview.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoro.pi.R;

/**
 * The classic header: a progress bar, a title ("refreshing" / "refresh complete") and the time of
 * the last refresh, kept in shared preferences under the key the frame sets.
 */
public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {

    /**
     * Name of the preferences file. Each key's time is one long entry inside it, so headers with
     * different keys share the file but not the time.
     */
    private static final String KEY_SharedPreferences = "cube_ptr_classic_last_update";

    private final View mRotateView;
    private final ProgressBar mProgressBar;
    private final TextView mTitleTextView;
    private final TextView mLastUpdateTextView;
    private String mLastUpdateTimeKey;
    /**
     * -1 means no refresh is known, and this hides the last-update line.
     */
    private long mLastUpdateTime = -1;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        View header = LayoutInflater.from(context).inflate(R.layout.cube_ptr_classic_default_header, this);
        mRotateView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        mTitleTextView = header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        mLastUpdateTextView = header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        mProgressBar = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        resetView();
    }

    /**
     * A null or empty key is ignored, so any earlier key stays in use.
     */
    public void setLastUpdateTimeKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mLastUpdateTimeKey = key;
    }

    /**
     * Keys by the object's class name, so every instance of the same class shares one stored time.
     * The object must not be null.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName());
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE);
    }

    private void resetView() {
        if (mProgressBar != null) mProgressBar.setVisibility(INVISIBLE);
        if (mRotateView != null) mRotateView.setVisibility(VISIBLE);
    }

    private void showLastUpdate() {
        if (mLastUpdateTextView == null) return;
        if (mLastUpdateTimeKey != null) {
            // Reloaded on every pull. When the key has no entry the value is -1, so the line is
            // hidden.
            mLastUpdateTime = prefs().getLong(mLastUpdateTimeKey, -1);
        }
        if (mLastUpdateTime == -1) {
            mLastUpdateTextView.setVisibility(GONE);
            return;
        }
        // Example: a refresh 150 seconds ago falls in the minutes band, and integer division makes
        // it show 2 followed by the minutes-ago text.
        long seconds = (System.currentTimeMillis() - mLastUpdateTime) / 1000;
        String ago;
        if (seconds < 60) {
            ago = seconds + getContext().getString(R.string.cube_ptr_seconds_ago);
        } else if (seconds < 3600) {
            ago = (seconds / 60) + getContext().getString(R.string.cube_ptr_minutes_ago);
        } else {
            ago = (seconds / 3600) + getContext().getString(R.string.cube_ptr_hours_ago);
        }
        mLastUpdateTextView.setVisibility(VISIBLE);
        mLastUpdateTextView.setText(getContext().getString(R.string.cube_ptr_last_update) + ago);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (mRotateView != null) mRotateView.setVisibility(INVISIBLE);
        if (mProgressBar != null) mProgressBar.setVisibility(VISIBLE);
        if (mTitleTextView != null) mTitleTextView.setText(R.string.cube_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (mProgressBar != null) mProgressBar.setVisibility(INVISIBLE);
        if (mTitleTextView != null) mTitleTextView.setText(R.string.cube_ptr_refresh_complete);
        // Set even without a key, so this header still shows the time on its next pull.
        mLastUpdateTime = System.currentTimeMillis();
        if (mLastUpdateTimeKey != null) {
            prefs().edit().putLong(mLastUpdateTimeKey, mLastUpdateTime).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int offsetToRefresh) {
    }
}
