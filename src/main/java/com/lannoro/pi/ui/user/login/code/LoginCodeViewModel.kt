/*
 * Backs the phone-code login screen by holding the phone number, area code, consent checkbox and
 * page state as state flows that the view reads and writes. Two collectors started in init
 * recompute btnEnable whenever the phone number or area code changes. Requesting a code and the
 * Alipay and WeChat logins are all held behind the same consent check: if the box is unchecked, a
 * protocol dialog must be accepted first. Other handlers only open the matching screen with the
 * view's context.
 */
package com.lannoro.pi.ui.user.login.code

import alipay.AlipayLogin
import androidx.lifecycle.viewModelScope
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.user.auth.AuthCodeActivity
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.ui.user.register.RegisterActivity
import com.lannoro.pi.utils.MyUtil
import com.lannoro.pi.utils.ProtocolUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import android.view.View

class LoginCodeViewModel : BaseViewModel() {
    var isInternalProduct = false
        private set
    /**
     * Starts at PAGE_STATE_CODE; codeEditClick is the only shown code that changes it, to
     * PAGE_STATE_CODE_INPUT.
     */
    val pageState = MutableStateFlow(PAGE_STATE_CODE)
    val phone = MutableStateFlow("")
    val areaCode = MutableStateFlow("+86")
    /**
     * Derived, never set by the view: for example, area "+86" with "13800000000" gives true,
     * "23800000000" gives false, and "+1" with "5551234" gives true.
     */
    val btnEnable = MutableStateFlow(false)
    val isCheckPro = MutableStateFlow(false)

    companion object {
        const val PAGE_STATE_CODE = 0
        const val PAGE_STATE_CODE_INPUT = 1
    }

    init {
        // Each collect below never finishes, so both collectors live until viewModelScope is
        // cancelled. A StateFlow also replays its current value, so btnEnable is computed once at
        // startup.
        this.viewModelScope.launch {

            viewModelScope.launch {
                areaCode.collect { btnEnable.emit(canGetCode(it, phone.value)) }
            }

            // Both collectors write btnEnable with the same rule, so the button state does not
            // depend on which flow changed last.
            viewModelScope.launch {
                phone.collect { btnEnable.emit(canGetCode(areaCode.value, it)) }
            }
        }
    }

    /**
     * The phone must parse as a Long (so empty text or non-digits fail). With +86 it must start
     * with "1"; any other area code only needs to be non-empty.
     */
    private fun canGetCode(area: String, phone: String): Boolean =
        phone.toLongOrNull() != null && if (area == "+86") phone.startsWith("1") else area.isNotEmpty()

    fun changeAreaCode(view: View){
        SelectAreaActivity.start(view.context)
    }

    fun codeEditClick(view: View) {
        pageState.value = PAGE_STATE_CODE_INPUT
    }

    fun getCodeClick(view: View) {
        // If consent is missing, the code is requested only after the dialog reports acceptance;
        // declining does nothing.
        if (!isCheckPro.value) {
            ProtocolUtils.showProtocolDialog(view.context) {
                if (it) {
                    // Consent is stored before navigating, so a later tap skips the dialog.
                    isCheckPro.value = true
                    AuthCodeActivity.startWithAccount(
                        view.context, phone.value.toString(),
                        areaCode.value.toString()
                    )
                }
            }
        } else {
            AuthCodeActivity.startWithAccount(
                view.context, phone.value.toString(),
                areaCode.value.toString()
            )
        }

    }

    /**
     * This can also clear consent, which makes the next code, Alipay or WeChat action show the
     * dialog again.
     */
    fun onCheckBoxChanged(b: Boolean) {
        isCheckPro.value = b
    }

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

    fun openWX(view: View) {
        if (!isCheckPro.value) {
            ProtocolUtils.showProtocolDialog(view.context) {
                if (it) {
                    // This authorization request repeats the one in the else branch; keep the
                    // scope and state in both branches identical.
                    isCheckPro.value = true
                    //向微信请求授权
                    val req = SendAuth.Req()
                    //应用授权作用域，如获取用户信息则填写snsapi_userinfo
                    req.scope = "snsapi_userinfo"
                    //用于保持请求和回调的状态，授权请求后原样带回给第三方
                    req.state = "wechat_sdk_lannoro_app"
                    MyUtil.api.sendReq(req)
                }
            }
        } else {
            //向微信请求授权
            val req = SendAuth.Req()
            //应用授权作用域，如获取用户信息则填写snsapi_userinfo
            req.scope = "snsapi_userinfo"
            //用于保持请求和回调的状态，授权请求后原样带回给第三方
            req.state = "wechat_sdk_lannoro_app"
            MyUtil.api.sendReq(req)
        }
    }

    fun passwordClick(view: View) {
        LoginPasswordActivity.start(view.context, "")
    }

    fun privacyClick(view: View) {
        // The string argument selects the document: "2" here for privacy, "1" in protocolClick.
        UserPrivacyActivity.start(view.context, "2")
    }

    fun protocolClick(view: View) {
        UserPrivacyActivity.start(view.context, "1")
    }

    fun registerClick(view: View) {
        RegisterActivity.start(view.context)
    }
}
