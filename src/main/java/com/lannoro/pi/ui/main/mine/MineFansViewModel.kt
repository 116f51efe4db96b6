package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.basic.BaseViewModel

/**
 * View model of the MineFans page: its layout binds viewHolder to the page's list.
 */
class MineFansViewModel : BaseViewModel() {
    val viewHolder = MineFansViewHolder::class.java
}
