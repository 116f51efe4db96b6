/*
 * Shows a two-column vertical staggered grid of eight fixed items. initData builds the items, each
 * from a title, one of two drawables and a flag, and appends them in a fixed order.
 * initOnActivityCreated then hands that list to StaggeredAdapter, so initData must run before the
 * adapter is built.
 */
package com.lannoro.pi.ui.main.mine

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.MinePostListFragmentBinding

//我的发表列表
class MinePostListFragment : BaseFragment<MinePostListFragmentBinding>() {
    override fun layoutId(): Int = R.layout.mine_post_list_fragment
    /**
     * This is a field, and nothing clears it, so each run of initData appends another eight items
     * to what is already here.
     */
    private val staggeredList: ArrayList<SelectableItem> = arrayListOf()

    private fun initData() {
        var s1 = SelectableItem(
            "一辆超级无敌酷炫吊炸天超级小三轮跑车",
            R.drawable.icon_staggered_pic1,
            true
        )
        var s2 = SelectableItem("名字2", R.drawable.icon_staggered_pic2, false)
        var s3 = SelectableItem("名字3", R.drawable.icon_staggered_pic2, true)
        var s4 = SelectableItem("名字4", R.drawable.icon_staggered_pic1, true)
        var s5 = SelectableItem("名字5", R.drawable.icon_staggered_pic1, false)
        var s6 = SelectableItem("名字6", R.drawable.icon_staggered_pic2, true)
        var s7 = SelectableItem("名字7", R.drawable.icon_staggered_pic2, false)
        var s8 = SelectableItem("名字8", R.drawable.icon_staggered_pic1, false)

        // The order of insertion is the adapter's item order: s1 is position 0 and s8 is position
        // 7.
        staggeredList.add(s1)
        staggeredList.add(s2)
        staggeredList.add(s3)
        staggeredList.add(s4)
        staggeredList.add(s5)
        staggeredList.add(s6)
        staggeredList.add(s7)
        staggeredList.add(s8)
    }

    override fun initOnActivityCreated() {
        initData()
        // A staggered grid puts each item into whichever of the two columns ends higher. Item
        // heights therefore decide the placement, not a strict left-right alternation.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rv.layoutManager = layoutManager
        val adapter = StaggeredAdapter(staggeredList)
        binding.rv.adapter = adapter
    }
}
