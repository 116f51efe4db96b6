/*
 * Reacts to code validation. A failure shows an error and sets the view model's error flag.
 * Success sends a user info update with the new email, whose reply is handled by
 * ModifyEmailCallback.
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import app.scope.failureToast
import device.cache.MobileUserMgr
import api.ApiCallback

class VerifyCodeCallback(private val activity:MailCodeActivity):ApiCallback {
    override fun onFailure(errorCode: Int, errMsg: String?) {
        failureToast(App.getContext().getString(R.string.verification_code_error))
        activity._viewModel.codeCheckError.value = true
    }

    override fun onSucceed(response: String?) {
        // The cached user info is read now and handed over, so the email is saved onto this
        // snapshot once the update succeeds.
        val userInfo = UserSPAdapter.getUserInfo()
        MobileUserMgr.getInstance().updateUserInfo(
            "", 86, "", activity._viewModel.email.value,
            ModifyEmailCallback(userInfo,activity)
        )
    }
}
