/*
 * Holds the search state: data carries the search text, and list carries result lists to the
 * activity. An init coroutine maps each text change to a new list.
 */
package com.lannoro.pi.ui.message.search

import androidx.lifecycle.viewModelScope
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.main.message.MessageViewHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import notice.NoticeBean

class MessageSearchViewModel : BaseViewModel() {
    /**
     * A class reference, not a view holder instance.
     */
    val viewHolder = MessageViewHolder::class.java
    /**
     * Starts empty; as a StateFlow it hands its current value to a new collector, so the
     * collection in init emits once immediately.
     */
    val data = MutableStateFlow("")
    /**
     * No replay: a list emitted while no one collects is dropped, so the activity sees only
     * emissions made after it starts collecting.
     */
    val list = MutableSharedFlow<List<NoticeBean>>()
    private val sourceList = listOf(
        NoticeBean().apply {
            content = "Vehicle 36 发了一个图片给你"
            time = "刚刚"
        },
        NoticeBean().apply {
            avatar = R.drawable.img_avatar
            content = "你：在望京小街附近，10分钟后我们过去接你"
            time = "12:50"
        },
        NoticeBean().apply {
            avatar = R.drawable.img_avatar
            content = "Vehicle Pax 发了一个文档给你"
            time = "昨天"
        },
        NoticeBean().apply {
            content = "Vehicle Orrin 发了一个位置坐标给你"
            time = "12-26"
        },
        NoticeBean().apply {
            avatar = R.drawable.img_avatar
            content = "Nell 发了一个音频给你"
            time = "12-26"
        },
        NoticeBean().apply {
            avatar = R.drawable.img_avatar
            content = "你接上Nell了吗？我在提督等你们"
            time = "12-26"
        }
    )

    init {
        // Every change of the search text publishes an empty result list
        viewModelScope.launch {
            data.collect {
                list.emit(listOf())
            }
        }
    }
}
