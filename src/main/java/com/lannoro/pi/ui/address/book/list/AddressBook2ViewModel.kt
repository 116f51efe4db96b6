/*
 * Backs a data-binding layout with the row view holder class and two click handlers. The add
 * handler launches its screen from the activity that DevUtils.getTopActivity returns.
 */
package com.lannoro.pi.ui.address.book.list

import android.app.Activity
import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.address.book.add.ABAddActivity
import com.lannoro.pi.ui.address.book.search.ABSearchActivity
import dev.DevUtils

class AddressBook2ViewModel : BaseViewModel(){
    val viewHolder: Class<AddressBookViewHolder> = AddressBookViewHolder::class.java
    fun addClick(view: View){
        val activity: Activity = DevUtils.getTopActivity()
        ABAddActivity.launch(activity)
    }

    fun searchClick(view: View){
        // The search screen is started from the clicked view's own context.
        ABSearchActivity.start(view.context)
    }
}
