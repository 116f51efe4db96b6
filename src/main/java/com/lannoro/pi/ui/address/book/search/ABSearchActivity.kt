/*
 * Hosts the address book search screen: it hands the view model to the data-bound layout and
 * pushes each filtered list the view model emits into the RecyclerView.
 */
package com.lannoro.pi.ui.address.book.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityAbsearchBinding
import kotlinx.coroutines.launch

class ABSearchActivity:BaseActivity<ActivityAbsearchBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ABSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * ViewModelProvider scoped to this activity keeps the same ABSearchViewModel across
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ABSearchViewModel::class.java] }

    override fun layoutId(): Int = R.layout.activity_absearch

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        lifecycleScope.launch {
            // The list flow has no replay, so emissions made before this collector starts are
            // lost.
            viewModel.list.collect { list->
                binding.rv.refreshItems2(list)
            }
        }
    }


}
