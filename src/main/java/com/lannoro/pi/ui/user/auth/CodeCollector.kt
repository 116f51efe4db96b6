/*
 * Submits the code once six characters are entered: a mode of 2 registers, 1 logs in, and any
 * other value does nothing.
 */
package com.lannoro.pi.ui.user.auth

import kotlinx.coroutines.flow.FlowCollector

class CodeCollector(private val isRegister: Int, private val activity: AuthCodeActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // submit once the full 6-digit code has been entered
        if (value.length == 6){
            if (isRegister == 2) {
                activity.viewModel.doRegisterAccount(activity)
            } else if (isRegister == 1) {
                activity.viewModel.doLoginRequest(activity)
            }
        }
    }
}
