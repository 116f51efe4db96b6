/*
 * Binds an ItemTalkFileBinding row whose bind step sets nothing, so the row shows only its layout
 * defaults.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.view.View
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkFileBinding
import com.lannoro.pi.model.Record

class TalkFileViewHolder(view: View) : BaseViewHolder<Record,ItemTalkFileBinding>(view) {
    override fun onBindViewHolder(position: Int, item: Any?) {

    }
}
