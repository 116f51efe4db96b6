/*
 * Holds the state of the password login screen and the handlers its views call. In init, each
 * input flow is collected by a small collector that writes the derived hint, button label or
 * enabled flag. editClick moves the page from normal to account, and btnClick moves it from
 * account to password and then sends the login. Password, Alipay and WeChat login all wait until
 * the protocol checkbox is set or accepted in a dialog.
 */
package com.lannoro.pi.ui.user.login.password

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import alipay.AlipayLogin
import app.config.AppConstants
import com.lannoro.auto.mobile.user.UserMgrV2
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.ui.user.register.RegisterActivity
import com.lannoro.pi.ui.user.reset.ResetPasswordActivity
import com.lannoro.pi.utils.MyUtil
import com.lannoro.pi.utils.ProtocolUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dev.DevUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginPasswordViewModel : BaseViewModel() {
    /**
     * Values held by pageState. PAGE_STATE_NORMAL is the start value and has no action in
     * btnClick.
     */
    companion object {
        const val PAGE_STATE_NORMAL   = 0
        const val PAGE_STATE_ACCOUNT  = 1
        const val PAGE_STATE_PASSWORD = 2
    }
    var isInternalProduct: Boolean = false
        private set

    val pageState: MutableStateFlow<Int>     = MutableStateFlow(PAGE_STATE_NORMAL)
    val account: MutableStateFlow<String>    = MutableStateFlow("")
    /**
     * Starts at +86, where AreaCodeCollector requires a numeric account to start with 1.
     */
    val areaCode: MutableStateFlow<String>   = MutableStateFlow("+86")
    val isCheckPro: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val accountTip: MutableStateFlow<String> = MutableStateFlow("")
    val password: MutableStateFlow<String>   = MutableStateFlow("")
    /**
     * Written by the LoginEnable, AreaCode, AccountEnable and PasswordEnable collectors. Each one
     * overwrites it, so the latest emission from any of them decides the value.
     */
    val btnEnable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts with the next label, matching PAGE_STATE_NORMAL. ButtonTextCollector keeps it in step
     * afterwards.
     */
    val btnText: MutableStateFlow<String>    = MutableStateFlow(App.getContext().getString(R.string.next))

    /**
     * Collecting a StateFlow never completes, so each collector needs its own coroutine. All of
     * them stop when viewModelScope is cancelled.
     */
    init {
        //0、tip
        viewModelScope.launch {
            account.collect(AccountSuffixCollector(accountTip))
        }
        //1、enable
        viewModelScope.launch {
            pageState.collect(LoginEnableCollector(btnEnable, this@LoginPasswordViewModel))
        }
        viewModelScope.launch {
            areaCode.collect(AreaCodeCollector(this@LoginPasswordViewModel, btnEnable))
        }
        viewModelScope.launch {
            account.collect(AccountEnableCollector(btnEnable))
        }
        viewModelScope.launch {
            password.collect(PasswordEnableCollector(btnEnable))
        }
        //2、text
        viewModelScope.launch {
            pageState.collect(ButtonTextCollector(btnText, this@LoginPasswordViewModel))
        }
    }

    /**
     * 通用按钮
     * */
    fun btnClick(view: View) {
        val state = pageState.value
        // No branch handles PAGE_STATE_NORMAL, so a click in that state does nothing.
        when (state) {
            PAGE_STATE_ACCOUNT  -> {
                pageState.value = PAGE_STATE_PASSWORD
            }
            PAGE_STATE_PASSWORD -> {
                // The request is sent only after the protocol is accepted. Accepting in the dialog
                // also sets isCheckPro, so the dialog is not shown on the next click.
                if (!isCheckPro.value) {
                    ProtocolUtils.showProtocolDialog(view.context) {
                        if (it) {
                            isCheckPro.value = true
                            doLoginPwdRequest(view)
                        }
                    }
                } else {
                    doLoginPwdRequest(view)
                }
            }
        }
    }

    fun codeClick(view: View) {
        //验证码登录
        val act: Activity = DevUtils.getTopActivity()
        LoginCodeActivity.start(act)
    }

    /**
     * 密码登录请求接口
     * */
    fun doLoginPwdRequest(view: View) {
        // UserMgrV2.login runs on a new plain thread started from the coroutine. The try covers
        // only starting that thread, and the result comes back through LoginCallback.
        viewModelScope.launch {
            try {
                Thread {
                    UserMgrV2.login(
                        AppConstants.LoginType.Lannoro,
                        0,
                        account.value,
                        null,
                        password.value,
                        null, null, null,
                        LoginCallback(this@LoginPasswordViewModel, view)
                    )


                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun editClick(view: View) {
        // Moves to the account page, which reruns LoginEnableCollector and ButtonTextCollector.
        // StateFlow skips equal values, so a click while already on the account page emits
        // nothing.
        pageState.value = PAGE_STATE_ACCOUNT
    }

    fun forgetClick(view: View) {
        ResetPasswordActivity.start(view.context)
    }

    /**
     * 用户协议、隐私协议
     * */

    fun onCheckBoxChanged(isCheck: Boolean) {
        // Mirrors the checkbox. The protocol dialogs also set it to true when the user accepts.
        isCheckPro.value = isCheck
    }

    /**
     * Uses the same protocol check as btnClick, then hands off to AlipayLogin.
     */
    fun openAlipay(view: View) {
        if (!isCheckPro.value) {
            ProtocolUtils.showProtocolDialog(view.context) {
                if (it) {
                    isCheckPro.value = true
                    AlipayLogin.instance.autoLogin()
                }
            }
        } else {
            AlipayLogin.instance.autoLogin()
        }
    }

    /**
     * The SendAuth request is built in two places: inside the dialog callback and in the
     * already-accepted branch. Both copies must stay identical.
     */
    fun openWX(view: View) {
        if (!isCheckPro.value) {
            ProtocolUtils.showProtocolDialog(view.context) {
                if (it) {
                    isCheckPro.value = true
                    // 下发 code
                    val req = SendAuth.Req()
                    // The scope asks WeChat for user info. WeChat returns the state string
                    // unchanged with the auth response, so the reply can be matched to this
                    // request.
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_lannoro_app"
                    MyUtil.api.sendReq(req)
                }
            }
        } else {
            // 下发 code
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_lannoro_app"
            MyUtil.api.sendReq(req)
        }
    }

    fun privacyClick(view: View) {
        UserPrivacyActivity.start(view.context, "2")
    }

    fun protocolClick(view: View) {
        UserPrivacyActivity.start(view.context, "1")
    }

    /**
     * 立即注册
     * */
    fun registerClick(view: View) {
        RegisterActivity.start(view.context)
    }
}
