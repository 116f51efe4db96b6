package com.lannoro.pi.widget

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Material's TabLayoutMediator plus a callback for each tab the user selects:
 * configureTab sets up the tab of each page, onTabSelected hears the selected tab and its position.
 */
class TabLayoutMediators(
    val tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean,
    smoothScroll: Boolean,
    configureTab: (TabLayout.Tab, Int) -> Unit,
    private val onTabSelected: (TabLayout.Tab, Int) -> Unit
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll) { tab, position ->
        configureTab(tab, position)
    }

    private val selectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab, tab.position)

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    fun attach() {
        mediator.attach()
        tabLayout.addOnTabSelectedListener(selectedListener)
    }

    fun detach() {
        tabLayout.removeOnTabSelectedListener(selectedListener)
        mediator.detach()
    }
}
