/*
 * Receives the result of the password login call. A failure is logged and shown as an error toast.
 * A success refreshes the user info on the main thread, using the view's context.
 */
package com.lannoro.pi.ui.user.login.password

import android.view.View
import androidx.lifecycle.viewModelScope
import app.scope.errorToast
import api.ApiCallback
import com.lannoro.auto.mobile.user.UserMgrV2
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.vis.utils.EagLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginCallback(
    private val model   : LoginPasswordViewModel,
    private val view    : View
) : ApiCallback {

    override fun onFailure(code: Int, msg: String?) {
        EagLog.e("登录失败：", "$code$msg")
        // For code 8005, a localized string resource is shown instead of the server message.
        if (code == 8005) {
            //未设置密码
            val str = App.getContext().getString(R.string.password_not_set)
            str.errorToast()

        } else {
            (msg ?: "").errorToast()

        }
    }

    override fun onSucceed(msg: String?) {
        // The refresh is launched in viewModelScope, so it is dropped once the view model is
        // cleared. withContext moves it to the main thread, whichever thread calls onSucceed.
        model.viewModelScope.launch {
            withContext(Dispatchers.Main) {
                UserMgrV2.refreshUserInfo(view.context)
            }
        }
    }


}
