/*
 * Screen where the user enters a six-digit verification code to confirm a new phone number. The
 * intent extras "account" and "code" seed the view model with the sent-to message, the phone
 * number and the expected code. The activity then collects the view model's code flow through
 * PhoneCodeCollector. When a value reaches six characters, the collector hides the keyboard and
 * compares it with the expected code. A match sends the phone to MobileUserMgr.updateUserInfo, and
 * ModifyPhoneCallback stores the result and closes the screen; a mismatch shows an error toast and
 * sets codeCheckError.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.CheckPhoneCodeActivityBinding
import app.scope.showErrorToast
import app.scope.showSuccessToast
import device.cache.MobileUserMgr
import dev.DevUtils
import dev.utils.app.KeyBoardUtils
import api.ApiCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CheckPhoneCodeActivity : BaseActivity<CheckPhoneCodeActivityBinding>() {
    /**
     * The nested collector and callback reach this view model through activity._viewModel, so all
     * of them share one instance.
     */
    private val _viewModel by lazy {
        ViewModelProvider(this).get(CheckPhoneCodeViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.check_phone_code_activity
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        // post waits until the field is attached, and KeyBoardUtils adds a further 200 ms delay
        // before opening the keyboard.
        binding.et.post { KeyBoardUtils.openKeyboardDelay(binding.et, 200) }
        binding.showCodeLl.setOnClickListener {
            binding.et.requestFocus()
            KeyBoardUtils.openKeyboardDelay(binding.et, 200)
        }

        // Missing extras become empty strings. start() sends none, so phone, sendInfo and
        // codeMobile keep the view model's initial values.
        val phone = intent.getStringExtra("account") ?: ""
        val code = intent.getStringExtra("code") ?: ""
        if (phone.isNotEmpty()) {
            _viewModel.sendInfo.value = getString(R.string.verification_code_sent) + " $phone"
            _viewModel.phone.value = phone
        }
        if (code.isNotEmpty()) {
            _viewModel.codeMobile.value = code
        }
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            _viewModel.code.collect(PhoneCodeCollector(this@CheckPhoneCodeActivity))
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CheckPhoneCodeActivity::class.java))
        }

        @JvmStatic
        fun startWithAccount(context: Context, phone: String, code: String) {
            context.startActivity(Intent(context, CheckPhoneCodeActivity::class.java).apply {
                putExtra("account", phone)
                putExtra("code", code)
            })
        }
    }

    class PhoneCodeCollector(private val activity: CheckPhoneCodeActivity) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Only values of exactly six characters are checked: "12345" and "1234567" are
            // ignored, while "123456" is compared with codeMobile.
            if (value.length == 6) {
                KeyBoardUtils.closeKeyboard(DevUtils.getTopActivity())
                if (value == activity._viewModel.codeMobile.value) {
                    // The stored user is read before the request, and onSucceed updates this
                    // snapshot.
                    val userInfo: UserBeanV2? = UserSPAdapter.getUserInfo()
                    // The phone number goes out together with the country code 86 and two empty
                    // strings, whose meaning is defined by MobileUserMgr.
                    MobileUserMgr.getInstance().updateUserInfo(
                        "",
                        86,
                        activity._viewModel.phone.value,
                        "",
                        ModifyPhoneCallback(userInfo, activity)
                    )
                } else {
                    val string = App.getContext().getString(R.string.input_auth_code)
                    showErrorToast(string)
                    // codeCheckError is set to true here and is not reset by this collector.
                    activity._viewModel.codeCheckError.value = true
                }
            }
        }

        class ModifyPhoneCallback(
            private val userInfo: UserBeanV2?,
            private val activity: CheckPhoneCodeActivity,
        ) : ApiCallback {
            /**
             * On failure only a toast is shown, and the activity stays open.
             */
            override fun onFailure(code: Int, msg: String?) {
                val string = App.getContext().getString(R.string.modification_failed)
                showErrorToast(string)
            }

            override fun onSucceed(result: String?) {
                // With no stored user, no local record is saved; the toast and finish still
                // happen.
                userInfo?.let {
                    it.phone = activity._viewModel.phone.value
                    UserSPAdapter.save(it)
                }
                val string = App.getContext().getString(R.string.number_modified)
                showSuccessToast(string)
                activity.finish()
            }
        }
    }
}
