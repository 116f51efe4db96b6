/*
 * Shows a fixed list of system notices in a RecyclerView. On creation the adapter is built from
 * NoticeViewHolder, then nine hard-coded NoticeBean items are passed to refreshItems2. Nothing is
 * loaded from outside, so the screen always shows the same entries. Other screens open it through
 * the companion start method.
 */
package com.lannoro.pi.ui.message.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.ActivityNoticeBinding
import notice.NoticeBean

class NoticeActivity : BaseActivity<ActivityNoticeBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_notice
    }

    override fun initOnCreate(saveInstanceState: Bundle?) {
        // The adapter receives the view holder class, not an instance, and is set before any items
        // are handed over.
        binding.rv.adapter = CustomAdapter(this,NoticeViewHolder::class.java)
        // Each item fills only content and time; the time is a ready-made display label, not a
        // parsed date, and entries appear in the order written here.
        binding.rv.refreshItems2(
            listOf<NoticeBean>(
                NoticeBean().apply {
                    content = "系统消息 你的帖子“XXXX”入选了精选内容"
                    time = "刚刚"
                },
                NoticeBean().apply {
                    content = "系统消息 你关注的 Orrin 发布了新帖“XXX”"
                    time = "12:50"
                },
                NoticeBean().apply {
                    content = "系统消息 鹰信APPV1.1.1已上线，去更新>>"
                    time = "昨天"
                },
                NoticeBean().apply {
                    content = "系统消息 阿杰 关注了你"
                    time = "12-28"
                },
                NoticeBean().apply {
                    content = "系统消息 你关注的 刘姥姥 发布了新帖“XXX”"
                    time = "12-28"
                },
                NoticeBean().apply {
                    content = "系统消息 你的帖子“XXXX”入选了精选内容"
                    time = "12-27"
                },
                NoticeBean().apply {
                    content = "系统消息 鹰信APPV1.1.0已上线，去更新>>"
                    time = "12-26"
                },
                NoticeBean().apply {
                    content = "系统消息 Nell 关注了你"
                    time = "12-26"
                },
                NoticeBean().apply {
                    content = "系统消息 鹰信APPV1.0.9已上线，去更新>>"
                    time = "12-26"
                }
            )
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NoticeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
