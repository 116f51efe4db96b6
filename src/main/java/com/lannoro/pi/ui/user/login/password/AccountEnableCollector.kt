/*
 * Sets the shared login button flag from each account value it receives, with a stricter rule when
 * the account is all digits.
 */
package com.lannoro.pi.ui.user.login.password

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AccountEnableCollector(
    private val btnEnable: MutableStateFlow<Boolean>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        btnEnable.emit(
            try {
                //纯数字账号须以 1 开头
                value.toLong()
                // toLong succeeded, so the account is numeric: "123" enables the button and "223"
                // does not.
                value.isNotEmpty() && value.substring(0, 1) == "1"
            } catch (e: Exception) {
                // Non-numeric accounts only need to be non-empty; an empty account also lands
                // here, because toLong throws on it.
                value.isNotEmpty()
            }
        )
    }

}
