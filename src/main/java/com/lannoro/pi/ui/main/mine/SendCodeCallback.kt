/*
 * Handles the reply to a send-code request by opening the code screen for the new email with type
 * 6 and closing the current screen.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import app.scope.ActivityUtil
import app.scope.failureToast
import api.ApiCallback
import org.json.JSONObject

class SendCodeCallback(private val view:View,private val model: MailboxViewModel):ApiCallback {
    override fun onFailure(errorCode: Int, errMsg: String?) {
        failureToast(App.getContext().getString(R.string.failed_verification_code))
    }

    override fun onSucceed(response: String?) {
        val jsonObject = JSONObject(response.toString())
        val respCode = jsonObject.get("respCode")
        // Any other respCode is ignored, so the user stays on the mailbox screen without a toast.
        if (respCode == "200") {
            MailCodeActivity.startWith(view.context, model.newEmail.value, 6)
            ActivityUtil.finishCurrent(view.context)
        }
    }
}
