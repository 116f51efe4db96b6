/*
 * Shows the phone-number change screen and adapts it to the stored user info each time it resumes.
 * With no phone stored, it hides the old-number row and fills the view model's old number with a
 * placeholder so the button rules can pass. It then gives the new-number field focus and opens the
 * keyboard. Otherwise the old-number field gets focus and the keyboard, and its hint shows the
 * stored number with the middle masked.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ModifyPhoneActivityBinding

class ModifyPhoneActivity : BaseActivity<ModifyPhoneActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ModifyPhoneActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun layoutId(): Int = R.layout.modify_phone_activity

    /**
     * Created on first use; ViewModelProvider returns the same ModifyPhoneViewModel across
     * configuration changes, so typed numbers and button state survive rotation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ModifyPhoneViewModel::class.java]
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.tvTitle.text = getString(R.string.phone_number)
    }

    override fun onResume() {
        super.onResume()
        val userInfo = UserSPAdapter.getUserInfo()
        sendRefreshMessage {
            if (userInfo?.phone.toString().isEmpty()) {
                binding.phoneXuiLl.visibility = View.GONE
                // placeholder old number used when no phone is bound yet
                viewModel.oldPhone.value = "11111111111"
                binding.newPhoneCet .isFocusable = true
                binding.newPhoneCet.isFocusableInTouchMode = true
                binding.newPhoneCet.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.newPhoneCet, 3)
            } else {
                binding.oldPhoneCet.isFocusable = true
                binding.oldPhoneCet.isFocusableInTouchMode = true
                binding.oldPhoneCet.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.oldPhoneCet, 3)
                binding.phoneXuiLl.visibility = View.VISIBLE
                // Masks the middle digits, e.g. "13812345678" shows as "138*****5678" and
                // "61234567" as "612*****4567".
                binding.oldPhoneCet.hint =
                    "${getString(R.string.old_mobile_phone_number)}(${userInfo?.phone?.take(3)}*****${
                        userInfo?.phone?.takeLast(4)
                    })"
            }

        }
    }

}
