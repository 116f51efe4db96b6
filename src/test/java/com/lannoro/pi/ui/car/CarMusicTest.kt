package com.lannoro.pi.ui.car

import android.view.ViewGroup
import android.widget.TextView
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.ui.music.MusicActivity
import com.lannoro.pi.ui.music.search.MusicSearchActivity
import com.lannoro.pi.utils.MusicPlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The music list (played on the phone, no car connected) and the music search. */
@RunWith(RobolectricTestRunner::class)
class CarMusicTest {

    private fun song(title: String) = MusicBean().apply {
        this.title = title
        fileName = "/sdcard/Music/$title.mp3"
        rating = 185000f
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fileName), ShadowMediaPlayer.MediaInfo(185000, 0))
    }

    @Test
    fun tappedSongBecomesTheOnePlaying() {
        CarTestEnv.login()
        val one = song("one")
        val two = song("two")
        MusicPlay.musicList.clear()
        MusicPlay.musicList.addAll(listOf(one, two))
        val screen = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        assertEquals("(2)", screen.binding.tvMusicSum.text.toString())
        CarTestEnv.layOut(screen.binding.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        CarTestEnv.waitUntil("two playing") { MusicPlay.getIntance().nowPlayMusciBean === two }
        assertTrue(screen.binding.tvSongName.text.toString().endsWith("two"))
    }

    @Test
    fun searchListsTheMatchingSongs() {
        CarTestEnv.login()
        MusicPlay.musicList.clear()
        MusicPlay.musicList.addAll(listOf(song("one"), song("two")))
        val music = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        (music.binding.root as ViewGroup).getChildAt(0).performClick() // the search entry
        val screen = Robolectric.buildActivity(MusicSearchActivity::class.java, shadowOf(music).nextStartedActivity).setup().get()
        val rv = screen.binding.rv
        // The names the list shows (a row's first text).
        fun shown(): List<String> {
            CarTestEnv.layOut(rv)
            return (0 until rv.childCount).map { ((rv.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        }
        screen.binding.songSearchEt.setText("two")
        CarTestEnv.waitUntil("the matching song") { shown() == listOf("/sdcard/Music/two") }
        screen.binding.songSearchEt.setText("no such song")
        CarTestEnv.waitUntil("no song") { shown().isEmpty() }
    }
}
