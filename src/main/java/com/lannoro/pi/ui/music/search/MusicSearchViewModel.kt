/*
 * Filters the player's songs by search text. Every new value of data is collected in init and
 * turns into one emission on list. Empty text yields an empty list, and other text yields the
 * songs whose file name contains it.
 */
package com.lannoro.pi.ui.music.search

import androidx.lifecycle.viewModelScope
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.ui.music.MusicViewHolder
import com.lannoro.pi.utils.MusicPlay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MusicSearchViewModel : BaseViewModel() {
    val viewHolder = MusicViewHolder::class.java
    /**
     * A StateFlow, so setting the same text twice does not filter again.
     */
    val data = MutableStateFlow("")
    val list = MutableSharedFlow<List<MusicBean>>()

    init {
        viewModelScope.launch {
            data.collect {text->
                if (text.isEmpty()) list.emit(emptyList()) else {
                    // The match is case-sensitive and songs with no file name never match; for
                    // example "love" matches "Glove.mp3" but not "Lovely.mp3".
                    val newList = sourceList.filter{bean-> bean.fileName?.contains(text) == true }
                    list.emit(newList)
                }
            }
        }
    }


    /** The songs the music screen lists (the player's list, read at each search). */
    val sourceList: List<MusicBean> get() = MusicPlay.musicList
}
