/*
 * Hosts the profile header and a six-page pager for the mine section, with swiping turned off so
 * that only code changes pages. The current page is held in viewModel.pageIndex: collecting it
 * recolors the four tab labels and moves the pager, and the pager's page callback writes each
 * selection back into it. User data comes from UserSPAdapter at setup and from EventBus events
 * after that, with the bus registration running from initOnActivityCreated to onDestroyView.
 */
package com.lannoro.pi.ui.main.mine

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.basic.CustomVP2Adapter
import com.lannoro.pi.databinding.FragmentMineBinding
import com.lannoro.pi.utils.EventEntity
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.pi.widget.GlideImageUtils
import com.lannoro.vis.utils.EagLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch

class MineFragment : BaseFragment<FragmentMineBinding>() {

    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }

    /**
     * Dims all eight labels to grey with alpha 0x80, then turns the pair for index 0 to 3 white;
     * for index 4 or 5, the set and bind pages, every tab stays dimmed.
     */
    private fun changeTabTextColor(index: Int) {
        binding.apply {
            followCountTv.setTextColor(Color.parseColor("#80E2E6EC"))
            followNameTv.setTextColor(Color.parseColor("#80E2E6EC"))
            fansCountTv.setTextColor(Color.parseColor("#80E2E6EC"))
            fansNameTv.setTextColor(Color.parseColor("#80E2E6EC"))
            postCountTv.setTextColor(Color.parseColor("#80E2E6EC"))
            postNameTv.setTextColor(Color.parseColor("#80E2E6EC"))
            footMarkTv.setTextColor(Color.parseColor("#80E2E6EC"))
            footMarkNameTv.setTextColor(Color.parseColor("#80E2E6EC"))
            if (index == 0) {
                followCountTv.setTextColor(Color.parseColor("#FFFFFFFF"))
                followNameTv.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
            if (index == 1) {
                fansCountTv.setTextColor(Color.parseColor("#FFFFFFFF"))
                fansNameTv.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
            if (index == 2) {
                postCountTv.setTextColor(Color.parseColor("#FFFFFFFF"))
                postNameTv.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
            if (index == 3) {
                footMarkTv.setTextColor(Color.parseColor("#FFFFFFFF"))
                footMarkNameTv.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
        }
    }

    private fun initData() {
        // 1.获取当前登录账号信息  1）用户图片 2）用户昵称 3）用户ID
        // 2.设置数据 显示
        val userInfo = UserSPAdapter.getUserInfo()
        // When no user is saved, none of the view model fields are filled in here.
        if (userInfo != null) {
            viewModel.userBean.value = userInfo
            viewModel.nameData.value = userInfo.realName
            viewModel.userId.value = userInfo.lannoroId
            setUserImg(userInfo.userImg)
            if (!userInfo.userImg.isNullOrEmpty()) {
                // Each value emitted by userBean reloads the avatar from its userImg, and
                // collection stops with the view's lifecycle; it only starts when the saved user
                // already has an image.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.userBean.collect { userBean ->
                        GlideImageUtils.loadImageLogged(binding.aimgAvater, userBean!!.userImg)
                    }
                }
            }
        }
    }


    private fun setUserImg(url: String?) {
        // A null or empty URL falls back to the default avatar drawable.
        if (url.isNullOrEmpty()) {
            GlideImageUtils.loadResource(binding.aimgAvater, R.drawable.icon_my_share_avatar)
        } else {
            sendRefreshMessage { GlideImageUtils.loadImageLogged(binding.aimgAvater, url) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(eventEntity: EventEntity) {
        when (eventEntity.eventKey) {
            "userImg" -> {
                // 图片
                EagLog.e("图片更新2", eventEntity.eventValue)
                setUserImg(eventEntity.eventValue)
            }

            "realName" -> {
                // 名字
                viewModel.nameData.value = eventEntity.eventValue
            }

            "login" -> {
                // 用户登录成功
                if (eventEntity.`object` is UserBeanV2)
                    UserSPAdapter.save(eventEntity.`object` as UserBeanV2)
            }
        }
    }

    override fun initOnActivityCreated() {
        binding.viewModel = viewModel
        initData()
        EventBus.getDefault().register(this)
        // 1.初始化pager的6个子fragment
        binding.viewPager.isUserInputEnabled = false
        // The list order fixes the page indexes used below: 0 follow, 1 fans, 2 post, 3 foot mark,
        // 4 set, 5 binding.
        val list = listOf(
            MineFollowFragment(),
            MineFansFragment(),
            MinePostFragment(),
            MineFootFragment(),
            MineSetFragment(),
            MineBindingFragment()
        )
        binding.viewPager.adapter = CustomVP2Adapter(list, childFragmentManager, this.lifecycle)

        // 2.初始化文字栏的点击事件：切换tab
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageIndex.collect {
                changeTabTextColor(it)
                binding.viewPager.setCurrentItem(it, false)
            }
        }
        // Writing the selected position back keeps pageIndex equal to the shown page when
        // setCurrentItem is called directly, as the back-event and bind-car handlers do.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.pageIndex.value = position
            }
        })
        // 3.监听livedata, 返回点击通知
        val liveData = LiveDataBus.with("mine_set_click", String::class.java)
        // Any post to this key, such as from the back buttons of the foot and post pages, jumps
        // straight to page 4 without animation.
        liveData.observe(viewLifecycleOwner) {
            binding.viewPager.setCurrentItem(4, false)
        }
        binding.lLMyBindCar.setOnClickListener {
            binding.viewPager.setCurrentItem(5, false)
        }
        binding.llQrCode.setOnClickListener {
            MyQrCodeActivity.start(requireActivity())
        }
        binding.llQrCode.visibility = View.VISIBLE

    }

    override fun layoutId(): Int = R.layout.fragment_mine

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initOnActivityCreated, so a recreated view registers
        // again during its own setup.
        EventBus.getDefault().unregister(this)
    }
}
