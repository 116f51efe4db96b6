/*
 * Gives the messages tab's layout the row class for its conversation list and one click handler
 * per tappable row. Each handler opens its screen through that screen's start method, using the
 * context of the tapped view, so nothing is kept between clicks.
 */
package com.lannoro.pi.ui.main.message

import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.address.book.list.AddressBookActivity
import com.lannoro.pi.ui.ai.AICustomerServiceActivity
import com.lannoro.pi.ui.ai.AIKakaMachineChatActivity
import com.lannoro.pi.ui.message.comment.CommentActivity
import com.lannoro.pi.ui.message.like.LikeActivity
import com.lannoro.pi.ui.message.notice.NoticeActivity
import com.lannoro.pi.ui.message.search.MessageSearchActivity

/**
 * Click handlers of the messages tab (fragment_message): search bar, add (address book), the two AI
 * rows and the message centre (notices, comments, likes).
 */
class MessageViewModel : BaseViewModel() {
    /**
     * The row type of the conversation list, given as a class so that rows can be created from it.
     */
    val viewHolder: Class<MessageViewHolder> = MessageViewHolder::class.java

    fun searchClick(view: View) {
        MessageSearchActivity.start(view.context)
    }

    fun addClick(view: View) {
        AddressBookActivity.start(view.context)
    }

    fun aiConstomer(view: View) {
        AICustomerServiceActivity.start(view.context)
    }

    fun aiGoGo(view: View) {
        AIKakaMachineChatActivity.start(view.context)
    }

    fun noticeClick(view: View) {
        NoticeActivity.start(view.context)
    }

    fun commentClick(view: View) {
        CommentActivity.start(view.context)
    }

    fun likeClick(view: View) {
        LikeActivity.start(view.context)
    }
}
