/*
 * Recomputes the button flag when the page state changes. The account page needs a non-empty
 * account and the password page a non-empty password. The normal state always disables the button.
 */
package com.lannoro.pi.ui.user.login.password

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class LoginEnableCollector(
    private val btnEnable: MutableStateFlow<Boolean>,
    private val model: LoginPasswordViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        btnEnable.emit((value == LoginPasswordViewModel.PAGE_STATE_ACCOUNT &&
                model.account.value.isNotEmpty()) ||
                (value == LoginPasswordViewModel.PAGE_STATE_PASSWORD &&
                        model.password.value.isNotEmpty())
        )
    }

}
