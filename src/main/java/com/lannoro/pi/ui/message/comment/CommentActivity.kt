/*
 * Shows a fixed list of comment notices. start() opens the screen. initOnCreate sets the title,
 * attaches a CustomAdapter tied to CommentViewHolder, and passes nine NoticeBean entries to
 * refreshItems2. The content and time of every entry are literal strings built here, so nothing is
 * loaded or refreshed later.
 */
package com.lannoro.pi.ui.message.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import notice.NoticeBean
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.ActivityNoticeBinding
import app.scope.refreshItems2

class CommentActivity : BaseActivity<ActivityNoticeBinding>() {

    companion object {
        /**
         * JvmStatic lets Java callers write CommentActivity.start(context); the Intent carries no
         * extras.
         */
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, CommentActivity::class.java))
    }

    override fun layoutId() = R.layout.activity_notice

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // The layout is activity_notice, so the title is set here to mark the screen as comments.
        binding.tvTitle.setText("评论")
        // The adapter is given CommentViewHolder's class, and refreshItems2 is then called on the
        // same RecyclerView.
        binding.rv.adapter = CustomAdapter(this, CommentViewHolder::class.java)
        binding.rv.refreshItems2(
            listOf(
                NoticeBean().apply {
                    content = "Alex 评论了你“评论内容评论内容评论内容”"
                    // Time values are display strings such as relative words or month-day, so no
                    // date formatting happens here.
                    time = "刚刚"
                },
                NoticeBean().apply {
                    content = "Bella 评论了你“评论内容评论内容评论内容”"
                    time = "12:50"
                },
                NoticeBean().apply {
                    content = "张三 评论了你“评论内容评论内容评论内容”"
                    time = "昨天"
                },
                NoticeBean().apply {
                    content = "小明 评论了你“评论内容评论内容评论内容”"
                    time = "12-28"
                },
                NoticeBean().apply {
                    content = "李四 评论了你“评论内容评论内容评论内容”"
                    time = "12-28"
                },
                NoticeBean().apply {
                    content = "王五 评论了你“评论内容评论内容评论内容”"
                    time = "12-27"
                },
                NoticeBean().apply {
                    content = "赵六 评论了你“评论内容评论内容评论内容”"
                    time = "12-26"
                },
                NoticeBean().apply {
                    content = "Cindy 评论了你“评论内容评论内容评论内容”"
                    time = "12-26"
                },
                NoticeBean().apply {
                    content = "孙七 评论了你“评论内容评论内容评论内容”"
                    time = "12-26"
                },
            )
        )

    }
}
