/*
 * Backs the music screen's layout: it holds the current song as a StateFlow, which stays null
 * until MusicActivity sets it in onResume. Its click handlers open the all-music dialog or the
 * search screen, using the clicked view's context.
 */
package com.lannoro.pi.ui.music

import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.ui.music.search.MusicSearchActivity
import dialog.AllMusicDialog
import kotlinx.coroutines.flow.MutableStateFlow

class MusicViewModel : BaseViewModel() {

    var currentMusicBean = MutableStateFlow(null as MusicBean?)
 val viewHolder = MusicViewHolder::class.java


    fun allClick(view: View) {
        AllMusicDialog(view.context).show()
    }
    fun searchClick(view: View) {
        MusicSearchActivity.start(view.context)
    }

    fun playLocalMusicClick(view: View) {

    }

    fun playLocalPreMusicClick(view: View) {

    }

    fun playLocalNextMusicClick(view: View) {

    }
}
