/*
 * Collects button text and emits true to the shared flag only when the text is exactly two
 * characters long, so "同意 10S" yields false.
 */
package com.lannoro.pi.ui.user.protocol

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class BtnTextCollector(private val btnEnable: MutableStateFlow<Boolean>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        emitTwoCharText(value)
    }

    private suspend fun emitTwoCharText(text: String) {
        btnEnable.emit(text.length == 2)
    }

}
