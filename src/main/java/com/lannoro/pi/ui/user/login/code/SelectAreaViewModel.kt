package com.lannoro.pi.ui.user.login.code

import com.lannoro.pi.basic.BaseViewModel

/**
 * View model of the area list: its layout binds viewHolder to the list of areas.
 */
class SelectAreaViewModel : BaseViewModel() {
    val viewHolder = SelectAreaViewHolder::class.java
}
