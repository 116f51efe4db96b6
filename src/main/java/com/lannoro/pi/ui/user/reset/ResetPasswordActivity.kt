/*
 * Runs the password-reset screen. It binds the layout to a ResetPasswordViewModel, lets the user
 * pick an area code through SelectAreaActivity, and reacts to two view-model flows. Page-state
 * emissions move focus and the keyboard to the input when the code state arrives, and account
 * emissions show the area-code row only for numeric accounts.
 */
package com.lannoro.pi.ui.user.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.scope.ActivityStack
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityResetPasswordBinding
import com.lannoro.pi.ui.user.login.code.SelectAreaActivity
import dev.utils.app.KeyBoardUtils
import kotlinx.coroutines.launch

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {
    private val viewModel by lazy { ViewModelProvider(this)[ResetPasswordViewModel::class.java] }
    /**
     * Registered at construction, as AndroidX requires; only RESULT_OK copies the area_code extra
     * into the view.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data!!
            binding.areaCodeTv.text = data.getStringExtra("area_code")
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ResetPasswordActivity::class.java))
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_reset_password
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "ResetPasswordActivity")
        binding.viewModel = viewModel
        binding.areaCodeLl.setOnClickListener { SelectAreaActivity.startForResult(this, mLauncher) }
        // collect suspends while its flow keeps emitting, so each flow gets its own coroutine;
        // both end when the lifecycle scope is cancelled.
        lifecycleScope.launch {
            viewModel.pageState.collect {
                // Only the code state moves focus to the input. The posted call runs on a later
                // main-thread pass, after the focus request.
                if (it == ResetPasswordViewModel.PAGE_STATE_CODE) {
                    binding.et.requestFocus()
                    binding.et.post { KeyBoardUtils.openKeyboard(binding.et) }
                }
            }
        }
        lifecycleScope.launch {
            // The area code selector is only shown for numeric accounts
            viewModel.account.collect {
                // "5551234" parses and shows the row; "name@mail" or an empty account throws and
                // hides it.
                try {
                    it.toLong()
                    binding.areaCodeLl.visibility = View.VISIBLE
                } catch (e: Exception) {
                    binding.areaCodeLl.visibility = View.GONE
                }
            }
        }
    }
}
