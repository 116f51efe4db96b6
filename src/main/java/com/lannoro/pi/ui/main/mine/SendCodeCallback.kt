package com.lannoro.pi.ui.main.mine

import android.view.View
import com.lannoro.pi.App
import com.lannoro.pi.R
import app.scope.ActivityUtil
import app.scope.failureToast
import api.ApiCallback
import org.json.JSONObject

/**
 * Opens the code screen once the code is sent; any respCode other than "200" closes nothing and
 * shows no message.
 */
class SendCodeCallback(private val view:View,private val model: MailboxViewModel):ApiCallback {
    override fun onFailure(p0: Int, p1: String?) {
        failureToast(App.getContext().getString(R.string.failed_verification_code))
    }

    override fun onSucceed(p0: String?) {
        val jsonObject = JSONObject(p0.toString())
        val get = jsonObject.get("respCode")
        if (get == "200") {
            // Type 6 matches the first argument given to sendEmailCode, and validateEmail later
            // receives it.
            MailCodeActivity.startWith(view.context, model.newEmail.value, 6)
            ActivityUtil.finishCurrent(view.context)
        }
    }
}
