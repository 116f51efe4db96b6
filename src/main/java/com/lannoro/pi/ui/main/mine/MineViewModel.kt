/*
 * Holds the mine page's state: user id, name, user bean, the selected tab and a car-binding flag.
 * Its click handlers change the tab, open user info, or post an event on LiveDataBus.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View

import com.lannoro.bean.UserBean
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.utils.LiveDataBus

import kotlinx.coroutines.flow.MutableStateFlow

class MineViewModel : BaseViewModel() {
    companion object {
        /**
         * Valid values for pageIndex, from 0 to 4. The page starts on PAGE_INDEX_SET (4).
         */
        const val PAGE_INDEX_FOLLOW = 0 //关注
        const val PAGE_INDEX_FANS = 1 //粉丝
        const val PAGE_INDEX_POST = 2 //帖子
        const val PAGE_INDEX_FOOT_MARK = 3 //足迹
        const val PAGE_INDEX_SET = 4 //app设置
    }

    var userId: MutableStateFlow<String> = MutableStateFlow("")
    var nameData: MutableStateFlow<String> = MutableStateFlow("")
    var userBean: MutableStateFlow<UserBean?> = MutableStateFlow(null)
    val pageIndex = MutableStateFlow(PAGE_INDEX_SET)
    val isBindCar = MutableStateFlow(false)

    fun nameClick(view: View) {
        // The name click does nothing until userBean holds a user.
        if (userBean.value != null) {
            UserInfoActivity.start(view.context)
        }
    }

    fun tabClick(index: Int) {
        // No range check is made. Any Int is stored, and repeating the current index emits
        // nothing.
        pageIndex.value = index
    }

    fun setClick(view: View) {
        // Posts an empty string under the "mine_set_click" key; whatever observes that key reacts.
        LiveDataBus.with("mine_set_click").postValue("")
    }

    fun setQRCodeClick(view: View) {

    }
}
