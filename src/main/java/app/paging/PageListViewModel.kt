/*
 * Holds paging state for a list screen: page counter and size, with LiveData flags for loading,
 * more data and emptiness. applyListBean feeds each loaded ListBean through updateHasMore and
 * updateLoadingState; bindRecyclerView then replaces items on page 1 or appends later pages.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.scope.addItems
import app.scope.refreshItems

class PageListViewModel {
    val loadingState by lazy { MutableLiveData(false) }
    private val hasMore = MutableLiveData<Boolean>(null)
    val emptyState  by lazy { MutableLiveData(false) }

    fun clearEmptyState(){
        emptyState.postValue(false)
    }
    fun getHasMore() = hasMore

    /// 分页页码
    private var currentPage: Int = 1
    fun getCurrentPage() = currentPage

    /// 分页大小
    private var pageSize: Int = 1000
    fun getPageSize() = pageSize
    /**
     * A null list leaves the RecyclerView unchanged; call it before nextPage, since the first-page
     * check reads currentPage.
     */
    fun bindRecyclerView(rv : RecyclerView, list : List<*>?) {
       list?.let {
           if( isFirstPage() ) {
               rv.refreshItems(it)
           }else{
               rv.addItems(it)
           }
       }
    }
    fun isFirstPage() = currentPage == 1
    fun applyListBean(listBean: ListBean<*>) : Boolean{
        updateHasMore(listBean.data)
        return updateLoadingState(listBean.currentPage,listBean.lastPage)
    }
    fun updateHasMore(list : List<*>?) : Boolean{
        // Past page 1 the flag stays true whatever the list holds; it is set synchronously rather
        // than posted so the return below can read it.
        if( currentPage > 1 ){
            hasMore.value = true
        }else {
            hasMore.value = !( list == null || list.isEmpty() )
        }

        return hasMore.value!!
    }
    fun updateLoadingState(currentPage : Int?,lastPage : Int?) : Boolean {
        // Null pages count as 1, e.g. page 2 of 5 gives true, and both null give false.
        val flag = (currentPage ?: 1) < (lastPage ?: 1)
        loadingState.postValue(flag)
        clearEmptyState()
        return flag
    }
    fun nextPage() { currentPage++ }
    fun resetPaging(){ currentPage = 1; loadingState.postValue( false);  }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }
    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }
}
