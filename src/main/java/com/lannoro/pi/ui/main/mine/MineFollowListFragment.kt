/*
 * Fills one follow tab's list with twenty copies of the type string it was created with, which
 * newInstance stores in the fragment arguments.
 */
package com.lannoro.pi.ui.main.mine

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.MineFollowItemBinding
import app.scope.refreshItems

/**
 * 我关注的
 */
class MineFollowListFragment : BaseFragment<MineFollowItemBinding>() {
    override fun layoutId(): Int = R.layout.mine_follow_item

    private val viewModel: MineFollowViewModel by lazy {
        ViewModelProvider(this).get(MineFollowViewModel::class.java)
    }


    override fun initOnActivityCreated() {
        binding.let {
            it.viewModel = viewModel
            // requireArguments throws if the fragment was built without arguments, so create it
            // through newInstance, and a missing "type" key becomes an empty string.
            val type = requireArguments().getString("type") ?: ""
            it.rv.refreshItems((1..20).map { type })
        }
    }


    companion object {

        /**
         * Stores the type under the key "type", which initOnActivityCreated reads back when the
         * view is set up.
         */
        fun newInstance(type: String) =
            MineFollowListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }

    }
}
