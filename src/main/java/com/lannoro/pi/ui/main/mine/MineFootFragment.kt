/*
 * Shows a fixed list of eight sample items in a two-column vertical staggered grid; its back
 * button asks the parent mine screen, through the "mine_set_click" bus key, to switch its pager to
 * page 4.
 */
package com.lannoro.pi.ui.main.mine

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.MineFootLayoutBinding
import com.lannoro.pi.utils.LiveDataBus

class MineFootFragment : BaseFragment<MineFootLayoutBinding>() {

    /**
     * Held by the fragment instance, so it can outlive the view; initData refills it each time the
     * view is set up.
     */
    private val staggeredList = ArrayList<SelectableItem>()

    private fun initData() {
        // Clearing first stops a second setup from doubling the list to sixteen items.
        staggeredList.clear()
        var item = SelectableItem("一辆超级无敌酷炫吊炸天超级小三轮跑车", R.drawable.icon_staggered_pic1, true)
        staggeredList.add(item)
        item = SelectableItem("名字2", R.drawable.icon_staggered_pic2, false)
        staggeredList.add(item)
        item = SelectableItem("名字3", R.drawable.icon_staggered_pic2, true)
        staggeredList.add(item)
        item = SelectableItem("名字4", R.drawable.icon_staggered_pic1, true)
        staggeredList.add(item)
        item = SelectableItem("名字5", R.drawable.icon_staggered_pic1, false)
        staggeredList.add(item)
        item = SelectableItem("名字6", R.drawable.icon_staggered_pic2, true)
        staggeredList.add(item)
        item = SelectableItem("名字7", R.drawable.icon_staggered_pic2, false)
        staggeredList.add(item)
        item = SelectableItem("名字8", R.drawable.icon_staggered_pic1, false)
        staggeredList.add(item)
    }

    override fun initOnActivityCreated() {
        initData()
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rv.layoutManager = layoutManager
        val adapter = StaggeredAdapter(staggeredList)
        binding.rv.adapter = adapter
        // The posted empty string carries no data; the observer only reacts to the event arriving.
        binding.fragmentBackIv.setOnClickListener {
            LiveDataBus.with("mine_set_click").postValue("")
        }
    }

    override fun layoutId(): Int {
        return R.layout.mine_foot_layout
    }
}
