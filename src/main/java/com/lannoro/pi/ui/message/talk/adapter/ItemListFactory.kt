/*
 * Returns a new empty record list on every call, used for TalkAdapter's lazy items.
 */
package com.lannoro.pi.ui.message.talk.adapter

import com.lannoro.pi.model.Record

object ItemListFactory : () -> ArrayList<Record> {
    override fun invoke(): ArrayList<Record> {
        return ArrayList()
    }
}
