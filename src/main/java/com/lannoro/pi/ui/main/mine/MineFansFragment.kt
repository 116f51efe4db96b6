/*
 * Builds the fans page: it sets the view model, fills rv and sends an empty "mine_set_click" bus
 * message when the back icon is tapped.
 */
package com.lannoro.pi.ui.main.mine

import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.MineFansLayoutBinding
import com.lannoro.pi.utils.LiveDataBus
import app.scope.refreshItems

/**
 * 粉丝
 */
class MineFansFragment : BaseFragment<MineFansLayoutBinding>() {
    private val viewModel: MineFansViewModel by lazy {
        ViewModelProvider(this).get(MineFansViewModel::class.java)
    }
    override fun layoutId(): Int = R.layout.mine_fans_layout

    override fun initOnActivityCreated() {
        binding.let {
            it.viewModel = viewModel
            // (1..20).map produces twenty empty strings, so the list always has exactly 20 rows
            // whatever data exists.
            it.rv.refreshItems((1..20).map { "" })
            it.fragmentBackIv.setOnClickListener {
                LiveDataBus.with("mine_set_click").postValue("")
            }

        }
    }
}
