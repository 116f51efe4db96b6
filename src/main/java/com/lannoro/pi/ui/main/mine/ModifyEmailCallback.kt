/*
 * Final step of an email change. On success it writes the view model's email into the cached user
 * info, saves it, shows a success toast and closes the code screen.
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import app.scope.failureToast
import app.scope.successToast
import api.ApiCallback

class ModifyEmailCallback(private val userInfo:UserBeanV2?,private val activity:MailCodeActivity): ApiCallback {
    override fun onFailure(errorCode: Int, errMsg: String?) {
        failureToast(App.getContext().getString(R.string.modification_failed))
    }

    override fun onSucceed(response: String?) {
        // A null user info skips only the local save; the toast and finish still happen.
        userInfo?.let {
            it.email = activity._viewModel.email.value
            UserSPAdapter.save(it)
        }
        successToast(App.getContext().getString(R.string.mailbox_modified))
        activity.finish()
    }
}
