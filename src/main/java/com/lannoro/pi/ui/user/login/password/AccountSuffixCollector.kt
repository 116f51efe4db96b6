/*
 * Rebuilds the account hint on every account change by appending a fixed string resource to the
 * typed value.
 */
package com.lannoro.pi.ui.user.login.password

import com.lannoro.pi.App
import com.lannoro.pi.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AccountSuffixCollector(
    private val accountTip: MutableStateFlow<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        accountTip.emit(value + App.getContext().getString(R.string.login_psd_name3))
    }

}
