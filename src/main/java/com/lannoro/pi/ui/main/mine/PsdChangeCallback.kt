/*
 * Receives the password-update result for ModifyPsdActivity. Failure shows an error toast; success
 * shows a toast, stores the returned string as loginPassword, saves the user and opens
 * MainActivity.
 */
package com.lannoro.pi.ui.main.mine

import app.scope.errorToast
import app.scope.successToast
import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.ui.main.MainActivity
import api.ApiCallback

class PsdChangeCallback(
    private val activity: ModifyPsdActivity,
    private val userInfo: UserBeanV2?
) : ApiCallback {

    override fun onFailure(code: Int, msg: String?) {
        activity.getString(R.string.modification_failed).errorToast()
    }

    override fun onSucceed(result: String?) {
        activity.getString(R.string.password_modified).successToast()
        // With a null userInfo the save is skipped, but the toast and navigation still happen.
        userInfo?.loginPassword = result

        userInfo?.let { UserSPAdapter.save(it) }
        MainActivity.start(activity)
    }
}
