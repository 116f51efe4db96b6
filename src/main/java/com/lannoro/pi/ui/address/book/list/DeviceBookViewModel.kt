package com.lannoro.pi.ui.address.book.list

import com.lannoro.pi.basic.BaseViewModel

/**
 * View model of device_book_list (followed devices): the list's row holder.
 */
class DeviceBookViewModel : BaseViewModel() {
    val viewHolder: Class<DeviceBookViewHolder> = DeviceBookViewHolder::class.java
}
