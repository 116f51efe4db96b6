/*
 * Turns each code string emitted by the mail-code screen's flow into a validation request for that
 * screen's current type and email, with VerifyCodeCallback handling the reply.
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.App
import com.lannoro.pi.R
import dev.DevUtils
import dev.utils.app.KeyBoardUtils
import app.scope.failureToast
import device.cache.MobileUserMgr
import kotlinx.coroutines.flow.FlowCollector

class CodeFlowCollector(private val activity:MailCodeActivity):FlowCollector<String> {
    override suspend fun emit(value: String) {
        verifyCode(value)
    }


    private suspend fun verifyCode(it : String) {
        // Only a complete six-character code is sent for validation
        if (it.length==6) {
            try {
                KeyBoardUtils.closeKeyboard(DevUtils.getTopActivity())
                MobileUserMgr.getInstance().validateEmail(
                    activity._viewModel.type.value, activity._viewModel.email.value,
                    it, 0,
                    VerifyCodeCallback(activity)
                )
            } catch (e:Exception) {
                // The catch covers only exceptions thrown while closing the keyboard or starting
                // the request; a rejected code is reported later through VerifyCodeCallback.
                failureToast(App.getContext().getString(R.string.modification_failed))
            }
        }
    }
}
