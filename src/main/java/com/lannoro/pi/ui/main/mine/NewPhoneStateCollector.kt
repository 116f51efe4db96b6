/*
 * Enables the button only when each collected value has 11 characters and the view model's old and
 * new numbers differ.
 */
package com.lannoro.pi.ui.main.mine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class NewPhoneStateCollector(
    private val btn: MutableStateFlow<Boolean>,
    private val model: ModifyPhoneViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        btn.emit(value.length == 11 && model.oldPhone.value != model.newPhone.value)
    }
}
