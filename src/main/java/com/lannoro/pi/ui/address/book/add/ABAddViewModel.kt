package com.lannoro.pi.ui.address.book.add

import app.scope.logI
import android.view.View

import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.address.book.search.ABSearchActivity
import com.lannoro.pi.ui.address.book.search.ABSearchViewHolder

import dev.utils.app.PhoneUtils

import device.DeviceState

import kotlinx.coroutines.flow.flow

import ui.addressbook.nearby.NearbyAddDialogModel

class ABAddViewModel : BaseViewModel() {
    var dialogModel: NearbyAddDialogModel? = null;

    val viewHolder = ABSearchViewHolder::class.java;
    /**
     * A cold flow: each collector calls PhoneUtils.getAllContact() again and gets one list. A missing or null "name"
     * or "phone" becomes "", and a non-String value throws.
     */
    val sourceList = flow<List<DeviceState>> {
        val list = PhoneUtils.getAllContact()
        emit(list.map {
            DeviceState().also { state ->
                state.ownerNick = it["name"] as String? ?: ""
                state.number = it["phone"] as String? ?: ""
            }
        })
    }
    fun nearbyClick(view: View) {
        // The dialog is created once, with the first view's context, and reused afterwards.
        if (dialogModel == null) dialogModel = NearbyAddDialogModel(view.context);
        logI("activity enter ==> ${ABAddViewModel::class.java.name}")
        dialogModel?.show()
    }

    fun searchClick(view: View) {
        ABSearchActivity.start(view.context)
    }
}
