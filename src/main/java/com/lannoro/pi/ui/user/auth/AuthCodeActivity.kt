/*
 * Shows a verification-code entry screen whose launch extras decide whether a code is requested at
 * once and whether a finished code logs in or registers. The companion starters write the extras,
 * and initOnCreate copies them into AuthCodeViewModel. A CodeCollector subscribed to the view
 * model's code flow then submits the request. The subscription runs in the view model's scope and
 * is cancelled in onDestroy.
 */
package com.lannoro.pi.ui.user.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityAuthCodeBinding
import com.xuexiang.xui.utils.StatusBarUtils
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthCodeActivity : BaseActivity<ActivityAuthCodeBinding>() {
    /**
     * Public so that CodeCollector can reach the view model through the activity.
     */
    val viewModel by lazy { ViewModelProvider(this).get(AuthCodeViewModel::class.java) }
    private var codeJob: Job? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AuthCodeActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithAccount(context: Context, phone: String, areaCode: String) {
            val intent = Intent(context, AuthCodeActivity::class.java)
            intent.putExtra("account", phone)
            intent.putExtra("areaCode", areaCode)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startRegister(
            context: Context,
            account: String,
            countryCode: String,
            password: String,
            isEmail: Boolean
        ) {
            val intent = Intent(context, AuthCodeActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("areaCode", countryCode)
            intent.putExtra("isEmail", isEmail)
            intent.putExtra("pwd", password)
            // 2 marks the registration flow; initOnCreate falls back to 1, the login flow, when
            // this extra is absent.
            intent.putExtra("isRegister", 2)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_auth_code
    }

    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.et.requestFocus()
        // Posting defers the call until the view's message queue runs, and the keyboard opens a
        // further 200 ms after that.
        binding.et.post {
            KeyBoardUtils.openKeyboardDelay(binding.et, 200L)
        }
        val account = intent.getStringExtra("account") ?: ""
        val areaCode = intent.getStringExtra("areaCode") ?: ""
        val isEmail = intent.getBooleanExtra("isEmail", false)
        val pwd = intent.getStringExtra("pwd") ?: ""
        val isRegister = intent.getIntExtra("isRegister", 1)
        // Drops the first character before parsing, so "+86" becomes 86; a remainder that is not
        // an integer throws NumberFormatException.
        if (areaCode.isNotEmpty()) viewModel.areaCode.value = areaCode.substring(1).toInt()
        // Without an account, as when launched through start(), no code is requested and no
        // sent-message text is set.
        if (account.isNotEmpty()) {
            viewModel.sendInfo.value = getString(R.string.verification_code_sent) + " " + account + " "
            viewModel.phoneNumber.value = account

            // Only registration copies the flag, email choice and password into the view model; in
            // login mode they keep the view model's own values.
            if (isRegister == 2) {
                viewModel.isRegister.value = isRegister
                viewModel.isEmail.value = isEmail
                viewModel.password.value = pwd
            }
            if (isEmail) {
                viewModel.sendEmailCode()
            } else {
                viewModel.getCodeClick()
            }
        }
        codeJob = viewModel.viewModelScope.launch {
            viewModel.code.collect(CodeCollector(isRegister, this@AuthCodeActivity))
        }

    }

    override fun onDestroy() {
        // viewModelScope lives until the view model is cleared, which can be after this activity
        // is destroyed, so the collector that holds this activity is cancelled here.
        codeJob?.cancel()
        codeJob = null
        super.onDestroy()
    }

}
