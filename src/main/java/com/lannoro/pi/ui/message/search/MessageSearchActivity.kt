/*
 * Message search screen: the view model is bound to the layout, and its list flow is collected for
 * the activity's lifetime. Each emitted list replaces the RecyclerView items. The search field
 * gets focus and the keyboard is opened.
 */
package com.lannoro.pi.ui.message.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityMessageSearchBinding
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.launch

/**
 * @description 消息搜索
 */
class MessageSearchActivity : BaseActivity<ActivityMessageSearchBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_message_search
    }

    /**
     * Created on first access in initOnCreate; ViewModelProvider keeps the same instance across
     * configuration changes.
     */
    private val _viewModel: MessageSearchViewModel by lazy {
        ViewModelProvider(this).get(MessageSearchViewModel::class.java)
    }

    override fun initOnCreate(saveInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        lifecycleScope.launch {
            _viewModel.list.collect {
                binding.rv.refreshItems2(it)
            }
        }
        binding.searchEt.requestFocus()
        // Opening the keyboard is posted to run after the current frame, once the focused field is
        // attached.
        binding.searchEt.post{
            KeyBoardUtils.openKeyboard(binding.searchEt)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessageSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
