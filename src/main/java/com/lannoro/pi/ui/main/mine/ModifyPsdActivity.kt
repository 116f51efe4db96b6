/*
 * Lets the signed-in user change the login password. On create it reads the saved user and sets
 * the view model's display flag, which picks the field that gets focus and the soft keyboard. The
 * save button then validates the entered text before calling MobileUserMgr.updatePassword.
 * Lannoro-type accounts must first give an old password whose salted hash matches the saved one,
 * while other types skip that check. The result goes to a PsdChangeCallback holding this activity
 * and the user read at click time.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.config.AppConstants
import app.scope.errorToast
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ModifyPsdActivityBinding
import com.lannoro.pi.utils.MD5Util
import device.cache.MobileUserMgr

class ModifyPsdActivity : BaseActivity<ModifyPsdActivityBinding>() {

    /**
     * Created on first use through ViewModelProvider, so the same ModifyPsdViewModel is returned
     * across configuration changes of this activity.
     */
    private val _viewModel by lazy { ViewModelProvider(this)[ModifyPsdViewModel::class.java] }

    override fun layoutId() = R.layout.modify_psd_activity

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        binding.tvTitle.text = getString(R.string.alter_password)

        val user = UserSPAdapter.getUserInfo()
        if (user != null) {
            // display is set from the login type together with the saved loginPassword. With no
            // saved user it keeps its false default and neither field is focused. When true, the
            // new-password field gets focus and the keyboard; otherwise the old-password field
            // does.
            _viewModel.display.value =
                (user.type == AppConstants.LoginType.Mobile) && (user.loginPassword == "")

            //聚焦到正确的editText处,打开软键盘
            if (_viewModel.display.value) {
                binding.newPsdEt.isFocusable = true
                binding.newPsdEt.isFocusableInTouchMode = true
                binding.newPsdEt.requestFocus()
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.newPsdEt, 3)

            } else {
                binding.oldPsdEt.isFocusable = true
                binding.oldPsdEt.isFocusableInTouchMode = true
                binding.oldPsdEt.requestFocus()
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.oldPsdEt, 3)
            }
        }

        // Checks run in order, and the first one that fails shows an error toast and returns. The
        // order is: old password present and matching (Lannoro only), new password present, new
        // password long enough. Only then is the update sent.
        binding.xuiLlSave.setOnClickListener {
            val alreadHasOldPsd = _viewModel.oldPsd.value.isNotEmpty()

            val alreadHasNewPsd = _viewModel.newPsd.value.isNotEmpty()

            // The user is read again here instead of reusing the one from initOnCreate, and this
            // same object is handed to the callback.
            val savedUser = UserSPAdapter.getUserInfo()
            if (savedUser != null && savedUser.type == AppConstants.LoginType.Lannoro) {

                if (!alreadHasOldPsd) {
                    this.getString(R.string.enter_the_old_password).errorToast()
                    return@setOnClickListener
                }
                // The typed old password is hashed with the saved salt and compared to the stored
                // loginPassword, so this check needs no network call.
                if (MD5Util.encrypt(
                        _viewModel.oldPsd.value,
                        savedUser.salt
                    ) != savedUser.loginPassword
                ) {
                    this.getString(R.string.password_not_correctly).errorToast()
                    return@setOnClickListener
                }
            }
            if (!alreadHasNewPsd) {
                App.getContext().getString(R.string.enter_a_new_password).errorToast()
                return@setOnClickListener
            }

            if (_viewModel.newPsd.value.length < 6) {
                this.getString(R.string.enter_a_password_6_digits).errorToast()
                return@setOnClickListener
            }

            // savedUser may be null here; the callback then still shows its toasts and navigates,
            // but saves nothing.
            MobileUserMgr.getInstance().updatePassword(
                _viewModel.oldPsd.value,
                _viewModel.newPsd.value,
                PsdChangeCallback(this, savedUser)
            )
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyPsdActivity::class.java))
        }

    }
}
