/*
 * Tests the music list screen and music search while playback stays on the phone. Both screens
 * read the static MusicPlay.musicList, so every test clears it and fills it first. song() builds
 * entries whose paths the Robolectric media player shadow knows, so playing them can be prepared.
 * The last test instead rebuilds the player singletons through reflection from a fake media store.
 * It restores the saved singletons in finally so later tests see the usual objects.
 */
package com.lannoro.pi.ui.car

import android.view.ViewGroup
import android.widget.TextView
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.ui.music.MusicActivity
import com.lannoro.pi.ui.music.search.MusicSearchActivity
import com.lannoro.pi.utils.MusicPlay
import com.lannoro.pi.utils.MobileMusicMgr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** The music list (played on the phone, no car connected) and the music search. */
@RunWith(RobolectricTestRunner::class)
class CarMusicTest {

    /**
     * Each song gets the path /sdcard/Music/<title>.mp3 and a rating of 185000. ShadowMediaPlayer
     * is told that path lasts 185000 ms with no preparation delay, so a player given that path has
     * media info for it.
     */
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
        // Two songs in the list show as "(2)".
        assertEquals("(2)", screen.binding.tvMusicSum.text.toString())
        // layOut makes the RecyclerView create its rows. Position 1 is "two", because the list was
        // filled in the order one, two.
        CarTestEnv.layOut(screen.binding.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Uses identity (===): the bean playing must be this very instance, not an equal copy.
        CarTestEnv.waitUntil("two playing") { MusicPlay.getIntance().nowPlayMusciBean === two }
        assertTrue(screen.binding.tvSongName.text.toString().endsWith("two"))
    }

    @Test
    fun aSongNamedWithoutADotShowsByItsWholeName() {
        CarTestEnv.login()
        MusicPlay.musicList.clear()
        // The file name is replaced by "one", with no directory and no dot. The row must then show
        // the whole name, while "/sdcard/Music/two.mp3" shows as "/sdcard/Music/two" in the search
        // test.
        MusicPlay.musicList.add(song("one").apply { fileName = "one" })
        val screen = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        val row = CarTestEnv.layOut(screen.binding.rv).getChildAt(0) as ViewGroup
        assertEquals("one", (row.getChildAt(0) as TextView).text.toString())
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
        // Only "two" matches. The row shows the path without its extension, not the bean's title.
        CarTestEnv.waitUntil("the matching song") { shown() == listOf("/sdcard/Music/two") }
        screen.binding.songSearchEt.setText("no such song")
        CarTestEnv.waitUntil("no song") { shown().isEmpty() }
    }

    @Test
    fun aSongStartedWithPreviousPausesOnPlayPause() {
        CarTestEnv.login()
        // The phone's media store lists a.mp3 and b.mp3 (185 s each); the player is built from it, as in a fresh process.
        val dir = Files.createTempDirectory("music").toFile()
        // The files only have to exist. The next line gives the shadow player their 185000 ms
        // duration by path.
        val files = listOf("a.mp3", "b.mp3").map { File(dir, it).apply { writeBytes(ByteArray(16)) } }
        files.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(185000, 0)) }
        // Serves the "media" authority, so the media store query returns one row per file. Each
        // requested column is looked up in the map, and a column not in the map comes back null.
        // The columns!! requires the query to name its columns.
        ShadowContentResolver.registerProviderInternal("media", object : android.content.ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: android.net.Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
                android.database.MatrixCursor(columns).apply {
                    files.forEach { f -> addRow(columns!!.map { mapOf("_data" to f.path, "_display_name" to f.name, "duration" to 185000)[it] }) }
                }
            override fun getType(uri: android.net.Uri): String? = null
            override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
            override fun delete(uri: android.net.Uri, where: String?, args: Array<String>?) = 0
            override fun update(uri: android.net.Uri, values: android.content.ContentValues?, where: String?, args: Array<String>?) = 0
        })
        // Both singletons are private static fields. Their current values are saved so that
        // finally can put them back.
        val mgrField = MobileMusicMgr::class.java.getDeclaredField("mInstance").apply { isAccessible = true }
        val playField = MusicPlay::class.java.getDeclaredField("musicPlay").apply { isAccessible = true }
        val oldMgr = mgrField.get(null)
        val oldPlay = playField.get(null)
        try {
            // Clearing the manager and installing a new MusicPlay from its private constructor
            // makes the player read the fake store.
            mgrField.set(null, null)
            playField.set(null, MusicPlay::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
            MusicPlay.musicList.clear()
            MusicPlay.musicList.addAll(MusicPlay.nowMusicMgr.localMusicList)
            val screen = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
            // Play, pause, previous, then play/pause.
            listOf(screen.binding.aimgPlay, screen.binding.aimgPlay, screen.binding.aimgPre, screen.binding.aimgPlay).forEach {
                it.performClick()
                // Idling after each click lets that click's posted work run before the next click.
                ShadowLooper.idleMainLooper()
            }
            // Records the position, then advances the clock 5 s. An unchanged position means the
            // song stayed paused after the final play/pause.
            val at = MusicPlay.nowMusicMgr.playingPosition
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertEquals("the song went on after play/pause", at, MusicPlay.nowMusicMgr.playingPosition)
        } finally {
            // Stops the player before the fields are restored. nowMusicMgr is restored on its own,
            // since it is set separately from mInstance.
            MusicPlay.nowMusicMgr.stopCurrentPlayer()
            mgrField.set(null, oldMgr)
            playField.set(null, oldPlay)
            MusicPlay.nowMusicMgr = oldMgr as MobileMusicMgr
        }
    }
}
