/*
 * Drives a six-box SMS code entry screen with a 60-second resend countdown. Text typed into `code`
 * is split by six collectors, one per position, into `code1` to `code6`. A CountDownTimer started
 * in init counts `second` down and, when it ends, sets `pageState` to finish and raises
 * `codeCheckError`. A collector on `pageState` cancels the timer whenever the finish state
 * arrives. `clickRetry` clears the entry, restarts the countdown and requests a new code for
 * `phone`, storing the response's data field in `codeMobile`; the timer is cancelled in
 * `onCleared`.
 */
package com.lannoro.pi.ui.main.mine

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.viewModelScope
import api.ApiCallback
import app.scope.showToast
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import device.cache.MobileUserMgr
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class CheckPhoneCodeViewModel : BaseViewModel(){
    companion object{
        /**
         * The two values `pageState` takes: the timer is running, or it has ended or is being
         * reset.
         */
        const val PAGE_STATE_COUNT_DOWN = 0
        const val PAGE_STATE_FINISH = 1
    }

    var activity: Activity? = null

    val pageState = MutableStateFlow(PAGE_STATE_COUNT_DOWN)
    /**
     * Remaining whole seconds as text; it reads "60" until the timer's first tick overwrites it.
     */
    val second = MutableStateFlow("60")
    val codeCheckError = MutableStateFlow(false)
    val codeCheckPass = MutableStateFlow(false)
    val sendInfo = MutableStateFlow("")
    val codeMobile = MutableStateFlow("")

    val phone = MutableStateFlow("")
    /**
     * Raw entered code; the six init collectors split it into the per-box fields below.
     */
    val code = MutableStateFlow("")

    val code1 = MutableStateFlow("")
    val code2 = MutableStateFlow("")
    val code3 = MutableStateFlow("")
    val code4 = MutableStateFlow("")
    val code5 = MutableStateFlow("")
    val code6 = MutableStateFlow("")
    /**
     * Assigned in init from `countDown.start()`, which returns the same timer object, so this is
     * the instance `PageStateObserver` cancels.
     */
    private val countDownTimer: CountDownTimer

    fun clickRetry(view: View){
        KeyBoardUtils.closeKeyboard()
        // Clearing the code makes every per-box collector emit an empty string, blanking all six
        // boxes.
        code.value = ""
        codeCheckError.value = false
        pageState.value = PAGE_STATE_FINISH
        pageState.value = PAGE_STATE_COUNT_DOWN
        // Every retry restarts the full 60-second countdown.
        countDownTimer.start()
        // A new code goes out as the first send does (ModifyPhoneViewModel.getCodeClick); the
        // typed code is then checked against it.
        MobileUserMgr.instance.sendSmsCode(4, 86, phone.value, object : ApiCallback {
            override fun onFailure(code: Int, e: String?) {
                showToast(App.getContext().getString(R.string.failed_verification_code))
            }

            override fun onSucceed(data: String?) {
                // Keeps only the response's "data" field; `optString` gives an empty string when
                // that field is missing.
                codeMobile.value = JSONObject(data.toString()).optString("data")
            }
        })
    }

    fun getCodeClick(view: View){

    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticks so the timer no longer writes into this model's flows after it is
        // cleared.
        countDownTimer.cancel()
    }

    private class CountDown (val model: CheckPhoneCodeViewModel) : CountDownTimer(60*1000L, 1000L){
        override fun onFinish() {
            model.pageState.value = PAGE_STATE_FINISH
            // The screen shows Retry only in its wrong-code row.
            model.codeCheckError.value = true
        }

        override fun onTick(millisUntilFinished: Long) {
            model.viewModelScope.launch {
                // Integer division floors the value, so 59 400 ms left shows "59". `emit` is a
                // suspend call, hence the launched coroutine.
                model.second.emit((millisUntilFinished/1000).toString())
            }
        }

    }

    private class PageStateObserver(
        val scope: CoroutineScope,
        val timer: CountDown
    ):FlowCollector<Int>{
        override suspend fun emit(value: Int) {
            // Only the finish state cancels the timer; the count-down state is ignored here, and
            // restarting is left to `clickRetry`.
            if (value == PAGE_STATE_FINISH && scope.isActive){
                timer.cancel()
            }
        }

    }

    /**
     * Each collector copies one position of the code, for example "4821" gives "4", "8", "2" and
     * "1" for boxes one to four, and "" for boxes five and six.
     */
    private class FirstCharCollector(val target: MutableStateFlow<String>): FlowCollector<String>{
        override suspend fun emit(value: String) {
            // A code too short to reach this position blanks the box, so deleting a digit clears
            // its field.
            if (value.length>0){
                target.emit(value.substring(0,1))
            }else{
                target.emit("")
            }
        }

    }

    private class SecondCharCollector(val target: MutableStateFlow<String>):FlowCollector<String>{
        override suspend fun emit(value: String) {
            if (value.length>1){
                target.emit(value.substring(1,2))
            }else{
                target.emit("")
            }
        }
    }

    private class ThirdCharCollector(val target: MutableStateFlow<String>):FlowCollector<String>{
        override suspend fun emit(value: String) {
            if (value.length>2){
                target.emit(value.substring(2,3))
            }else{
                target.emit("")
            }
        }
    }

    private class FourthCharCollector(val target: MutableStateFlow<String>):FlowCollector<String>{
        override suspend fun emit(value: String) {
            if (value.length>3){
                target.emit(value.substring(3,4))
            }else{
                target.emit("")
            }
        }
    }

    private class FifthCharCollector(val target: MutableStateFlow<String>):FlowCollector<String>{
        override suspend fun emit(value: String) {
            if (value.length>4){
                target.emit(value.substring(4,5))
            }else{
                target.emit("")
            }
        }
    }

    private class SixthCharCollector(val target: MutableStateFlow<String>):FlowCollector<String>{
        override suspend fun emit(value: String) {
            if (value.length>5){
                target.emit(value.substring(5,6))
            }else{
                target.emit("")
            }
        }
    }

    init {
        // Each digit field mirrors one character of the entered code
        viewModelScope.launch {
            code.collect(FirstCharCollector(code1))
        }

        viewModelScope.launch {
            code.collect(SecondCharCollector(code2))
        }

        viewModelScope.launch {
            code.collect(ThirdCharCollector(code3))
        }

        viewModelScope.launch {
            code.collect(FourthCharCollector(code4))
        }

        viewModelScope.launch {
            code.collect(FifthCharCollector(code5))
        }

        viewModelScope.launch {
            code.collect(SixthCharCollector(code6))
        }

        // One timer instance is shared by the page-state observer and the `countDownTimer` field.
        val countDown = CountDown(this)

        viewModelScope.launch {
            pageState.collect(PageStateObserver(this, countDown))
        }

        // Starting here means the countdown begins when the ViewModel is created. The init block
        // sits after all property declarations, so the flows it collects are already initialised.
        countDownTimer = countDown.start()
    }
}
