/*
 * Screen where the user enters the emailed verification code. It reads the target email and an
 * optional type from the launching intent into the view model. It then collects the view model's
 * code flow with a CodeFlowCollector, which validates each complete code. The job is kept so it
 * can be cancelled when the activity is destroyed.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.MailCodeActivityBinding
import com.xuexiang.xui.utils.StatusBarUtils
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MailCodeActivity : BaseActivity<MailCodeActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, mail: String) {
            // Only the email extra is set here, so the type read in initOnCreate defaults to 0 and
            // the view model's type is left unchanged.
            context.startActivity(Intent(context, MailCodeActivity::class.java).apply {
                putExtra("email", mail)
            })
        }

        @JvmStatic
        fun startWith(context: Context, email: String, type: Int) {
            // SendCodeCallback uses this path with type 6, so the view model's type is
            // overwritten.
            context.startActivity(Intent(context, MailCodeActivity::class.java).apply {
                putExtra("email", email)
                putExtra("type", type)
            })
        }
    }


    internal val _viewModel by lazy { (ViewModelProvider(this))[MailCodeViewModel::class.java] }

    private var codeJob: Job? = null


    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this)
    }

    override fun layoutId() = R.layout.mail_code_activity

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        binding.et.post {
            // Posted so the delayed keyboard request runs after the input view is attached.
            KeyBoardUtils.openKeyboardDelay(binding.et, 200L)
        }
        binding.showCodeLl.setOnClickListener {
            binding.et.requestFocus()
            KeyBoardUtils.openKeyboardDelay(binding.et, 200L)
        }

        val receiptMail = intent.getStringExtra("email") ?: ""
        val type = intent.getIntExtra("type", 0)
        if (receiptMail.isNotEmpty()) {
            binding.receiveMailTv.text = getString(R.string.verification_code_sent) + " " + receiptMail
            _viewModel.email.value = receiptMail
        }
        // A type of 0 means no type was passed, so the view model keeps its own value.
        if (type != 0) _viewModel.type.value = type
        // Every code entered is checked as soon as it is emitted
        codeJob = _viewModel.viewModelScope.launch {
            _viewModel.code.collect(CodeFlowCollector(this@MailCodeActivity))
        }
    }

    override fun onDestroy() {
        // The collector runs in viewModelScope, which can outlive this activity, and it holds a
        // reference to the activity, so it is cancelled here.
        codeJob?.cancel()
        super.onDestroy()
    }



}
