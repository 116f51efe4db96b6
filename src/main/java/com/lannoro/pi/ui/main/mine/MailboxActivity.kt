/*
 * Screen for binding or changing the account email. Whenever the new-email field changes, the
 * send-code button is enabled and recoloured according to isEmail. On each resume, the stored user
 * info decides the layout: with no saved email, the old-email section is hidden and the new field
 * gets focus. Otherwise the old field gets focus and a masked hint of the saved address. The
 * actual send is handled by MailboxViewModel.getCodeClick.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.MailboxActivityBinding
import java.util.regex.Pattern

class MailboxActivity : BaseActivity<MailboxActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MailboxActivity::class.java))
        }
    }

    private val viewModel by lazy { (ViewModelProvider(this))[MailboxViewModel::class.java] }

    override fun layoutId() = R.layout.mailbox_activity


    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.tvTitle.text=getString(R.string.email)
        addListener()
    }

    private fun addListener() {
        binding.newMailCet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val newMailStr = s.toString()
                if (newMailStr.isNotEmpty()) {
                    binding.sendMailCodeTv.isEnabled = isEmail(newMailStr)
                    if (isEmail(newMailStr)) {
                        binding.sendMailCodeTv.setTextColor(Color.parseColor("#FF2C2939"))
                    } else {
                        binding.sendMailCodeTv.setTextColor(Color.parseColor("#80FFFFFF"))
                    }
                } else {
                    binding.sendMailCodeTv.isEnabled = false
                    binding.sendMailCodeTv.setTextColor(Color.parseColor("#80FFFFFF"))
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // User info is read before the block runs; if it or its email is null, the email becomes
        // empty and the no-email branch is taken.
        val userInfo = UserSPAdapter.getUserInfo()
        sendRefreshMessage {
            val email = userInfo?.email?.toString() ?: ""
            // No saved email means the user is adding one, so only the new-email field is shown
            // and focused.
            if (email.isEmpty() || email.length == 0) {
                binding.emailXuiLl.visibility = View.GONE
                binding.newMailCet.isFocusable = true
                binding.newMailCet.isFocusableInTouchMode = true
                binding.newMailCet.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first because the input method shows only for a focused view.
                imm.showSoftInput(binding.newMailCet, InputMethodManager.SHOW_IMPLICIT or InputMethodManager.SHOW_FORCED)
            } else {
                binding.oldMailCet.isFocusable = true
                binding.oldMailCet.isFocusableInTouchMode = true
                binding.oldMailCet.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.oldMailCet, InputMethodManager.SHOW_IMPLICIT or InputMethodManager.SHOW_FORCED)
                binding.emailXuiLl.visibility = View.VISIBLE
                // Hint shows the stored address masked: first three characters, then the part from '@'
                val oldEmailS = getString(R.string.old_email_address)
                val prefix = email.substring(0, 3)
                val suffix = email.substring(email.indexOf("@"), email.length)
                binding.oldMailCet.setHint("$oldEmailS($prefix***$suffix)")
            }
        }
    }

    fun isEmail(email: String?): Boolean {
        val pattern = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }
}
