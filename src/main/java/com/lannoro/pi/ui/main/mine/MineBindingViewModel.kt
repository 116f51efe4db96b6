package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.basic.BaseViewModel

/**
 * View model of the MineBinding page: its layout binds viewHolder to the page's list.
 */
class MineBindingViewModel : BaseViewModel() {
    val viewHolder = MineBindingViewHolder::class.java
}
