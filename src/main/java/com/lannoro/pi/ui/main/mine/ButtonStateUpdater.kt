package com.lannoro.pi.ui.main.mine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

class ButtonStateUpdater(
    private val model: ModifyPhoneViewModel,
    private val btn: MutableStateFlow<Boolean>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Once the old number has 11 characters, the button follows each later new-number value
        // until the old number changes.
        if (value.length == 11) {
            model.newPhone.combine(model.oldPhone) { newPhone, oldPhone -> oldPhone to newPhone }
                .takeWhile { it.first == value }
                .map { it.second }
                .collect(NewPhoneStateCollector(btn, model))
        } else {
            // The length check already failed here, so this always emits false.
            btn.emit(value.length == 11 && model.oldPhone.value != model.newPhone.value)
        }
    }
}
