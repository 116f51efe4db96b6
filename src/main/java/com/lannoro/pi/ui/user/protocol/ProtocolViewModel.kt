/*
 * Runs a consent screen's countdown: a CountDownTimer rewrites btnText each second, and coroutines
 * started in init pass btnText and countDownIsEnd through the two collector classes into btnEnable
 * and isCountDownTimeEnd. onCleared cancels the timer so it stops writing to these flows once the
 * ViewModel is gone.
 */
package com.lannoro.pi.ui.user.protocol

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.viewModelScope
import app.scope.ActivityStack
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProtocolViewModel : BaseViewModel() {
    val btnText = MutableStateFlow<String>("同意 10S")
    val countDownIsEnd = MutableStateFlow<Boolean>(false)
    val btnEnable = MutableStateFlow<Boolean>(false)
    val isCountDownTimeEnd = MutableStateFlow<Boolean>(false)

    /**
     * Runs for 11 seconds with one tick per second, so the first tick shows about 10s and the
     * label counts down from there.
     */
    private val countDownTimer = object : CountDownTimer(11000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 9500 ms left shows as "9s".
            viewModelScope.launch {
                btnText.value =
                    "${App.getContext().getString(R.string.agree)} ${millisUntilFinished / 1000}s"
            }
        }

        // Drops the seconds suffix and raises the end flag, which CountDownEndCollector then
        // copies into isCountDownTimeEnd.
        override fun onFinish() {
            btnText.value = App.getContext().getString(R.string.agree)
            countDownIsEnd.value = true
        }
    }


    fun cancelClick(view: View) {
        ActivityStack.finishAll()
    }

    fun agreeClick(view: View) {
    }

    init {
        // The button is enabled once the countdown suffix is gone from its text
        viewModelScope.launch {
            btnText.collect(BtnTextCollector(btnEnable))
        }
        viewModelScope.launch {
            countDownIsEnd.collect(CountDownEndCollector(isCountDownTimeEnd))
        }
        countDownTimer.start()

    }

    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }


}
