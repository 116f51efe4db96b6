/*
 * Paging base: loadMore calls nextPage and refresh calls resetPaging on the shared pageBean, then
 * each calls the subclass's getData.
 */
package com.lannoro.pi.basic

import app.paging.PageListViewModel

abstract class BasePageViewModel : BaseViewModel() {
    val pageBean by lazy { PageListViewModel() }

    /**
     * 加载更多
     */
    open fun loadMore() {
        pageBean.nextPage()
        getData()
    }

    /**
     * 刷新
     */
    open fun refresh() {
        pageBean.resetPaging()
        getData()
    }

    /**
     * 获取数据
     */
    abstract fun getData()
}
