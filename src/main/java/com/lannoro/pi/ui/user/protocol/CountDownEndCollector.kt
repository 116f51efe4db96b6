/*
 * Copies each collected countdown-end flag straight into the shared state flow, and a repeat equal
 * to the current value leaves that StateFlow unchanged.
 */
package com.lannoro.pi.ui.user.protocol

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CountDownEndCollector(private val isCountDownTimeEnd: MutableStateFlow<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitFlag(value)
    }

    private suspend fun emitFlag(flag: Boolean) {
        isCountDownTimeEnd.emit(flag)
    }

}
