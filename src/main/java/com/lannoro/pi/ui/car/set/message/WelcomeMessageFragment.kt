/*
 * Lists welcome messages as WelcomeMessageItem rows, seeded by getData with three fixed entries
 * and then changed through LiveDataBus events for add, delete, edit and edit-finish. Each item has
 * observable enabled and index fields. enabled marks the one selected message. index is 1 for the
 * row being edited, 2 for the other rows, and 0 after editing finishes.
 */
package com.lannoro.pi.ui.car.set.message

import androidx.lifecycle.Observer
import com.lannoro.pi.basic.BaseListFragment
import com.lannoro.pi.utils.LiveDataBus
import listener.OnItemClickListener
import app.scope.addItems
import app.scope.getCustomAdapter
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import app.scope.toast

class WelcomeMessageFragment : BaseListFragment(WelcomeMessageViewHolder::class.java) {

    private val list = mutableListOf<WelcomeMessageItem>()

    override fun initOnActivityCreated() {
        super.initOnActivityCreated()
        // Paging and both swipe actions are switched off, so the swipe layout itself starts
        // neither a refresh nor a load-more.
        pageBean.getHasMore().value = false
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(false)

        //监听增加欢迎语
        LiveDataBus.with("welcome_message_add", String::class.java).observe(viewLifecycleOwner, Observer {
            // The added row starts disabled, so adding a message never changes which one is
            // selected; the bus's String payload is not read.
            val element = WelcomeMessageItem().apply {
                text = "一条新的欢迎语"
                content.set("一条新的欢迎语")
                enabled.set(false)
            }
            binding.rv.addItems(listOf(element))
        })

        //监听删除欢迎语
        LiveDataBus.with("welcome_message_delete", Int::class.java)
            .observe(viewLifecycleOwner, Observer {
                // The Int payload is the adapter position to remove; nothing happens if the
                // RecyclerView has no custom adapter.
                binding.rv.getCustomAdapter()?.removeItem(it)
            })

        //监听编辑欢迎语
        LiveDataBus.with("welcome_message_edit", Int::class.java).observe(viewLifecycleOwner, Observer {
            binding.rv.getCustomAdapter()
                ?.items
                ?.forEachIndexed { index, element ->
                    element as WelcomeMessageItem
                    // The row at the payload position gets index 1 and every other row gets 2, so
                    // with three rows and payload 1 the indexes become 2, 1, 2.
                    if (it == index) {
                        element.index.set(1)
                    } else {
                        element.index.set(2)
                    }
                }
        })

        //监听编辑完成
        LiveDataBus.with("welcome_message_edit_finish", Int::class.java).observe(viewLifecycleOwner, Observer {
            binding.rv.getCustomAdapter()
                ?.items
                ?.forEach { element ->
                    element as WelcomeMessageItem
                    element.index.set(0)
                }
            // Rebinds every row after all indexes have been reset to 0.
            binding.rv.adapter?.notifyDataSetChanged()
        })

        //点击选中欢迎语
        binding.rv.setOnItemClickListener(object : OnItemClickListener {
            // Single selection: the clicked row becomes enabled and all others are disabled, so
            // clicking position 2 of three rows leaves enabled as false, false, true.
            override fun selectItem(position: Int) {
                binding.rv.getCustomAdapter()
                    ?.items
                    ?.forEachIndexed { index, element ->
                        if (position == index) {
                            (binding.rv.getCustomAdapter()?.items!!.get(position) as WelcomeMessageItem).enabled.set(
                                true
                            )
                        } else {
                            (binding.rv.getCustomAdapter()?.items!!.get(index) as WelcomeMessageItem).enabled.set(
                                false
                            )
                        }
                    }
            }
        })

    }

    override fun getData() {

        toast("刷新了吗???")
        // Only the first seeded message starts enabled, so it is the row selected at first.
        list.add(WelcomeMessageItem().apply {
            text = "Hello World ^_^"
            content.set("Hello World ^_^")
            enabled.set(true)
        })
        list.add(WelcomeMessageItem().apply {
            text = "每天都要开心的度过呀~"
            content.set("每天都要开心的度过呀~")
            enabled.set(false)
        })
        list.add(WelcomeMessageItem().apply {
            text = "Keep running！"
            content.set("Keep running！")
            enabled.set(false)
        })
        binding.rv.refreshItems2(list)
    }
}
