/*
 * Shows the praise and collection notices. It sets the title, attaches an adapter that draws each
 * row with LikeViewHolder, and fills the list with fixed NoticeBean entries. Each entry holds a
 * content string and a time label.
 */
package com.lannoro.pi.ui.message.like

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.ActivityNoticeBinding
import notice.NoticeBean

class LikeActivity : BaseActivity<ActivityNoticeBinding>() {

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.praise_and_collection)
        // The adapter is given the holder class rather than an instance, so the rows are created
        // from that class.
        binding.rv.adapter = CustomAdapter(this, LikeViewHolder::class.java)
        // 列表示例数据
        binding.rv.refreshItems2(
            listOf(
                NoticeBean().apply { content = "Alice 评论了你“评论内容评论内容评论内容”";time ="刚刚" } ,
                NoticeBean().apply { content = "Bob 评论了你“评论内容评论内容评论内容”";time ="12:50" },
                NoticeBean().apply { content = "Carol 评论了你“评论内容评论内容评论内容”";time ="昨天" },
                NoticeBean().apply { content = "Dave 评论了你“评论内容评论内容评论内容”";time ="12-28" },
                NoticeBean().apply { content = "Erin 评论了你“评论内容评论内容评论内容”";time ="12-28" },
                NoticeBean().apply { content = "Frank 评论了你“评论内容评论内容评论内容”";time ="12-27" },
                NoticeBean().apply { content = "Grace 评论了你“评论内容评论内容评论内容”";time = "12-26" },
                NoticeBean().apply { content = "Heidi 评论了你“评论内容评论内容评论内容”";time = "12-26" },
                NoticeBean().apply { content = "Ivan 评论了你“评论内容评论内容评论内容”";time = "12-26" },
            )
        )
    }


    /**
     * Reuses the generic notice layout, whose generated binding ActivityNoticeBinding matches the
     * class's type argument.
     */
    override fun layoutId(): Int {
        return R.layout.activity_notice
    }



    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LikeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
