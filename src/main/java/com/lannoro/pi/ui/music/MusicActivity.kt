/*
 * Shows the music player's song list and drives playback from it. The list is copied from
 * MusicPlay when the screen is created and shown through a CustomAdapter of MusicViewHolder rows.
 * Tapping a row asks MusicPlay to switch track and saves that song's file name in the preference
 * store. The play, next and previous buttons each pass their MusicPlay call to sendRefreshMessage.
 * On every resume the screen gives its views to MusicPlay and pushes the current song into the
 * view model, so the screen shows the player's state again.
 */
package com.lannoro.pi.ui.music

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.databinding.ActivityMusicBinding
import com.lannoro.pi.utils.MusicPlay
import app.config.AppConstants
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import app.util.PreferenceStore

/**
 * 音乐播放
 */
class MusicActivity : BaseActivity<ActivityMusicBinding>() {

    /**
     * Built when the activity is constructed, so it already exists when initOnCreate attaches it
     * to the list.
     */
    var customAdapter: CustomAdapter = CustomAdapter(this, MusicViewHolder::class.java)

    private val viewModel: MusicViewModel by lazy { ViewModelProvider(this).get(MusicViewModel::class.java) }

    /**
     * The songs on screen, in display order; a tapped row's position indexes this list.
     */
    private val mList = ArrayList<MusicBean>()

    /**
     * Maps a position in a filtered list to its position in the player's list; it is read only
     * when isSearch is true.
     */
    private val indexList = ArrayList<Int>()

    private var isSearch = false

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MusicActivity::class.java))
        }

    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Filled once at creation, so later changes to the player's list appear only if
        // setMustList is called again.
        setMustList(MusicPlay.getIntance().musicList)
        binding.rv.adapter = customAdapter
        binding.rv.setOnItemClickListener {
            // While searching, the tapped position is translated through indexList so MusicPlay
            // gets the index in its own list, not the on-screen one.
            if (isSearch) {
                MusicPlay.getIntance().changeMusicUi(indexList[it])
            } else {
                MusicPlay.getIntance().changeMusicUi(it)
            }
            val musicBean = mList[it]
            // The saved name comes from mList at the raw tapped position.
            PreferenceStore(this, AppConstants.CacheKey.UserBean).putString("DEFAULT_MUSIC_NAME", musicBean.fileName)
        }
        binding.aimgPlay.setOnClickListener { sendRefreshMessage { MusicPlay.getIntance().play() } }
        binding.aimgNext.setOnClickListener { sendRefreshMessage { MusicPlay.getIntance().playNextSong() } }
        binding.aimgPre.setOnClickListener { sendRefreshMessage { MusicPlay.getIntance().previous() } }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the player may have changed track while this screen was
        // hidden.
        viewModel.currentMusicBean.value = MusicPlay.getIntance().nowPlayMusciBean
        // The views are handed over again on each resume, before refreshUi, so that MusicPlay
        // updates the views of this instance.
        MusicPlay.getIntance().setSongInfo(binding.aimgSongimg, binding.tvSongName, binding.tvSongArtist)
        MusicPlay.getIntance().setCheckImg(binding.aimgPlay, binding.aimgNext, binding.aimgPre)
        MusicPlay.getIntance().refreshUi()
    }


    /**
     * Replaces the contents in place rather than the list object; the count shows in brackets, for
     * example 12 songs gives "(12)".
     */
    fun setMustList(mustList: List<MusicBean>) {
        mList.clear()
        mList.addAll(mustList)
        binding.tvMusicSum.text = "(${mList.size})"
        binding.rv.refreshItems2(mList)
    }


    override fun layoutId(): Int = R.layout.activity_music
}
