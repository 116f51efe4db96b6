/*
 * Shows a two-page tabbed screen where the pager holds CarInfoFragment at index 0 and
 * WelcomeMessageFragment at index 1, and the tab strip takes its titles from the pager adapter. A
 * page listener shows the add button only on the second page, and a tap on it posts to the
 * LiveDataBus channel "welcome_message_add" rather than acting directly, so whatever observes that
 * channel must respond.
 */
package com.lannoro.pi.ui.car.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomVpAdapter
import com.lannoro.pi.databinding.ActivityCarSetBinding
import com.lannoro.pi.ui.car.set.info.CarInfoFragment
import com.lannoro.pi.ui.car.set.message.WelcomeMessageFragment
import com.lannoro.pi.utils.LiveDataBus

class CarSetActivity: BaseActivity<ActivityCarSetBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, CarSetActivity::class.java)
            )
        }
    }
    override fun layoutId(): Int {
        return R.layout.activity_car_set
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.vp.adapter = object : CustomVpAdapter(
            listOf(
                CarInfoFragment(),
                WelcomeMessageFragment()
            ), supportFragmentManager
        ) {
            override fun getPageTitle(position: Int): CharSequence? {
                // Titles depend only on the position, so any position other than 0 gets the second
                // title; a third fragment would need its own branch here.
                return if (position == 0) "车辆信息" else "欢迎语"
            }
        }
        // setupWithViewPager reads the titles from the adapter's getPageTitle, so the adapter must
        // already be set.
        binding.tabLayout.setupWithViewPager(binding.vp)
        binding.vp.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // This only runs when a page is selected, so how the button looks on first
                    // display comes from the layout.
                    binding.addWelcomeFl.visibility = if (position == 0) View.GONE else View.VISIBLE
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
        binding.addWelcomeFl.setOnClickListener {
            // The empty string carries no data; the post itself is the signal.
            LiveDataBus.with("welcome_message_add").postValue("")
        }
    }

}
