/*
 * Picks the action button label on each page-state change: the sign-in string on the password page
 * and the next string in every other state.
 */
package com.lannoro.pi.ui.user.login.password

import com.lannoro.pi.App
import com.lannoro.pi.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ButtonTextCollector(
    private val btnText : MutableStateFlow<String>,
    private val model   : LoginPasswordViewModel
) : FlowCollector<Int> {

    /**
     * The emitted state is not used; the label is chosen from model.pageState.value instead.
     */
    override suspend fun emit(value: Int) {
        btnText.emit(
            if (model.pageState.value == LoginPasswordViewModel.PAGE_STATE_PASSWORD) {
                App.getContext().getString(R.string.sign_in)
            } else {
                App.getContext().getString(R.string.next)
            }
        )
    }

}
