/*
 * Drives a verification-code screen for signing in or registering by phone or email. The UI writes
 * the typed digits into code. Collectors started in init split code into six single-character
 * flows and close the keyboard once six characters are in. Sending a code by SMS or email starts a
 * 60-second countdown that publishes the remaining seconds into second. When it ends, pageState
 * becomes PAGE_STATE_FINISH, and setting FINISH by hand also cancels the timer. Mobile login and
 * registration run their network calls on new threads, and error ids from those calls become toast
 * messages.
 */
package com.lannoro.pi.ui.user.auth

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.viewModelScope
import app.config.AppConstants
import app.scope.errorToast
import api.ApiCallback
import com.lannoro.auto.mobile.user.UserMgrV2
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import device.cache.MobileUserMgr
import dev.DevUtils
import dev.utils.app.KeyBoardUtils
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class AuthCodeViewModel : BaseViewModel() {
    companion object {
        /**
         * pageState holds one of these two values: COUNT_DOWN while the timer runs, FINISH once it
         * ends or a retry begins. The page starts in COUNT_DOWN.
         */
        const val PAGE_STATE_COUNT_DOWN: Int = 0
        const val PAGE_STATE_FINISH: Int = 1
    }

    //页面状态
    val pageState = MutableStateFlow<Int>(PAGE_STATE_COUNT_DOWN)

    //秒
    val second = MutableStateFlow<String>("60")

    //判断验证码是否输入正确
    val codeCheckError = MutableStateFlow<Boolean>(false)

    //发送手机号验证码
    val sendInfo = MutableStateFlow<String>("")

    var isQQ = false
        private set

    //区号
    val areaCode = MutableStateFlow<Int>(0)

    //手机号
    val phoneNumber = MutableStateFlow<String>("")

    //是注册还是登录
    val isRegister = MutableStateFlow<Int>(1)
    val retryBtn = "0"
    /**
     * isEmail selects the email path. clickRetry then resends through sendEmailCode, and
     * doRegisterAccount validates with validateEmail. Both use phoneNumber's value as the address.
     */
    val isEmail = MutableStateFlow<Boolean>(false)
    /**
     * password is read only by registerAccount, for both the register call and the login that
     * follows it.
     */
    val password = MutableStateFlow<String>("")

    //验证码
    val code = MutableStateFlow<String>("")

    //验证码逐位拆分显示
    val code1 = MutableStateFlow<String>("")
    /**
     * code2 to code6 follow the same rule as code1: codeN holds the character at index N-1 of
     * code, or "" if code is shorter.
     */
    val code2 = MutableStateFlow<String>("")
    val code3 = MutableStateFlow<String>("")
    val code4 = MutableStateFlow<String>("")
    val code5 = MutableStateFlow<String>("")
    val code6 = MutableStateFlow<String>("")

    /**
     * Each collector below watches code on its own and re-emits on every change. For example, code
     * "1234" gives code1 to code4 the values "1", "2", "3", "4" and leaves code5 and code6 as "".
     * Deleting back to "12" clears code3 and code4 again.
     */
    init {
        viewModelScope.launch {
            code.collect {
                // Only a length of exactly six closes the keyboard of the top activity.
                if (it.length == 6) {
                    KeyBoardUtils.closeKeyboard(DevUtils.getTopActivity())
                }
            }
        }
        // substring(0, 1) is reached only for a non-empty code, so an empty code never throws
        // here.
        viewModelScope.launch {
            code.collect {
                if (it.isNotEmpty()) {
                    code1.emit(it.substring(0, 1))
                } else {
                    code1.emit("")
                }
            }
        }
        viewModelScope.launch {
            code.collect {
                if (it.length > 1) {
                    code2.emit(it.substring(1, 2))
                } else {
                    code2.emit("")
                }
            }
        }
        viewModelScope.launch {
            code.collect {
                if (it.length > 2) {
                    code3.emit(it.substring(2, 3))
                } else {
                    code3.emit("")
                }
            }
        }
        viewModelScope.launch {
            code.collect {
                if (it.length > 3) {
                    code4.emit(it.substring(3, 4))
                } else {
                    code4.emit("")
                }
            }
        }
        viewModelScope.launch {
            code.collect {
                if (it.length > 4) {
                    code5.emit(it.substring(4, 5))
                } else {
                    code5.emit("")
                }
            }
        }
        viewModelScope.launch {
            code.collect {
                if (it.length > 5) {
                    code6.emit(it.substring(5, 6))
                } else {
                    code6.emit("")
                }
            }
        }
        // Cancels the countdown whenever the page switches to FINISH, including the switch
        // clickRetry makes before resending. The starting value is COUNT_DOWN, so the first value
        // collected never reaches countDownTimer, which is assigned only after this init block.
        viewModelScope.launch {
            pageState.collect {
                if (it == PAGE_STATE_FINISH && this.isActive) {
                    countDownTimer.cancel()
                }
            }
        }
    }

    /**
     * A single timer instance is reused. Each successful send calls start() on it again, and
     * onCleared cancels it so no tick outlives the ViewModel.
     */
    private val countDownTimer: SendCodeCountDownTimer = SendCodeCountDownTimer()

    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }

    /**
     * 重新发送（邮箱 / 手机）
     */
    fun clickRetry(view: View) {
        // Clearing code empties all six digit flows through the init collectors. Setting FINISH
        // cancels any running countdown before a new code is requested, and the countdown restarts
        // only if the send succeeds.
        KeyBoardUtils.closeKeyboard()
        code.value = ""
        pageState.value = PAGE_STATE_FINISH
        if (isEmail.value) {
            sendEmailCode()
        } else {
            getCodeClick()
        }
    }

    /**
     * Counts 60 seconds in 1-second steps. onTick publishes whole seconds left, so 59400 ms left
     * shows "59". onFinish sets "0" and FINISH directly.
     */
    inner class SendCodeCountDownTimer : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // emit is a suspend function, so each tick launches a coroutine in viewModelScope to
            // publish the value.
            viewModelScope.launch {
                second.emit((millisUntilFinished / 1000).toString())
            }
        }

        override fun onFinish() {
            pageState.value = PAGE_STATE_FINISH
            second.value = "0"
        }
    }

    /**
     * Signs in with area code, phone number and the typed code; the password and the other
     * arguments are null. context must be an AuthCodeActivity, because it is cast to show and
     * dismiss the loading indicator.
     */
    fun doLoginRequest(context: Context) {
        viewModelScope.launch {
            try {
                (context as AuthCodeActivity).showLoading()
                // The login call runs on a new thread, and its callbacks switch back to Main
                // before touching the activity. The surrounding try catches only exceptions thrown
                // while starting that thread.
                thread {

                    UserMgrV2.login(
                        AppConstants.LoginType.Mobile,
                        areaCode.value,
                        phoneNumber.value,
                        code.value,
                        null,
                        null,
                        null,
                        null,
                        object : ApiCallback {
                            override fun onSucceed(params: String?) {
                                viewModelScope.launch {
                                    withContext(Dispatchers.Main) {
                                        (context as AuthCodeActivity).dismissLoading()
                                        // On success the user info is refreshed on Main and the
                                        // activity finishes.
                                        UserMgrV2.refreshUserInfo(context)
                                        context.finish()
                                    }
                                }
                            }

                            override fun onFailure(errorId: Int, params: String?) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    (context as AuthCodeActivity).dismissLoading()
                                    // Failure ids are turned into toasts by error().
                                    error(errorId)
                                }
                            }
                        }
                    )

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registration first checks the typed code, through validateEmail when isEmail is set or
     * validateMobile otherwise. Only on success does it call registerAccount. Email mode passes
     * phoneNumber's value on as the email, and mobile mode passes an empty string.
     */
    fun doRegisterAccount(context: Context) {
        viewModelScope.launch {
            try {
                // The validation runs on a thread started here. Its callbacks call registerAccount
                // or error() directly, without switching to Main.
                Thread {
                    if (this@AuthCodeViewModel.isEmail.value) {
                        MobileUserMgr.getInstance().validateEmail(
                            2,
                            phoneNumber.value,
                            code.value,
                            0,
                            object : ApiCallback {
                                override fun onSucceed(params: String?) {
                                    registerAccount(context, phoneNumber.value)
                                }

                                override fun onFailure(errorId: Int, params: String?) {
                                    error(errorId)
                                }
                            }
                        )
                    } else {
                        MobileUserMgr.getInstance().validateMobile(
                            2,
                            phoneNumber.value,
                            code.value, object : ApiCallback {
                                override fun onSucceed(params: String?) {
                                    registerAccount(context, "")
                                }

                                override fun onFailure(errorId: Int, params: String?) {
                                    error(errorId)
                                }
                            }
                        )
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a server error id to a toast: 8009 shows code_timeout, 8024 shows
     * mobile_number_illegal, 8003 shows has_been_registered, and any other id shows
     * login_has_failed. Login, validation and registration failures all report through here.
     */
    fun error(errorId: Int) {
        when (errorId) {
            8009 -> {
                val msg = App.getContext().getString(R.string.code_timeout)
                errorToast(msg)
            }

            8024 -> {
                val msg = App.getContext().getString(R.string.mobile_number_illegal)
                errorToast(msg)
            }

            8003 -> {
                val msg = App.getContext().getString(R.string.has_been_registered)
                errorToast(msg)
            }

            else -> {
                val msg = App.getContext().getString(R.string.login_has_failed)
                errorToast(msg)
            }
        }
    }

    /**
     * Requests an SMS code for areaCode and phoneNumber, passing isRegister's value. On success
     * pageState returns to COUNT_DOWN and the shared timer starts again from 60 seconds.
     */
    fun getCodeClick() {
        viewModelScope.launch {
            try {
                MobileUserMgr.getInstance().sendSmsCode(
                    isRegister.value,
                    areaCode.value,
                    phoneNumber.value
                    , object : ApiCallback {
                        override fun onSucceed(params: String) {
                            pageState.value = PAGE_STATE_COUNT_DOWN
                            countDownTimer.start()
                        }

                        override fun onFailure(errorId: Int, params: String) {
                            // Besides 8009 and 8024, id 8012 maps to send_frequently here. The
                            // fallback is failed_verification_code rather than the
                            // login_has_failed used by error().
                            when (errorId) {
                                8009 -> {
                                    val msg =
                                        App.getContext().getString(R.string.code_timeout)
                                    errorToast(msg)
                                }

                                8024 -> {
                                    val msg = App.getContext()
                                        .getString(R.string.mobile_number_illegal)
                                    errorToast(msg)
                                }

                                8012 -> {
                                    val msg = App.getContext()
                                        .getString(R.string.send_frequently)
                                    errorToast(msg)
                                }

                                else -> {
                                    val msg = App.getContext()
                                        .getString(R.string.failed_verification_code)
                                    errorToast(msg)
                                }
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Email counterpart of getCodeClick. It sends to phoneNumber's value with isRegister, and on
     * success resets to COUNT_DOWN and restarts the timer.
     */
    fun sendEmailCode() {
        viewModelScope.launch {
            try {
                MobileUserMgr.getInstance().sendEmailCode(
                    1,
                    phoneNumber.value,
                    isRegister.value,
                    object : ApiCallback {
                        override fun onSucceed(params: String) {
                            pageState.value = PAGE_STATE_COUNT_DOWN
                            countDownTimer.start()
                        }

                        // Unlike the SMS path, there is no 8009 case, so that id falls through to
                        // failed_verification_code.
                        override fun onFailure(errorId: Int, params: String) {
                            //取验证码失败
                            when (errorId) {
                                8024 -> {
                                    val msg = App.getContext()
                                        .getString(R.string.mobile_number_illegal)
                                    errorToast(msg)
                                }

                                8012 -> {
                                    val msg = App.getContext()
                                        .getString(R.string.send_frequently)
                                    errorToast(msg)
                                }

                                else -> {
                                    val msg = App.getContext()
                                        .getString(R.string.failed_verification_code)
                                    errorToast(msg)
                                }
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * After a successful register, this logs in with the password using area code 0, then
     * refreshes the user info on Main. A failure of either the register or that login is reported
     * through error().
     */
    fun registerAccount(context: Context, email: String) {
        // email is phoneNumber's value after email validation and "" after mobile validation, as
        // passed by doRegisterAccount.
        MobileUserMgr
            .getInstance()
            .register(
                phoneNumber.value,
                password.value,
                areaCode.value,
                email,
                object : ApiCallback {
                    override fun onSucceed(params: String?) {
                        UserMgrV2.login(
                            AppConstants.LoginType.Lannoro,
                            0,
                            phoneNumber.value,
                            null,
                            password.value,
                            null,
                            null,
                            null,
                            object : ApiCallback {
                                override fun onSucceed(params: String?) {
                                    viewModelScope.launch {
                                        withContext(Dispatchers.Main) {
                                            UserMgrV2.refreshUserInfo(context)
                                        }
                                    }
                                }

                                override fun onFailure(errorId: Int, params: String?) {
                                    viewModelScope.launch(Dispatchers.Main) {
                                        error(errorId)
                                    }
                                }
                            }
                        )
                    }

                    // A failed register stops here and never attempts the login.
                    override fun onFailure(errorId: Int, params: String?) {
                        error(errorId)
                    }
                }
            )
    }
}
