/*
 * Serves ViewPager2 pages from the given fragment list, so the list size is the page count and
 * each position returns the list's fragment at that index.
 */
package com.lannoro.pi.basic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages from a fixed list of fragments.
 */
open class CustomVP2Adapter(
    private val list: List<Fragment>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment = list[position]

    override fun getItemCount(): Int = list.size
}
