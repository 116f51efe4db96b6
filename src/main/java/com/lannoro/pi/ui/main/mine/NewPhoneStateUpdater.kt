package com.lannoro.pi.ui.main.mine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class NewPhoneStateUpdater(
    private val model: ModifyPhoneViewModel,
    private val btn: MutableStateFlow<Boolean>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Once the new number has 11 characters, the button follows the current old-number value.
        if (value.length == 11) {
            OldPhoneStateCollector(btn, model).emit(model.oldPhone.value)
        } else {
            // The length check already failed here, so this always emits false.
            btn.emit(value.length == 11 && model.oldPhone.value != model.newPhone.value)
        }
    }
}
