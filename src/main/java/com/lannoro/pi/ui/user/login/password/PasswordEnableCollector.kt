/*
 * Enables the login button whenever the emitted password is non-empty, without checking the page
 * state or the account.
 */
package com.lannoro.pi.ui.user.login.password

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class PasswordEnableCollector(
    private val btnEnable: MutableStateFlow<Boolean>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        btnEnable.emit(value.isNotEmpty())
    }

}
