/*
 * Holds the old and new email text for the mailbox screen and runs the send-code flow. Local
 * checks run first. The server then confirms the new address is free before a code is sent, and
 * SendCodeCallback moves on to the code screen.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import app.scope.failureToast
import device.cache.MobileUserMgr
import api.ApiCallback
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class MailboxViewModel : BaseViewModel() {
    val oldEmail = MutableStateFlow("")
    val newEmail = MutableStateFlow("")


    fun getCodeClick(view: View) {
        val userInfo = UserSPAdapter.getUserInfo()
        // When an email is saved locally, the typed old email must equal it. Otherwise, or once it
        // matches, the new email must differ from the old one.
        if (userInfo != null && userInfo.email.toString().isNotEmpty() && userInfo.email.toString() != oldEmail.value) {
            failureToast(App.getContext().getString(R.string.old_mailbox_err))
            return
        } else if(oldEmail.value==newEmail.value){
            failureToast(App.getContext().getString(R.string.new_and_old_email_consistent))
            return
        }
        MobileUserMgr.getInstance().checkEmail(newEmail.value, object : ApiCallback {
            override fun onSucceed(response: String?) {
                val jsonObject = JSONObject(response.toString())
                // get returns Any, so only a string "200" equals the literal; any other value goes
                // to the already-exists toast.
                val respCode = jsonObject.get("respCode")
                if (respCode == "200") {
                    MobileUserMgr.getInstance()
                        .sendEmailCode(6, newEmail.value, 2,SendCodeCallback(view,this@MailboxViewModel))
                } else {
                    // Any non-200 reply is shown as the address already being taken, and so is a
                    // transport failure below.
                    failureToast(App.getContext().getString(R.string.mailbox_already_exists))
                }
            }

            override fun onFailure(code: Int, errMsg: String?) {
                failureToast(App.getContext().getString(R.string.mailbox_already_exists))
            }
        })
    }


}
