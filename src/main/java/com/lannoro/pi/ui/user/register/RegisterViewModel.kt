/*
 * Runs a two-step sign-up screen: an account step, then a password step, with the current step
 * held in pageState. Several collectors in init watch the input flows and write btnEnable and
 * btnText, so the button follows whichever input changed most recently. btnClick dispatches on the
 * step. On the account step it asks MobileUserMgr whether the name is taken and either moves to
 * the password step or opens password login. On the password step it validates the input, ensures
 * protocol consent and then starts AuthCodeActivity. Alipay and WeChat login are gated on the same
 * consent flag.
 */
package com.lannoro.pi.ui.user.register

import android.view.View
import androidx.lifecycle.viewModelScope
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.user.auth.AuthCodeActivity
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.utils.MyUtil
import com.lannoro.pi.utils.ProtocolUtils
import com.lannoro.pi.utils.RegexUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dev.DevUtils
import alipay.AlipayLogin
import app.scope.errorToast
import device.cache.MobileUserMgr
import api.ApiCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class RegisterViewModel : BaseViewModel() {

    companion object {
        const val PAGE_STATE_NORMAL = 0
        const val PAGE_STATE_ACCOUNT = 1
        const val PAGE_STATE_PASSWORD = 2
    }

    /**
     * Starts on the account step; btnClick acts only when the step is account or password.
     */
    val pageState = MutableStateFlow(PAGE_STATE_ACCOUNT)
    /**
     * Set during account validation and later passed to AuthCodeActivity.startRegister, so it
     * reflects the most recently validated account.
     */
    var isEmail = false

    val account = MutableStateFlow("")
    val password = MutableStateFlow("")
    val rePassword = MutableStateFlow("")

    //国际区域号码
    val areaCode = MutableStateFlow("+86")

    /**
     * Consent flag gating registration and both third-party logins; set by the checkbox or by
     * accepting the protocol dialog.
     */
    val isCheckPro = MutableStateFlow(false)
    fun onCheckBoxChanged(isChecked: Boolean) {
        isCheckPro.value = isChecked
    }

    /**
     * Written by five independent collectors without coordination, so the last emission wins; for
     * example, changing areaCode on the password step recomputes it with the account rule.
     */
    val btnEnable = MutableStateFlow(false)
    val btnText = MutableStateFlow(App.context.getString(R.string.next))

    //是否为内部产品
    val isInternalProduct = false

    /**
     * Each StateFlow emits its current value when collection starts, so every collector runs once
     * at launch. With an empty account on the account step, that leaves btnEnable false.
     */
    init {
        viewModelScope.launch {
            pageState.collect {
                // On a step change the button state is recomputed from that step's own inputs, for
                // example after editClick returns to the account step.
                if ((it == PAGE_STATE_ACCOUNT && account.value.isNotEmpty())
                    || (it == PAGE_STATE_PASSWORD && password.value.isNotEmpty() && rePassword.value.isNotEmpty())
                ) {
                    btnEnable.emit(true)
                } else {
                    btnEnable.emit(false)
                }
            }
        }
        viewModelScope.launch {
            areaCode.collect {
                try {
                    // toLong serves as a numeric test; non-digit text or a value beyond the Long
                    // range throws and falls into the catch branch.
                    account.value.toLong()
                    if (it == "+86") {
                        // For "+86", "13800000000" enables the button and "23800000000" disables
                        // it. Under "+1" the same number enables it because any non-empty area
                        // code passes.
                        if (it.isNotEmpty() && account.value.isNotEmpty() && account.value.substring(0,1)=="1")
                            btnEnable.emit(true)
                        else
                            btnEnable.emit(false)
                    } else {
                        if (it.isNotEmpty())
                            btnEnable.emit(true)
                        else
                            btnEnable.emit(false)
                    }
                } catch (e: Exception) {
                    // A non-numeric account, such as an email, enables the button whenever an area
                    // code is set.
                    if (it.isNotEmpty())
                        btnEnable.emit(true)
                    else
                        btnEnable.emit(false)
                }

            }
        }
        viewModelScope.launch {
            account.collect {
                try {
                    // Under +86 a numeric account must start with 1; other regions accept any
                    // numeric account. For example, "" gives false
                    // and "abc" gives true.
                    it.toLong()
                    if (it.isNotEmpty() && (areaCode.value != "+86" || it.substring(0,1)=="1")) btnEnable.emit(true)
                    else btnEnable.emit(false)
                } catch (e: Exception) {
                    if (it.isNotEmpty()) btnEnable.emit(true)
                    else btnEnable.emit(false)
                }
            }
        }
        viewModelScope.launch {
            password.collect {
                // Both password fields must be non-empty; password "abc" with an empty rePassword
                // keeps the button disabled.
                if (it.isNotEmpty() && rePassword.value.isNotEmpty()) btnEnable.emit(true)
                else btnEnable.emit(false)
            }
        }
        viewModelScope.launch {
            rePassword.collect {
                if (it.isNotEmpty() && password.value.isNotEmpty()) btnEnable.emit(true)
                else btnEnable.emit(false)
            }
        }
        viewModelScope.launch {
            // The label switches to the create-account text only on the password step; every other
            // step shows "next".
            pageState.collect {
                btnText.emit(
                    if (pageState.value == PAGE_STATE_PASSWORD) App.context.getString(R.string.create_an_account)
                    else App.context.getString(R.string.next)
                )
            }
        }

    }

    /**
     * Checks the typed account with MobileUserMgr and routes the result: failure code 8006 or
     * respCode "8004" sends the user to password login, respCode "200" continues the sign-up, and
     * anything else shows the failure toast.
     */
    private fun isEmailOrPhone(view: View) {
        MobileUserMgr.instance.validateUserName(
            0,
            account.value,
            object : ApiCallback {
                override fun onFailure(code: Int, msg: String?) {
                    if (8006 == code) {
                        //跳转到登录密码界面
                        LoginPasswordActivity.start(App.context, account.value)
                        return
                    }
                    view.context.getString(R.string.login_has_failed).errorToast()
                }

                override fun onSucceed(data: String?) {
                    // Reads respCode as a string from the success body, so both "200" and "8004"
                    // are compared as text.
                    val json = JSONObject(data)
                    val code = json.getString("respCode")
                    if (code == "200") {
                        //如果为邮箱账户
                        isEmail = RegexUtils.isEmail(account.value)
                        if (isEmail) {
                            // The try only catches exceptions thrown while issuing checkEmail;
                            // errors inside the callbacks are not caught here.
                            viewModelScope.launch {
                                try {
                                    MobileUserMgr.instance.checkEmail(
                                        account.value,
                                        object : ApiCallback {
                                            override fun onFailure(code: Int, msg: String?) {
                                                // 8019 goes to password login. Any other failure keeps the
                                                // page on the account step and shows the error toast.
                                                if (8019 == code) {
                                                    //跳转到登录密码界面
                                                    LoginPasswordActivity.start(
                                                        App.context,
                                                        account.value
                                                    )
                                                    return
                                                }
                                                view.context.getString(R.string.login_has_failed).errorToast()
                                            }

                                            override fun onSucceed(data: String?) {
                                                // The email is accepted, so the screen advances to
                                                // the password step, which also updates btnText.
                                                pageState.value = PAGE_STATE_PASSWORD
                                            }

                                        })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // A non-email account must parse as a number to advance; input such as
                            // "abc@" shows the input-error toast and stays on the account step.
                            try {
                                account.value.toLong()
                                pageState.value = PAGE_STATE_PASSWORD
                            } catch (e: Exception) {
                                view.context.getString(R.string.str_input_common_error)
                                    .errorToast()
                            }
                        }
                    } else if (code == "8004") {
                        //跳转到登录密码界面
                        LoginPasswordActivity.start(App.context, account.value)
                        return
                    } else {
                        view.context.getString(R.string.login_has_failed)
                            .errorToast()
                    }
                }
            })
    }

    fun btnClick(view: View) {
        when (pageState.value) {
            PAGE_STATE_ACCOUNT -> {
                isEmailOrPhone(view)
            }
            PAGE_STATE_PASSWORD -> {
                // A mismatch is checked before length, so "123" against "124" shows the
                // confirm-password toast rather than the length toast.
                if (password.value.length != rePassword.value.length || password.value != rePassword.value) {
                    view.context.getString(R.string.sure_password).errorToast()
                    return
                }
                // Fewer than six characters is rejected; for example, "12345" fails.
                if (password.value.length < 6) {
                    view.context.getString(R.string.enter_a_password_6_digits)
                        .errorToast()
                    return
                }
                // Without consent, registration waits for the dialog. Accepting sets the flag and
                // registers, and declining does nothing. The return prevents registering twice.
                if (!isCheckPro.value) {
                    ProtocolUtils.showProtocolDialog(view.context) {
                        if (it) {
                            isCheckPro.value = true
                            AuthCodeActivity.startRegister(
                                context = view.context,
                                account.value,
                                areaCode.value,
                                password.value,
                                isEmail = isEmail
                            )
                        }
                    }
                    return
                }
                AuthCodeActivity.startRegister(
                    context = view.context,
                    account.value,
                    areaCode.value,
                    password.value,
                    isEmail = isEmail
                )
            }
        }
    }

    fun codeClick(view: View) {
        // Opens code login from the current top activity rather than from the view's context.
        LoginCodeActivity.start(DevUtils.getTopActivity())
    }

    fun editClick(view: View) {
        // Returns to the account step while keeping the typed account, so the user can edit it.
        pageState.value = PAGE_STATE_ACCOUNT
    }

    //打开支付宝
    fun openAlipay(view: View) {
        // Uses the same consent gate as registration; autoLogin runs only after consent is given,
        // either now or earlier.
        if (!isCheckPro.value) {
            ProtocolUtils.showProtocolDialog(view.context) {
                if (it) {
                    isCheckPro.value = true
                    AlipayLogin.instance.autoLogin()
                }
            }
            return
        }
        AlipayLogin.instance.autoLogin()
    }

    //打开微信
    fun openWX(view: View) {
        // Builds the WeChat auth request with the user-info scope either after the dialog is
        // accepted or immediately if consent is already given.
        if (!isCheckPro.value) {
            ProtocolUtils.showProtocolDialog(view.context) {
                if (it) {
                    isCheckPro.value = true
                    val req: SendAuth.Req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_lannoro_app"
                    MyUtil.api.sendReq(req)
                }
            }
            return
        }
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_lannoro_app"
        MyUtil.api.sendReq(req)
    }


    fun privacyClick(view: View) {
        // The privacy and protocol pages open the same activity and are distinguished only by the
        // string argument.
        UserPrivacyActivity.start(view.context, "2")
    }

    fun protocolClick(view: View) {
        UserPrivacyActivity.start(view.context, "1")
    }
}
