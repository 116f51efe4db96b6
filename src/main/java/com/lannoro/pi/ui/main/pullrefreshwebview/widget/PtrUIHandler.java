package com.lannoro.pi.ui.main.pullrefreshwebview.widget;

/**
 * Told by PtrFrameLayout how a pull goes, so a header can show its state.
 */
public interface PtrUIHandler {

    /** The content is back at the top and the frame is idle again. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has started from the idle state. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** The pull was released beyond the refresh line and the handler's refresh has begun. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** refreshComplete was called. */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /** The header moved; offset is how far it is pulled down, offsetToRefresh where a release refreshes. */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int offsetToRefresh);
}
