/*
 * Shows the password login page and binds LoginPasswordViewModel to the layout. start() passes a
 * non-empty user name as an extra, and initOnCreate then switches the view model to the password
 * state and fills in the account. The account value is collected for the activity's lifetime and
 * decides whether the area-code row shows. An area code picked in SelectAreaActivity comes back
 * through mLauncher into areaCodeTv.
 */
package com.lannoro.pi.ui.user.login.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityLoginPasswordBinding
import com.lannoro.pi.ui.user.login.code.SelectAreaActivity
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.widget.AgreementDialog
import com.xuexiang.xui.utils.StatusBarUtils
import app.scope.ActivityStack
import app.scope.infoToast
import kotlinx.coroutines.launch

class LoginPasswordActivity : BaseActivity<ActivityLoginPasswordBinding>() {

    /**
     * Created on first use through ViewModelProvider, so the same instance survives configuration
     * changes.
     */
    private val viewModel: LoginPasswordViewModel by lazy {
        ViewModelProvider(this).get(LoginPasswordViewModel::class.java)
    }

    /**
     * mLauncher ：注册启动活动的回调方法
     * 当SelectAreaActivity启动完成后，根据resultCode判断结果
     * 当为RESULT_OK时表示数据有返回，将返回的area_code显示在页面
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any result other than RESULT_OK, such as a back press, leaves the current area code text
        // unchanged; an OK result is read as carrying the "area_code" extra.
        if (it.resultCode == RESULT_OK) {
            val areaCode = it.data!!.getStringExtra("area_code")
            binding.areaCodeTv.text = areaCode
        }
    }

    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "LoginPasswordActivity")
        binding.viewModel = viewModel

        // Present only when start() got a non-empty user name; otherwise the page keeps the view
        // model's default state.
        val userName = intent.getStringExtra(USERNMAE)
        if (userName != null) {
            // A returning account switches the page to the password state.
            viewModel.pageState.value = LoginPasswordViewModel.PAGE_STATE_PASSWORD
            viewModel.account.value = userName
        }

        //地区号确定部分，当输入手机号才会显示出地区号，纯字母账号登出地区号
        binding.areaCodeLl.setOnClickListener {
            SelectAreaActivity.startForResult(this, mLauncher)
        }

        // The row shows only for accounts that parse as a Long: "13800" shows it, while "abc", an
        // empty string, or a digit string longer than a Long can hold throws and hides it.
        lifecycleScope.launch {
            viewModel.account.collect {
                try {
                    it.toLong()
                    binding.areaCodeLl.visibility = View.VISIBLE
                } catch (e: Exception) {
                    binding.areaCodeLl.visibility = View.GONE
                }
            }
        }
        //登录时的同意框添加部分
        val agreementDialog = AgreementDialog(this) { type, view ->
            when (type) {
                // Types 1 and 2 both open UserPrivacyActivity with the type as a string, "1" or
                // "2"; any other type does nothing.
                1 -> {
                    UserPrivacyActivity.start(this,type.toString())
                }
                2 -> {
                    UserPrivacyActivity.start(this,type.toString())
                }
                else -> {}
            }
        }
        // Joins four strings with no separators; the two link strings each appear verbatim inside
        // it and are passed next to it below.
        val fullText = "${getString(R.string.sign_in_to_agree)}${getString(R.string.yingxin_user_agreement)}${
            getString(
                R.string.and
            )
        }${getString(R.string.privacy_policy)}"
        agreementDialog.setLinkText(
            fullText,
            getString(R.string.yingxin_user_agreement),
            getString(R.string.privacy_policy)
        )
        agreementDialog.setLinkColor(R.color.c_user_private_policy,false)
        agreementDialog.attachTo(binding.tvPrivateProlicy)

        // The label and the layout are hidden together when isInternalProduct is true.
        binding.tvOtherLabel.visibility = if (viewModel.isInternalProduct) View.GONE else View.VISIBLE
        binding.layOther.visibility = if (viewModel.isInternalProduct) View.GONE else View.VISIBLE


    }



    override fun layoutId(): Int = R.layout.activity_login_password


    override fun onResume() {
        super.onResume()
    }


    companion object {

        private const val USERNMAE = "USERNMAE"

        @JvmStatic
        fun start(context: Context, userName: String) {
            val intent = Intent(context, LoginPasswordActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers start the page from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // An empty name adds no extra and skips the welcome toast, so initOnCreate leaves the
            // page state alone.
            if ("" != userName) {
                intent.putExtra(USERNMAE, userName)
                infoToast(App.getContext().getString(R.string.welcome_back))
            }
            context.startActivity(intent)
        }

    }



}
