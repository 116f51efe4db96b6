/*
 * Search screen for songs. It binds MusicSearchViewModel to the layout and shows each result list
 * from that view model's list flow. On opening it focuses the search field and raises the
 * keyboard.
 */
package com.lannoro.pi.ui.music.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityMusicSearchBinding
import dev.utils.app.KeyBoardUtils
import app.scope.refreshItems2
import kotlinx.coroutines.launch

/**
 * 音乐搜索
 */
class MusicSearchActivity : BaseActivity<ActivityMusicSearchBinding>() {
    private val viewModel: MusicSearchViewModel by lazy { ViewModelProvider(this).get(MusicSearchViewModel::class.java) }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MusicSearchActivity::class.java))
        }

    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The view model's list flow has no replay, so results emitted before this collector
        // starts are not delivered to it.
        lifecycleScope.launch {
            viewModel.list.collect { binding.rv.refreshItems2(it) }
        }
        binding.songSearchEt.requestFocus()
        // Posted so the keyboard opens only after the field is attached and focused; if it were
        // called directly, it could run before the view is ready.
        binding.songSearchEt.post {
            KeyBoardUtils.openKeyboard(binding.songSearchEt)
        }
    }



    override fun layoutId(): Int = R.layout.activity_music_search

}
