/*
 * Shows two post-list pages under a tab bar titled by getPageTitle, and its back button sends the
 * parent's pager to page 4 through "mine_set_click".
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.basic.CustomVpAdapter
import com.lannoro.pi.databinding.MinePostLayoutBinding
import com.lannoro.pi.utils.LiveDataBus

class MinePostFragment : BaseFragment<MinePostLayoutBinding>() {

    override fun initOnActivityCreated() {
        binding.vp.adapter = object : CustomVpAdapter(
            listOf(MinePostListFragment(), MinePostListFragment()),
            childFragmentManager
        ) {
            override fun getPageTitle(position: Int): CharSequence {
                // Only position 0 gets the released title; every other position, here just 1, gets
                // the collection title.
                return if (position == 0) {
                    getString(R.string.i_released)
                } else {
                    getString(R.string.my_collection)
                }
            }
        }
        // The tabs are built from the adapter's page titles, so the adapter has to be set before
        // this call.
        binding.tabLayout.setupWithViewPager(binding.vp)
        binding.fragmentBackIv.setOnClickListener {
            LiveDataBus.with("mine_set_click").postValue("")
        }
    }

    override fun layoutId(): Int {
        return R.layout.mine_post_layout
    }
}
