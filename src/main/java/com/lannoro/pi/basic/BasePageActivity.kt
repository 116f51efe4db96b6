/*
 * Base Activity that keeps its paging in a ViewModel whose class comes from getVmClazz, and
 * handleSrl connects a SmartRefreshLayout to that ViewModel's refresh, loadMore and pageBean
 * LiveData.
 */
package com.lannoro.pi.basic

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BasePageActivity<T : ViewDataBinding, VM : BasePageViewModel> :
    BaseActivity<T>() {


    abstract fun getVmClazz(): Class<VM>

    /**
     * Scoped to this activity, so it survives configuration changes; getVmClazz is first called on
     * first access.
     */
    val mViewModel: VM by lazy {
        //vm的生命周期跟activity相同
        ViewModelProvider(this).get(
            getVmClazz()
        )
    }

    fun handleSrl(srl: SmartRefreshLayout) {
        // All wiring is deferred with post, and the observers use the activity as lifecycle owner.
        srl.post {
            srl.setOnRefreshListener { mViewModel.refresh() }
            srl.setOnLoadMoreListener { mViewModel.loadMore() }
            mViewModel.pageBean.emptyState.observe(this) {
                srl.finishLoadMore()
                srl.finishRefresh()
            }
            mViewModel.pageBean.loadingState.observe(this) {
                srl.setEnableLoadMore(it)
            }
        }
    }
}
