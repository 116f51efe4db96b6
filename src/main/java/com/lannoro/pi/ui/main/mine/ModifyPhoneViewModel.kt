/*
 * Holds the old and new numbers typed on the change-phone screen and whether its button is
 * enabled. Two coroutines started at construction keep btnEnable in step with both numbers. A
 * click compares the typed old number with the stored one, then asks the server to validate the
 * new number and send a code. On success it opens the code-check screen and closes this one.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View
import androidx.lifecycle.viewModelScope
import api.ApiCallback
import app.scope.ActivityUtil
import app.scope.showToast
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import device.cache.MobileUserMgr
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ModifyPhoneViewModel : BaseViewModel() {
    val oldPhone = MutableStateFlow<String>("")
    val newPhone = MutableStateFlow<String>("")
    val btnEnable = MutableStateFlow<Boolean>(false)

    /**
     * Both collectors run until viewModelScope is cancelled when the view model is cleared; each
     * rewrites btnEnable whenever its own number changes.
     */
    init {
        viewModelScope.launch {
            oldPhone.collect(ButtonStateUpdater(this@ModifyPhoneViewModel, btnEnable))
        }
        viewModelScope.launch {
            newPhone.collect(NewPhoneStateUpdater(this@ModifyPhoneViewModel, btnEnable))
        }
    }

    fun getCodeClick(view: View) {
        val userInfo = UserSPAdapter.getUserInfo()
        // "11111111111" stands for the old number when the user has no phone bound
        if (oldPhone.value == "11111111111" && "" == userInfo?.phone.toString() || userInfo?.phone.toString() == oldPhone.value) {
            MobileUserMgr.instance.validateUserName(1, newPhone.value, object : ApiCallback {
                override fun onFailure(code: Int, e: String?) {
                    val toast = App.getContext().getString(R.string.mobile_number_already_exists)
                    showToast(toast)
                }

                override fun onSucceed(data: String?) {
                    MobileUserMgr.instance.sendSmsCode(4, 86, newPhone.value, object : ApiCallback {
                        override fun onFailure(code: Int, e: String?) {
                            val toast = App.getContext().getString(R.string.failed_verification_code)
                            showToast(toast)
                        }

                        override fun onSucceed(data: String?) {
                            val dataObject = JSONObject(data.toString())
                            // Goes on only when respCode equals the string "200" and the data
                            // field is not empty; otherwise nothing happens and no toast is shown.
                            if (dataObject["respCode"] == "200") {
                                val items = dataObject["data"]
                                if (items.toString().isNotEmpty()) {
                                    CheckPhoneCodeActivity.startWithAccount(view.context , newPhone.value ,items.toString() )
                                    ActivityUtil.finishActivity(view.context)
                                }
                            }
                        }

                    })
                }
            })
        } else {
            val toast = App.getContext().getString(R.string.old_phone_number)
            showToast(toast)
        }

    }
}
