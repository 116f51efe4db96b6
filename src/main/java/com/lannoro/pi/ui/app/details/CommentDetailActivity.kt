/*
 * Lists three fixed comments and opens WriteCommentDialog either for a tapped comment, titled with
 * its user name, or for a new comment with a generic title. When the dialog confirms, it posts on
 * the "comment_release_success" bus key, and this screen answers by showing a release banner for
 * two seconds.
 */
package com.lannoro.pi.ui.app.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.CommentDetailActivityBinding
import com.lannoro.pi.utils.LiveDataBus
import app.scope.getCustomAdapter
import app.scope.refreshItems
import app.scope.setOnItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnItemClickListener

class CommentDetailActivity : BaseActivity<CommentDetailActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CommentDetailActivity::class.java))
        }
    }

    override fun layoutId(): Int = com.lannoro.pi.R.layout.comment_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.rv.adapter = CustomAdapter(this, CommentDetailViewHolder::class.java)
        binding.rv.refreshItems(
            listOf(
                CommentDetailBean().apply {
                    userName = "张三"
                    content =
                        "\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba\u8fd9\u662f\u4e2a\u8bc4\u8bba"
                    date = "2022-5-22"
                },
                CommentDetailBean().apply {
                    userName = "里斯"
                    content =
                        "这是个评论这是个评"
                    date = "2022-1-26"
                },
                CommentDetailBean().apply {
                    userName = "王五"
                    content =
                        "这是个评论"
                    date = "2022-2-1"
                }
            )
        )

        //写评论
        binding.rv.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(holder: Int) {
                // The clicked position is matched against each item's index, so only the item at
                // that position opens a dialog; a missing adapter or item list ends the handler
                // without doing anything.
                for ((i, p) in binding.rv.getCustomAdapter<Any>()?.items?.withIndex() ?: return) {
                    if (holder == i) {
                        // A comment whose userName is null opens no dialog.
                        WriteCommentDialog.newInstance((p as CommentDetailBean).userName ?: return)
                            .show(this@CommentDetailActivity.supportFragmentManager, "")
                    }
                }
            }
        })

        //写一个评论
        binding.makeCommentLl.setOnClickListener {
            // Without a user name, the dialog title falls back to the generic write-a-comment
            // string.
            WriteCommentDialog.newInstance(getString(R.string.write_a_comment))
                .show(supportFragmentManager, "")
        }

        // The key must match the one WriteCommentDialog posts on. Observing with this activity as
        // owner ties delivery to its lifecycle, and the posted value is ignored.
        LiveDataBus.with("comment_release_success", String::class.java).observe(this) {
            // The banner timing runs in lifecycleScope, so the delay does not block the main
            // thread and is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                binding.commentReleaseLl.visibility = View.VISIBLE
                // The banner stays visible for 2000 ms before it is hidden again.
                delay(2000L)
                binding.commentReleaseLl.visibility = View.GONE
            }
        }
    }

}
