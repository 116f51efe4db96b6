/*
 * Builds the follow page as a two-tab pager whose pages are MineFollowListFragment instances
 * created with types "1" and "2". The adapter uses childFragmentManager, so the pages are nested
 * fragments of this one. getPageTitle supplies the tab labels that tabLayout takes over through
 * setupWithViewPager. The back icon posts an empty "mine_set_click" message.
 */
package com.lannoro.pi.ui.main.mine

import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.basic.CustomVpAdapter
import com.lannoro.pi.databinding.MineFollowFragmentBinding
import com.lannoro.pi.utils.LiveDataBus

/**
 * 关注
 */
class MineFollowFragment : BaseFragment<MineFollowFragmentBinding>() {
    private val viewModel: MineFollowViewModel by lazy {
        ViewModelProvider(this).get(MineFollowViewModel::class.java)
    }
    override fun layoutId(): Int = R.layout.mine_follow_fragment

    override fun initOnActivityCreated() {
        binding.let {
            it.viewModel = viewModel
            it.vp.adapter = object : CustomVpAdapter(
                arrayOf(
                    MineFollowListFragment.newInstance("1"),
                    MineFollowListFragment.newInstance("2")
                ).toList(),
                childFragmentManager
            ) {
                override fun getPageTitle(position: Int): CharSequence {
                    // Position 0, the type "1" page, is titled people_i_follow, and every other
                    // position, here only the type "2" page, is titled my_add_car.
                    return when (position) {
                        0 -> getString(R.string.people_i_follow)
                        else -> getString(R.string.my_add_car)
                    }
                }

            }
            // Linking here, after the adapter is set, lets the tabs follow the pager's pages and
            // titles.
            it.tabLayout.setupWithViewPager(binding.vp)
            it.fragmentBackIv.setOnClickListener {
                LiveDataBus.with("mine_set_click").postValue("")
            }
        }
    }

}
