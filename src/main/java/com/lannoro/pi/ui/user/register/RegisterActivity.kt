/*
 * Runs the sign-up screen. It binds the layout to a RegisterViewModel and wires the area-code row
 * to SelectAreaActivity through a result launcher that writes the picked code back. That row is
 * shown only while the account text is numeric. An AgreementDialog attached to the privacy text
 * opens UserPrivacyActivity for link taps, and the other-product views are hidden for internal
 * products.
 */
package com.lannoro.pi.ui.user.register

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
import com.lannoro.pi.databinding.ActivityRegisterBinding
import com.lannoro.pi.ui.user.login.code.SelectAreaActivity
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.widget.AgreementDialog
import com.xuexiang.xui.utils.StatusBarUtils
import kotlinx.coroutines.launch

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    private val viewModel by lazy { ViewModelProvider(this)[RegisterViewModel::class.java] }
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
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
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "RegisterActivity")
        binding.viewModel = viewModel
        // The older pi/user RegisterActivity's views share this layout; this screen does not use them.
        findViewById<View>(R.id.oldRegisterLl).visibility = View.GONE
        binding.areaCodeLl.setOnClickListener { SelectAreaActivity.startForResult(this, mLauncher) }
        lifecycleScope.launch {
            // The area code selector is only shown for numeric accounts
            viewModel.account.collect {
                // For example "13800000000" parses and shows the row, while "user@mail", an empty
                // string or a number past Long.MAX_VALUE throws and hides it; collection stops
                // when the lifecycle scope is cancelled on destroy.
                try {
                    it.toLong()
                    binding.areaCodeLl.visibility = View.VISIBLE
                } catch (e: Exception) {
                    binding.areaCodeLl.visibility = View.GONE
                }
            }
        }

        val agreeDialog = AgreementDialog(this) { i, _ ->
            when (i) {
                // Callback values 1 and 2 are forwarded as the string argument to
                // UserPrivacyActivity; any other value is ignored.
                1, 2 -> {
                    UserPrivacyActivity.start(this,i.toString())
                }
            }
        }
        // The full sentence is built from four strings, and the two titles passed after it are
        // substrings of that sentence.
        agreeDialog.setContent(
            getString(R.string.sign_in_to_agree) +
                    getString(R.string.yingxin_user_agreement) +
                    getString(R.string.and) +
                    getString(R.string.privacy_policy),
            getString(R.string.yingxin_user_agreement),
            getString(R.string.privacy_policy)
        )
        agreeDialog.setLinkColor(R.color.c_user_private_policy, false)
        agreeDialog.attachTo(binding.tvPrivateProlicy)

        // 内部/外部产品展示逻辑
        binding.tvOtherLabel.visibility = if (viewModel.isInternalProduct) View.GONE else View.VISIBLE
        // isInternalProduct is read once here, so both views keep the visibility chosen at
        // creation.
        binding.layOther.visibility = if (viewModel.isInternalProduct) View.GONE else View.VISIBLE
    }

    override fun layoutId(): Int {
        return R.layout.activity_register
    }
}
