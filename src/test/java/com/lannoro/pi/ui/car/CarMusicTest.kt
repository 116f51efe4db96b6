package com.lannoro.pi.ui.car

import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.ui.music.MusicActivity
import com.lannoro.pi.ui.music.search.MusicSearchActivity
import com.lannoro.pi.ui.music.search.MusicSearchViewModel
import com.lannoro.pi.utils.MusicPlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 7: the music list (played on the phone, no car connected) and the music search. */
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
        val rv = screen.binding.rv
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        CarTestEnv.settle(300)
        assertSame(two, MusicPlay.getIntance().nowPlayMusciBean)
        assertTrue(screen.binding.tvSongName.text.toString().endsWith("two"))
    }

    @Test
    fun searchWithoutMatchListsNothing() {
        val screen = Robolectric.buildActivity(MusicSearchActivity::class.java).setup().get()
        ViewModelProvider(screen)[MusicSearchViewModel::class.java].data.value = "no such song"
        CarTestEnv.settle(300)
        assertEquals(0, screen.binding.rv.adapter?.itemCount ?: 0)
    }
}
