/*
 * Drives a password reset page through four page states: entering an account, entering a six-digit
 * code while a 60-second countdown runs, the code expiring, and setting a new password. The
 * account string picks the channel. When RegexUtils.isEmail matches, codes are sent and checked by
 * email; otherwise they go by SMS with the area code. Property initializers launch collectors in
 * viewModelScope, each using one of the nested FlowCollector sinks, so every change to account,
 * password, second, code or pageState is pushed on to the flows the view reads. Network results
 * come back through ApiCallback classes that start the timer, flag a wrong code or advance
 * pageState.
 */
package com.lannoro.pi.ui.user.reset

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.viewModelScope
import api.ApiCallback
import app.scope.ActivityUtil
import app.scope.logInfo
import app.scope.showFailureToast
import app.scope.showSuccessToast
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity
import com.lannoro.pi.utils.RegexUtils
import device.cache.MobileUserMgr
import dev.DevUtils
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Properties initialize in declaration order, so each collector launched below reads only flows
 * declared above it. A StateFlow hands its current value to a new collector first, so every
 * derived flow is set from the initial value on its first collection.
 */
class ResetPasswordViewModel : BaseViewModel() {

    val retryBtn: String = "0"

    /**
     * 初始选区码
     */
    val areaCode: MutableStateFlow<Int> = MutableStateFlow(86)

    /**
     * 页面状态
     */
    val pageState: MutableStateFlow<Int> = MutableStateFlow(PAGE_STATE_ACCOUNT)

    /**
     * 手机号码
     */
    val account: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * 监听账号
     */
    val accountTip: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            // Rebuilds the tip text on every account change, so the account shown on the code page
            // stays current.
            account.collect(AccountTipCollectorSink(flow))
        }
    }

    /**
     * 密码
     */
    val password: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * 监听账号
     */
    val btnGetCodeEnable: MutableStateFlow<Boolean> = MutableStateFlow(false).also { flow ->
        viewModelScope.launch {
            // Enables the get-code button for any non-empty account. No format check happens here;
            // the email test runs only when a code is requested.
            account.collect(BtnGetCodeEnableSink(flow))
        }
    }

    /**
     * 重置密码按钮
     */
    val btnResetEnable: MutableStateFlow<Boolean> = MutableStateFlow(false).also { flow ->
        viewModelScope.launch {
            // Enables the reset button for any non-empty password. The six-character minimum is
            // enforced only in resetClick.
            password.collect(BtnResetEnableSink(flow))
        }
    }

    /**
     * 倒计时秒数
     */
    val second: MutableStateFlow<String> = MutableStateFlow("60")
    /**
     * Becomes true only when second is "0". That happens when a tick arrives with under 1000 ms
     * left, because onTick divides by 1000 with integer division.
     */
    val countDownDone: MutableStateFlow<Boolean> = MutableStateFlow(false).also { flow ->
        viewModelScope.launch {
            second.collect(CountDownDoneSink(flow))
        }
    }

    /**
     * 验证码 input
     */
    val code: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            // Collects code itself, so every edit to the input reaches CodeCheckSink, which
            // submits only when exactly six characters are present.
            flow.collect(CodeCheckSink(this@ResetPasswordViewModel))
        }
    }

    /**
     * 验证码  code
     */
    val code1: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            // Each of code1 to code6 mirrors one character of code for its own box. For code
            // "1234", code1 to code4 hold "1", "2", "3", "4", and code5 and code6 hold "".
            code.collect(Code1Sink(flow))
        }
    }

    /**
     * 验证码  code
     */
    val code2: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            code.collect(Code2Sink(flow))
        }
    }

    /**
     * 验证码  code
     */
    val code3: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            code.collect(Code3Sink(flow))
        }
    }

    /**
     * 验证码  code
     */
    val code4: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            code.collect(Code4Sink(flow))
        }
    }

    /**
     * 验证码  code
     */
    val code5: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            code.collect(Code5Sink(flow))
        }
    }

    /**
     * 验证码  code
     */
    val code6: MutableStateFlow<String> = MutableStateFlow("").also { flow ->
        viewModelScope.launch {
            code.collect(Code6Sink(flow))
        }
    }

    /**
     * 验证码input  check
     */
    val codeCheckError: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * 验证码倒计时，页面状态离开验证码时取消
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        // Runs about once a second. The value is emitted from a coroutine because emit is a
        // suspend function. For example, 59000 ms left gives "59".
        override fun onTick(millisUntilFinished: Long) {
            logInfo("监听倒计时时间  $millisUntilFinished")
            viewModelScope.launch {
                second.emit((millisUntilFinished / 1000).toString())
            }
        }

        // When the 60 s run out, the page moves to the expired state. That in turn makes
        // PageStateSink cancel the already finished timer.
        override fun onFinish() {
            logInfo("监听倒计时时间  onFinish")
            pageState.value = PAGE_STATE_CODE_FINISH
        }
    }.also { timer ->
        viewModelScope.launch {
            // Any page state other than PAGE_STATE_CODE cancels the countdown, so moving to the
            // password page after a correct code stops the ticks. The first collected value,
            // PAGE_STATE_ACCOUNT, cancels a timer that has not started yet.
            pageState.collect(PageStateSink(this, timer))
        }
    }


    override fun onCleared() {
        // The timer is not tied to viewModelScope, so it is stopped here explicitly; without this,
        // onTick and onFinish would keep firing after the model is cleared.
        countDownTimer.cancel()
        super.onCleared()
    }

    /**
     * 点击重试
     */
    fun clickRetry(view: View) {
        // Unlike getCodeClick(View), retry first clears the entered code and the error flag, which
        // also empties code1 to code6 through their sinks. It then resends over the channel the
        // account matches.
        KeyBoardUtils.closeKeyboard()
        code.value = ""
        codeCheckError.value = false
        pageState.value = PAGE_STATE_CODE
        //发送短信，邮箱
        if (RegexUtils.isEmail(account.value)) {
            sendEmailCode()
        } else {
            getCodeClick()
        }
    }

    /**
     * 点击获取验证码
     */
    fun getCodeClick(view: View) {
        val isEmail = RegexUtils.isEmail(account.value)
        // pageState changes before the request completes, so the code page shows even if sending
        // fails. The countdown starts only in the callback's onSucceed.
        pageState.value = PAGE_STATE_CODE
        //发送短信，邮箱
        if (isEmail) {
            sendEmailCode()
        } else {
            getCodeClick()
        }
    }

    /**
     * 发送邮箱验证码
     */
    fun sendEmailCode() {
        viewModelScope.launch {
            // The catch covers only exceptions thrown while making the call. A rejected request
            // arrives through SendEmailCodeCallback.onFailure instead.
            try {
                //发送邮箱验证码
                MobileUserMgr.getInstance().sendEmailCode(
                    3, account.value, 1, SendEmailCodeCallback(this@ResetPasswordViewModel)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送短信验证码
     */
    fun getCodeClick() {
        viewModelScope.launch {
            try {
                //发送短信验证码
                val instance = MobileUserMgr.getInstance()
                // Sends the SMS with the current areaCode, which is 86 unless changed. Success
                // starts the countdown in GetCodeCallback.
                instance.sendSmsCode(
                    3,
                    areaCode.value,
                    account.value,
                    GetCodeCallback(this@ResetPasswordViewModel)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 登陆按钮
     */
    fun loginClick(view: View) {
        ActivityUtil.startLogin(view.context)
    }

    /**
     * 重置密码
     */
    fun resetClick(view: View) {
        // type 2 selects an email reset and 1 a phone reset, chosen by the same email test used
        // when sending codes.
        val type = if (RegexUtils.isEmail(account.value)) 2 else 1

        // Passwords shorter than six characters stop here with a toast and no request. "abc12"
        // (five characters) is rejected; "abc123" is sent.
        if (password.value.length < 6) {
            showFailureToast(App.getContext().getString(R.string.enter_a_password_6_digits))
            return
        }

        MobileUserMgr.getInstance().forgotPassword(
            type, account.value, password.value,
            ResetPasswordCallback()
        )
    }

    companion object {
        /**
         * 页面状态 账号
         */
        const val PAGE_STATE_ACCOUNT = 0

        /**
         * 页面状态 验证码
         */
        const val PAGE_STATE_CODE = 1

        /**
         * 页面状态 验证码过期
         */
        const val PAGE_STATE_CODE_FINISH = 2

        /**
         * 页面状态 设置密码
         */
        const val PAGE_STATE_PASSWORD = 3
    }

    internal class AccountTipCollectorSink(private val accountTip: MutableStateFlow<String>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            accountTip.emit("短信验证码已发送至 $value")
        }
    }

    internal class BtnGetCodeEnableSink(private val btnGetCodeEnable: MutableStateFlow<Boolean>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            btnGetCodeEnable.emit(value.isNotEmpty())
        }
    }

    internal class BtnResetEnableSink(private val btnGetCodeEnable: MutableStateFlow<Boolean>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            btnGetCodeEnable.emit(value.isNotEmpty())
        }
    }

    internal class CountDownDoneSink(private val countDownDone: MutableStateFlow<Boolean>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            countDownDone.emit(value == "0")
        }
    }

    internal class CodeCheckSink(private val resetPasswordViewModel: ResetPasswordViewModel) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // value is the whole input, and any length other than six is ignored. The request
            // fires once the sixth character is typed, and again for any later edit that leaves
            // six characters.
            if (value.length != 6) {
                return
            }

            KeyBoardUtils.closeKeyboard(DevUtils.getTopActivity())


            val instance = MobileUserMgr.getInstance()

            // Email accounts are checked with validateEmail and others with validateMobile. Both
            // callbacks set codeCheckError and, on success, move to the password page.
            if (RegexUtils.isEmail(resetPasswordViewModel.account.value)) {
                instance.validateEmail(
                    3,
                    resetPasswordViewModel.account.value,
                    value,
                    2,
                    CodeCheckEmailCallback(resetPasswordViewModel)
                )
            } else {
                instance.validateMobile(
                    3,
                    resetPasswordViewModel.account.value,
                    value,
                    CodeCheckCallback(resetPasswordViewModel)
                )
            }
        }
    }

    internal class Code1Sink(private val code: MutableStateFlow<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The other sinks test length > index; this one tests non-empty, which is the same
            // condition for index 0. substring(i, i + 1) never runs past the end because the
            // length check comes first.
            if (value.isNotEmpty()) {
                code.emit(value.substring(0, 1))
            } else {
                code.emit("")
            }
        }
    }

    internal class Code2Sink(private val code: MutableStateFlow<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.length > 1) {
                code.emit(value.substring(1, 2))
            } else {
                code.emit("")
            }
        }
    }

    internal class Code3Sink(private val code: MutableStateFlow<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.length > 2) {
                code.emit(value.substring(2, 3))
            } else {
                code.emit("")
            }
        }
    }

    internal class Code4Sink(private val code: MutableStateFlow<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.length > 3) {
                code.emit(value.substring(3, 4))
            } else {
                code.emit("")
            }
        }
    }

    internal class Code5Sink(private val code: MutableStateFlow<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.length > 4) {
                code.emit(value.substring(4, 5))
            } else {
                code.emit("")
            }
        }
    }

    internal class Code6Sink(private val code: MutableStateFlow<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.length > 5) {
                code.emit(value.substring(5, 6))
            } else {
                code.emit("")
            }
        }
    }

    internal class PageStateSink(
        private val viewModelScope: CoroutineScope,
        private val countDownTimer: CountDownTimer
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The isActive check skips the cancel once viewModelScope itself has been cancelled,
            // by which point onCleared has already cancelled the timer.
            if (value != PAGE_STATE_CODE && viewModelScope.isActive) {
                countDownTimer.cancel()
            }
        }
    }

    internal class GetCodeCallback(private val model: ResetPasswordViewModel) : ApiCallback {
        override fun onSucceed(params: String) {
            // The timer starts only on success, so the countdown begins only once the server has
            // accepted the send request.
            model.countDownTimer.start()
        }

        override fun onFailure(errorCode: Int, params: String) {
            // Known error codes pick a matching string resource for the toast, and any other code
            // shows the generic failure message. The SMS path handles 8020 where the email path
            // handles 8017.
            when (errorCode) {
                8024 -> {
                    val tip = App.getContext().getString(R.string.mobile_number_illegal)
                    showFailureToast(tip)
                }
                8012 -> {
                    val tip = App.getContext().getString(R.string.send_frequently)
                    showFailureToast(tip)
                }

                8020 -> {
                    val tip = App.getContext().getString(R.string.account_no_register)
                    showFailureToast(tip)
                }
                else -> {
                    val tip = App.getContext().getString(R.string.failed_verification_code)
                    showFailureToast(tip)
                }
            }
        }
    }

    internal class SendEmailCodeCallback(private val model: ResetPasswordViewModel) : ApiCallback {
        override fun onSucceed(params: String) {
            model.countDownTimer.start()
        }

        override fun onFailure(errorCode: Int, params: String) {
            when (errorCode) {
                8024 -> {
                    val tip = App.getContext().getString(R.string.mobile_number_illegal)
                    showFailureToast(tip)
                }
                8012 -> {
                    val tip = App.getContext().getString(R.string.send_frequently)
                    showFailureToast(tip)
                }
                8017 -> {
                    val tip = App.getContext().getString(R.string.mailbox_not_exist)
                    showFailureToast(tip)
                }
                else -> {
                    val tip = App.getContext().getString(R.string.failed_verification_code)
                    showFailureToast(tip)
                }
            }
        }
    }

    internal class CodeCheckEmailCallback(private val model: ResetPasswordViewModel) : ApiCallback {
        override fun onSucceed(params: String?) {
            // Clearing the flag before advancing removes an error left by an earlier wrong code.
            // Moving to PAGE_STATE_PASSWORD also cancels the countdown through PageStateSink.
            model.codeCheckError.value = false
            model.pageState.value = PAGE_STATE_PASSWORD
        }

        override fun onFailure(errorCode: Int, params: String?) {
            // A wrong code only sets the flag and pageState stays on the code page. The user can
            // edit the input, and the next six-character value is checked again.
            model.codeCheckError.value = true
        }
    }

    internal class CodeCheckCallback(private val model: ResetPasswordViewModel) : ApiCallback {
        override fun onSucceed(params: String?) {
            model.codeCheckError.value = false
            model.pageState.value = PAGE_STATE_PASSWORD
        }

        override fun onFailure(errorCode: Int, params: String?) {
            model.codeCheckError.value = true
        }
    }

    internal class ResetPasswordCallback : ApiCallback {
        override fun onSucceed(params: String?) {
            val tip = App.getContext().getString(R.string.password_reset_succeeded)

            showSuccessToast(tip)

            // Opens the login page through the application context, since this callback holds no
            // reference to the model or a view.
            LoginPasswordActivity.start(App.getContext(), "")
        }

        override fun onFailure(errorCode: Int, params: String?) {
            // Error 8003 shows the old_new_password message; every other code shows the generic
            // reset failure.
            if (errorCode == 8003) {
                val tip = App.getContext().getString(R.string.old_new_password)
                showFailureToast(tip)
            } else {
                val tip = App.getContext().getString(R.string.password_reset_failed)
                showFailureToast(tip)
            }
        }
    }


}
