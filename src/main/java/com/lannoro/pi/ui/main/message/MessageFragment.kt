package com.lannoro.pi.ui.main.message

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import db.ChatDbHelper
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.FragmentMessageBinding
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.model.Record
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.message.talk.MessageTalkActivity
import com.lannoro.pi.utils.UserSpUtil
import com.lannoro.vis.utils.JsonOwnUtil

/**
 * Tab 1 of MainActivity: the conversations kept in the chat database (one row per contact with its
 * last message and unread count) and the entries of the message centre.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    private val viewModel: MessageViewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    private var helper: ChatDbHelper? = null

    private val records: MutableList<Record> = mutableListOf()

    override fun layoutId(): Int = R.layout.fragment_message

    override fun initOnActivityCreated() {
        helper = ChatDbHelper(requireContext())
        binding.viewModel = viewModel
        // Binds now, so the list has its adapter before the first rows arrive.
        binding.executePendingBindings()
        binding.rv.setOnItemClickListener { position ->
            val record = records[position]
            // Opening a conversation reads its messages: its unread count is cleared.
            val num = UserSpUtil.getMap<String, Int>("NUMINFO")
            if (num != null && num.remove(record.fid) != null) {
                UserSpUtil.putMap("NUMINFO", num)
                (activity as? MainActivity)?.messageReminderInit(null)
            }
            startActivity(
                Intent(requireContext(), MessageTalkActivity::class.java)
                    .putExtra("Fid", record.fid)
                    .putExtra("NickName", record.avatar)
                    .putExtra("Img", record.img)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    /**
     * Rebuilds the list from the chat database: each contact of the signed-in user with the content
     * and time of its newest record, newest conversation first.
     */
    private fun load() {
        val uid = UserSPAdapter.getUserInfo()?.lannoroId ?: return
        val rows = mutableListOf<Pair<Long, Record>>()
        helper!!.readableDatabase.rawQuery("SELECT contactJson FROM contacts WHERE uid = ?", arrayOf(uid)).use { c ->
            while (c.moveToNext()) {
                val contact = JsonOwnUtil.toBeanFromJson(Contacts::class.java, c.getString(0)) ?: continue
                // A contact without records is a friend only, not a conversation.
                helper!!.queryRecords(uid, contact.fid).use { r ->
                    val last = if (r.moveToLast()) JsonOwnUtil.toBeanFromJson(Record::class.java, r.getString(1)) else null
                    if (last != null && rows.none { it.second.fid == contact.fid }) {
                        last.fid = contact.fid
                        last.avatar = contact.avatar
                        last.img = contact.img
                        rows.add(r.getLong(0) to last)
                    }
                }
            }
        }
        update { records.clear(); records.addAll(rows.sortedByDescending { it.first }.map { it.second }) }
    }

    /**
     * Changes the rows on the main thread (MQ callbacks arrive on other threads) and shows them.
     */
    private fun update(change: () -> Unit) {
        sendRefreshMessage {
            change()
            if (view != null) binding.rv.refreshItems2(records)
        }
    }

    /**
     * A new message: its conversation moves to the top with the received record.
     */
    fun refreshUI(record: Record) = update {
        records.removeAll { it.fid == record.fid }
        records.add(0, record)
    }

    /**
     * A record changed (e.g. its sender was just stored as a contact): it replaces its conversation's row.
     */
    fun setRecord(record: Record) = update {
        val index = records.indexOfFirst { it.fid == record.fid }
        if (index >= 0) records[index] = record else records.add(0, record)
    }
}
