/*
 * Holds the password screen's state as StateFlows: display chooses which field gets focus, and
 * oldPsd and newPsd hold the typed text. clickCancel finishes the hosting activity.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View
import app.scope.ActivityUtil
import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ModifyPsdViewModel : BaseViewModel() {

    val display = MutableStateFlow(false)

    val oldPsd = MutableStateFlow("")
    val newPsd = MutableStateFlow("")

    fun clickCancel(view: View) {
        ActivityUtil.finish(view.context)
    }

    fun clickSave(view: View) {

    }
}
