/*
 * Recomputes the button flag when the area code changes, reading the current account from the view
 * model. Numeric accounts under +86 must start with 1.
 */
package com.lannoro.pi.ui.user.login.password

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AreaCodeCollector(
    private val model: LoginPasswordViewModel,
    private val btnEnable: MutableStateFlow<Boolean>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        btnEnable.emit(
            try {
                // Called only for its exception: an empty or non-numeric account jumps to the
                // catch branch.
                model.account.value.toLong()
                //+86 手机号须以 1 开头
                if (value == "+86") {
                    value.isNotEmpty() && model.account.value.isNotEmpty() &&
                            model.account.value.substring(0, 1) == "1"
                } else {
                    value.isNotEmpty()
                }
            } catch (e: Exception) {
                // With a non-numeric account, only the area code is checked here, not the account
                // text.
                value.isNotEmpty()
            }
        )
    }

}
