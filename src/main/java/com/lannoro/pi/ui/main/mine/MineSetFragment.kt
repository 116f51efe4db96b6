/*
 * Settings screen. It binds MineSetViewModel into the layout and opens the exit dialog from the
 * logout row. It sets the view model's display flag from the saved user's login type and fills in
 * the version text. While the view exists, it collects tipData so that each non-empty tip shows
 * the tip bar for two seconds.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.config.AppConstants

import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.MineSetLayoutBinding
import com.lannoro.pi.utils.MyUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MineSetFragment : BaseFragment<MineSetLayoutBinding>() {
    override fun layoutId(): Int = R.layout.mine_set_layout
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives
     * configuration changes. It is only created on first access.
     */
    private val viewModel: MineSetViewModel by lazy {
        ViewModelProvider(this).get(MineSetViewModel::class.java)
    }
    override fun initOnActivityCreated() {
        binding.viewModel = viewModel
        //退出登录
        binding.lLAccountLogout.setOnClickListener {
            // The dialog is shown on the activity's fragment manager, with an empty tag.
            ExitAppDialogFragment.newInstance().show(requireActivity().supportFragmentManager, "")
        }
        sendRefreshMessage {
            binding.tvCurrentVersion.text = MyUtil.getVersionName(activity)
        }

        // display becomes true only for a saved user whose type is Wechat or Alipay. Any other
        // type, or no saved user, gives false.
        val userInfo = UserSPAdapter.getUserInfo()
        if (userInfo != null) {
            viewModel.display.value =
                userInfo.type == AppConstants.LoginType.Wechat || userInfo.type == AppConstants.LoginType.Alipay
        } else {
            viewModel.display.value = false
        }
        // The coroutine is tied to the view lifecycle, so collection stops when the view is
        // destroyed and TipCollector never touches a binding that has gone away.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tipData.collect(TipCollector(this@MineSetFragment))
        }

        // Both rows are made visible every time, whatever value display holds.
        binding.layInviteFriend.visibility = View.VISIBLE
        binding.layUserManualView.visibility = View.VISIBLE
    }

    // Shows the tip bar for two seconds whenever a non-empty tip arrives
    private class TipCollector(private val fragment: MineSetFragment) : FlowCollector<String> {
        /**
         * emit suspends until showTip returns. Because a StateFlow keeps only its latest value,
         * tips posted during the two-second display are not queued: only the newest is delivered
         * afterwards.
         */
        override suspend fun emit(value: String) {
            showTip(value)
        }

        private suspend fun showTip(s: String) {
            if (s.isNotEmpty()) {
                fragment.binding.showTipLl.visibility = View.VISIBLE
                delay(2000)
                fragment.binding.showTipLl.visibility = View.GONE
            }
        }
    }
}
