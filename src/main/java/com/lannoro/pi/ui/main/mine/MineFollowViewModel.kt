package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.basic.BaseViewModel

/**
 * View model of the MineFollow page: its layout binds viewHolder to the page's list.
 */
class MineFollowViewModel : BaseViewModel() {
    val viewHolder = MineFollowViewHolder::class.java
}
