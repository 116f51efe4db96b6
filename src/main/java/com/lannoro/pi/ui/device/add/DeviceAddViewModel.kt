/*
 * Holds the device name and identifier as StateFlows for the layout's binding, and finishes the
 * hosting activity on cancel.
 */
package com.lannoro.pi.ui.device.add

import android.view.View
import app.scope.ActivityUtil
import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class DeviceAddViewModel : BaseViewModel() {
    val name = MutableStateFlow("")
    val uniqueIdentifier = MutableStateFlow("")

    fun cancelClick(view: View) {
        ActivityUtil.finishActivity(view.context)
    }

    fun bindClick(view: View) {
    }
}
