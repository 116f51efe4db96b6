/*
 * Drives a six-box email verification screen. The typed code is split into one flow per box, and a
 * 60-second timer publishes the remaining seconds. When the timer ends, the page moves to the
 * finished state with the error flag set. Retry clears the input, restarts the same timer and
 * sends a new code for the current type and email.
 */
package com.lannoro.pi.ui.main.mine

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.viewModelScope
import api.ApiCallback
import app.scope.failureToast
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import device.cache.MobileUserMgr
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MailCodeViewModel : BaseViewModel() {
    companion object {
        const val PAGE_STATE_COUNT_DOWN = 0
        const val PAGE_STATE_FINISH = 1
    }

    val pageState = MutableStateFlow(PAGE_STATE_COUNT_DOWN)
    val second = MutableStateFlow("60")
    val email = MutableStateFlow("")

    val type = MutableStateFlow(0)

    val codeCheckError = MutableStateFlow(false)
    val codeCheckPass = MutableStateFlow(false)

    val code = MutableStateFlow("")
    val code1 = MutableStateFlow("")
    val code2 = MutableStateFlow("")
    val code3 = MutableStateFlow("")
    val code4 = MutableStateFlow("")
    val code5 = MutableStateFlow("")
    val code6 = MutableStateFlow("")

    private val countDownTimer: CountDownTimer

    /**
     * Each collector copies one character position of code. For "12", code1 gets "1", code2 gets
     * "2", and code3 through code6 get "". A shorter or cleared code blanks the later boxes.
     */
    init {
        viewModelScope.launch {
            code.collect {
                code1.emit(if (it.isNotEmpty()) it.substring(0, 1) else "")
            }
        }
        viewModelScope.launch {
            code.collect {
                code2.emit(if (it.length > 1) it.substring(1, 2) else "")
            }
        }
        viewModelScope.launch {
            code.collect {
                code3.emit(if (it.length > 2) it.substring(2, 3) else "")
            }
        }
        viewModelScope.launch {
            code.collect {
                code4.emit(if (it.length > 3) it.substring(3, 4) else "")
            }
        }
        viewModelScope.launch {
            code.collect {
                code5.emit(if (it.length > 4) it.substring(4, 5) else "")
            }
        }
        viewModelScope.launch {
            code.collect {
                code6.emit(if (it.length > 5) it.substring(5, 6) else "")
            }
        }

        val timer = CodeCountDownTimer()
        // 页面结束，暂停计时器
        viewModelScope.launch {
            // The timer is cancelled whenever pageState reaches PAGE_STATE_FINISH, whether
            // onFinish sets it or clickRetry does.
            pageState.collect {
                if (it == PAGE_STATE_FINISH && isActive) {
                    timer.cancel()
                }
            }
        }
        // CountDownTimer.start() returns the same instance, so countDownTimer and timer refer to
        // one object that clickRetry can restart.
        countDownTimer = timer.start()
    }

    fun clickRetry(view: View) {
        KeyBoardUtils.closeKeyboard()
        code.value = ""
        codeCheckError.value = false
        // StateFlow is conflated, so a slow collector may see only the final COUNT_DOWN value.
        pageState.value = PAGE_STATE_FINISH
        pageState.value = PAGE_STATE_COUNT_DOWN
        // Restarts the countdown from the full 60 seconds.
        countDownTimer.start()
        // A new code goes out as the first send does (MailboxViewModel.getCodeClick).
        MobileUserMgr.getInstance().sendEmailCode(type.value, email.value, 2, object : ApiCallback {
            // Only failure is reported, as a toast. Success leaves the state as already reset
            // above.
            override fun onFailure(code: Int, msg: String?) {
                failureToast(App.getContext().getString(R.string.failed_verification_code))
            }

            override fun onSucceed(result: String?) {
            }
        })
    }

    fun getCodeClick(view: View) {
    }

    /**
     * The timer is cancelled before the scope is torn down, so no further tick tries to launch in
     * a cleared scope.
     */
    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }

    /**
     * 60000 ms in total, ticking every 1000 ms.
     */
    private inner class CodeCountDownTimer : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // emit suspends, so each tick launches a coroutine. Integer division truncates, so
            // 59400 ms shows "59".
            viewModelScope.launch {
                second.emit(("${millisUntilFinished / 1000}"))
            }
        }

        override fun onFinish() {
            pageState.value = PAGE_STATE_FINISH
            // The screen shows Retry only in its wrong-code row.
            codeCheckError.value = true
        }
    }
}
