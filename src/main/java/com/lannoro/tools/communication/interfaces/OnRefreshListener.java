/*
 * Two list hooks: one for a pull-down refresh, one for loading more items.
 */
package com.lannoro.tools.communication.interfaces;

public interface OnRefreshListener {

    public void onDownPullRefresh();
    public void onLoadingMore();
}
