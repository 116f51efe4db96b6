/*
 * Exposes the row view holder class and two click handlers to data-binding layouts. Unlike
 * AddressBook2ViewModel's add handler, both handlers here start their screens from the clicked
 * view's context.
 */
package com.lannoro.pi.ui.address.book.list

import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.address.book.add.ABAddActivity
import com.lannoro.pi.ui.address.book.search.ABSearchActivity

class AddressBookViewModel : BaseViewModel(){
    val viewHolder: Class<AddressBookViewHolder> = AddressBookViewHolder::class.java

    fun addClick(view: View){
        ABAddActivity.launch(view.context)
    }

    fun searchClick(view: View){
        ABSearchActivity.start(view.context)
    }
}
