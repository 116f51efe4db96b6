/*
 * Sets the button to true only when the given value has 11 characters and the old and new numbers
 * currently differ.
 */
package com.lannoro.pi.ui.main.mine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class OldPhoneStateCollector(
    private val btn: MutableStateFlow<Boolean>,
    private val model: ModifyPhoneViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        btn.emit(value.length == 11 && model.oldPhone.value != model.newPhone.value)
    }
}
