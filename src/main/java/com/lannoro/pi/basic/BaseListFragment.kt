/*
 * Pull-to-refresh list fragment. It holds paging state in a PageListViewModel, builds its adapter
 * from holderClass, and turns refresh and load-more gestures into resetPaging or nextPage followed
 * by the subclass's getData. LiveData from pageBean drives the SmartRefreshLayout: loadingState
 * switches load-more on or off, and emptyState ends both animations. Once the activity is created,
 * it binds, wires the views, then starts a refresh right away.
 */
package com.lannoro.pi.basic

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoro.pi.R
import com.lannoro.pi.databinding.FragmentBaseListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.paging.PageListViewModel

/**
 * holderClass is handed unchanged to CustomAdapter, which builds the rows from it.
 */
abstract class BaseListFragment(
    private val holderClass: Class<out BaseViewHolder<*, out ViewDataBinding>>
) : BaseFragment<FragmentBaseListBinding>(),
    OnRefreshLoadMoreListener {


    /**
     * Created directly, not through ViewModelProvider, so it lives exactly as long as this
     * fragment instance.
     */
    val pageBean by lazy {
        PageListViewModel()
    }

    /**
     * Null if no context exists at first access; it is first read from initOnActivityCreated, when
     * the fragment is attached.
     */
    private val mAdapter: CustomAdapter? by lazy {
        context?.let {
            CustomAdapter(
                it, holderClass
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_base_list
    }


    private fun handlerSrlRv() {
        binding.srl.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until loadingState emits true.
        binding.srl.setEnableLoadMore(false)
        binding.rv.layoutManager = getLayoutManager()
        binding.rv.adapter = mAdapter
        pageBean.loadingState.observe(viewLifecycleOwner) {
            binding.srl.setEnableLoadMore(it)
        }
        // Any emission, whatever its value, stops both the refresh and the load-more indicator.
        pageBean.emptyState.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore()
            binding.srl.finishRefresh()
        }
    }

    open fun autoGetData() {
        onRefresh(binding.srl)
    }


    open fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun initOnActivityCreated() {
        binding.bean = pageBean
        // Observers are attached before autoGetData, so state changes from the first fetch are not
        // missed.
        handlerSrlRv()
        autoGetData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageBean.resetPaging()
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageBean.nextPage()
        getData()
    }

    /**
     * Called right after the page is reset or advanced, so implementations read the current page
     * from pageBean.
     */
    abstract fun getData()
}
