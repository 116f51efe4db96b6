/*
 * Moves a header and a content child together by one offset, mOffset. Finger moves from
 * dispatchTouchEvent and animation frames from animateTo both go through moveTo, which requests a
 * layout; onLayout then places the content mOffset down and the header directly above it. moveTo
 * also moves the status from INIT to PREPARE and back and tells every registered PtrUIHandler.
 * startRefresh sets LOADING and calls the PtrHandler, and the refresh stays LOADING until
 * refreshComplete closes the header. Touch handling needs both views, found by id attributes or by
 * child order.
 */
package com.lannoro.pi.ui.main.pullrefreshwebview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lannoro.pi.R;

import java.util.ArrayList;
import java.util.List;

import ptr.PtrHandler;

/**
 * Pull-to-refresh frame: a header view above one content view. Pulling the content down (when the
 * PtrHandler allows it) shows the header; releasing beyond the refresh line starts the handler's
 * refresh, and refreshComplete() hides the header again.
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * Status cycle: INIT when idle, PREPARE once pulled out from 0, LOADING after startRefresh,
     * COMPLETE after refreshComplete, then INIT again when an animation brings the offset back to
     * 0.
     */
    private static final byte PTR_STATUS_INIT = 1;
    private static final byte PTR_STATUS_PREPARE = 2;
    private static final byte PTR_STATUS_LOADING = 3;
    private static final byte PTR_STATUS_COMPLETE = 4;

    private View mHeaderView;
    private View mContent;
    private int mHeaderId;
    private int mContainerId;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();

    /**
     * Finger travel is divided by this value. With 1.7, a 34-pixel drag moves the header 20
     * pixels.
     */
    private float mResistance = 1.7f;
    /**
     * The refresh line is the header height times this value, truncated to int. A 100-pixel header
     * refreshes at 120 pixels.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    /**
     * When true, a refresh starts as soon as the finger crosses the line, without waiting for
     * release.
     */
    private boolean mPullToRefresh = false;
    /**
     * When true, a loading refresh holds the header open at up to its height and still accepts
     * drags.
     */
    private boolean mKeepHeaderWhenRefresh = true;

    private byte mStatus = PTR_STATUS_INIT;
    private int mHeaderHeight;
    private int mOffset;
    private float mLastY;
    private boolean mPulling;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes missing from the XML keep the field defaults set above.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PtrFrameLayout, 0, 0);
        if (arr != null) {
            mHeaderId = arr.getResourceId(R.styleable.PtrFrameLayout_ptr_header, mHeaderId);
            mContainerId = arr.getResourceId(R.styleable.PtrFrameLayout_ptr_content, mContainerId);
            mResistance = arr.getFloat(R.styleable.PtrFrameLayout_ptr_resistance, mResistance);
            mRatioOfHeaderHeightToRefresh = arr.getFloat(R.styleable.PtrFrameLayout_ptr_ratio_of_header_height_to_refresh, mRatioOfHeaderHeightToRefresh);
            mDurationToClose = arr.getInt(R.styleable.PtrFrameLayout_ptr_duration_to_close, mDurationToClose);
            mDurationToCloseHeader = arr.getInt(R.styleable.PtrFrameLayout_ptr_duration_to_close_header, mDurationToCloseHeader);
            mKeepHeaderWhenRefresh = arr.getBoolean(R.styleable.PtrFrameLayout_ptr_keep_header_when_refresh, mKeepHeaderWhenRefresh);
            mPullToRefresh = arr.getBoolean(R.styleable.PtrFrameLayout_ptr_pull_to_fresh, mPullToRefresh);
            arr.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header already given through setHeaderView is kept.
        if (mHeaderId != 0 && mHeaderView == null) {
            mHeaderView = findViewById(mHeaderId);
        }
        if (mContainerId != 0) {
            mContent = findViewById(mContainerId);
        }
        // When no content was found by id, the first child that is not the header becomes the
        // content, and the loop stops there.
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
            }
        }
        if (mHeaderView != null) {
            mHeaderView.bringToFront();
        }
    }

    public void setHeaderView(View header) {
        // The old header is removed on replacement. A header that already has a parent is used
        // where it is and not added again.
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        return mContent;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Null and duplicate handlers are ignored, so each handler hears each event once.
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.remove(handler);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            // offsetTopAndBottom shifts by a delta, so the current top is subtracted first. At
            // offset 0 the header's bottom sits at the top padding, just out of view.
            mHeaderView.offsetTopAndBottom(mOffset - mHeaderHeight - mHeaderView.getTop() + getPaddingTop());
        }
        if (mContent != null) {
            mContent.offsetTopAndBottom(mOffset - mContent.getTop() + getPaddingTop());
        }
    }

    private int getOffsetToRefresh() {
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getY();
                mPulling = false;
                // A touch stops a closing animation so the finger can catch the header, but an
                // animation running during loading is left alone.
                if (mAnimator != null && mStatus != PTR_STATUS_LOADING) {
                    mAnimator.cancel();
                }
                // Children get the down event too, so taps still work. Returning true keeps the
                // following moves coming here.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                boolean down = dy > 0;
                // A pull continues while the header is out, or starts on a downward move when the
                // handler allows it or no handler is set. Upward moves with the header closed go
                // to the children.
                boolean canPull = mOffset > 0
                        || (down && (mPtrHandler == null || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)));
                if (!canPull || mStatus == PTR_STATUS_LOADING && !mKeepHeaderWhenRefresh) {
                    return super.dispatchTouchEvent(e);
                }
                if (!mPulling) {
                    mPulling = true;
                    // The first pulling move sends the children a cancel, so a pressed or
                    // scrolling child lets go before the frame takes over.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Example: offset 50, dy -34 and resistance 1.7 give 30. The max keeps an upward
                // drag from going below 0.
                moveTo(Math.max(0, mOffset + (int) (dy / mResistance)), true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    onRelease();
                    return true;
                }
                // A touch that never pulled still closes a header left partly open, unless a
                // refresh is loading.
                if (mOffset > 0 && mStatus != PTR_STATUS_LOADING) {
                    animateTo(0, mDurationToClose);
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void moveTo(int offset, boolean underTouch) {
        if (offset == mOffset) {
            return;
        }
        // Only a pull out of idle enters PREPARE; during LOADING or COMPLETE the status stays as
        // it is.
        if (mOffset == 0 && offset > 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler h : mUIHandlers) h.onUIRefreshPrepare(this);
        }
        mOffset = offset;
        requestLayout();
        for (PtrUIHandler h : mUIHandlers) h.onUIPositionChange(this, underTouch, mOffset, getOffsetToRefresh());
        if (mPullToRefresh && underTouch && mStatus == PTR_STATUS_PREPARE && mOffset >= getOffsetToRefresh()) {
            startRefresh();
        }
        // Reset happens only when an animation, not the finger, reaches 0 after a completed
        // refresh or a short pull.
        if (mOffset == 0 && !underTouch && (mStatus == PTR_STATUS_COMPLETE || mStatus == PTR_STATUS_PREPARE)) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler h : mUIHandlers) h.onUIReset(this);
        }
    }

    private void onRelease() {
        if (mStatus == PTR_STATUS_PREPARE && mOffset >= getOffsetToRefresh()) {
            startRefresh();
        }
        if (mStatus == PTR_STATUS_LOADING && mKeepHeaderWhenRefresh) {
            // Example: a 100-pixel header released at 150 animates back to 100 and stays open
            // while loading.
            animateTo(Math.min(mOffset, mHeaderHeight), mDurationToClose);
        } else {
            animateTo(0, mDurationToClose);
        }
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler h : mUIHandlers) h.onUIRefreshBegin(this);
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void animateTo(int target, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(Math.max(0, duration));
        // Frames count as not under touch, which is what lets a closing animation reach the reset
        // step in moveTo.
        mAnimator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        mAnimator.start();
    }

    /**
     * Ends a refresh: the header reports completion and closes within durationToCloseHeader.
     */
    public void refreshComplete() {
        // Only a loading refresh can complete; any other call does nothing.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : mUIHandlers) h.onUIRefreshComplete(this);
        if (mOffset == 0) {
            // With the header already closed, offset 1 gives the closing animation a frame at 0,
            // so moveTo still runs the reset.
            moveTo(1, false);
        }
        animateTo(0, mDurationToCloseHeader);
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    public PtrHandler getPtrHandler() {
        return mPtrHandler;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public float getResistance() {
        return mResistance;
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public float getRatioOfHeaderHeightToRefresh() {
        return mRatioOfHeaderHeightToRefresh;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public int getDurationToClose() {
        return mDurationToClose;
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public int getDurationToCloseHeader() {
        return mDurationToCloseHeader;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public boolean getKeepHeaderWhenRefresh() {
        return mKeepHeaderWhenRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        mKeepHeaderWhenRefresh = keep;
    }
}
