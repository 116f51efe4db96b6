/*
 * Declares swipe-back support for a screen built on SwipeBackLayout: it exposes the layout,
 * finishes the screen by scrolling, and toggles the gesture.
 */
package com.lannoro.tools.communication.interfaces;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public interface SwipeBackActivityBase {
    /**
     * @return 返回主要的视图
     */
    public SwipeBackLayout getSwipeBackLayout();

    /**
     * 向右滑动后关闭当前界面
     */
    public void scrollToFinishActivity();

    /**
     * 开启或关闭滑动动画
     */
    public void setSwipeBackEnable(boolean enable);
}
