/*
 * Keeps the selected main-screen tab as an observable state flow, starting on the device page;
 * tabClick replaces it with the given index.
 */
package com.lannoro.pi.ui.main

import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MainViewModel : BaseViewModel() {

    val pageIndex: MutableStateFlow<Int> = MutableStateFlow(PAGE_INDEX_DEVICE)

    fun tabClick(index: Int) {
        pageIndex.value = index
    }

    /**
     * Page indices 0 to 3 for pageIndex and tabClick.
     */
    companion object{
        const  val PAGE_INDEX_DEVICE = 0
        const  val PAGE_INDEX_MESSAGE = 1
        const  val PAGE_INDEX_ACTION = 2
        const  val PAGE_INDEX_MINE = 3
    }
}
