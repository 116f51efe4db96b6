/*
 * Sets up the login screen. It records itself in ActivityStack and may start ProtocolActivity2
 * when no agreement acceptance is stored. It builds the agreement text on tvPrivateProlicy and
 * hides tvOtherLabel and layOther when isInternalProduct is true. Area-code selection goes through
 * SelectAreaActivity with a result launcher, and its callback writes the returned code into
 * areaCodeTv.
 */
package com.lannoro.pi.ui.user.login.code

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.scope.ActivityStack
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityLoginCodeBinding
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.utils.UserSpUtil
import com.lannoro.pi.widget.AgreementDialog
import com.lannoro.vis.utils.EagLog
import com.xuexiang.xui.utils.StatusBarUtils
import dev.DevUtils

/**
 * 登录页
 */

class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding>() {
    /**
     * Holds the same string as IS_LOGOUT, so it reads the extra that start() writes.
     */
    private val logoutExtraKey = "is_logout"

    private val viewModel by lazy { ViewModelProvider(this).get(LoginCodeViewModel::class.java) }

    companion object {
        const val IS_LOGOUT = "is_logout"

        @JvmStatic
        fun start(activity: Activity, isLogout: Boolean = false) {
            val intent = Intent(activity, LoginCodeActivity::class.java)
            intent.putExtra(IS_LOGOUT, isLogout)
            activity.startActivity(intent)
        }
    }
    override fun layoutId(): Int {
        return R.layout.activity_login_code
    }

    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "LoginCodeActivity")
        binding.viewModel = viewModel
        EagLog.e("Qttx_Activity","activity enter ==> ${LoginCodeActivity::class.java.name}")
        binding.areaCodeLl.setOnClickListener {
            // The launcher is passed along so that the selection result returns to the callback on
            // mLauncher.
            SelectAreaActivity.startForResult(this, mLauncher)
        }

        // The agreement check is skipped only when the screen was opened with isLogout true.
        // Otherwise, if UserSpUtil reports no acceptance, ProtocolActivity2 is started from
        // whichever activity DevUtils reports as topmost.
        if(!intent.getBooleanExtra(logoutExtraKey, false)){
            //先确认用户有没有勾选过同意隐私协议
            if(!UserSpUtil.isAgreementProtocols()) {
                ProtocolActivity2.start(DevUtils.getTopActivity())
            }
        }

        // The callback's first argument picks the case: 1 and 2 both open UserPrivacyActivity with
        // that number as the string "1" or "2", and any other value is ignored.
        val agreementDialog = AgreementDialog(this) { text, _ ->
            when(text){
                1-> //点击了用户协议
                    UserPrivacyActivity.start(this,text.toString())
                2-> //点击了隐私协议
                    UserPrivacyActivity.start(this,text.toString())
                else ->{}
            }
        }
        // The first argument joins four strings; the next two repeat the agreement and policy
        // strings contained in it.
        agreementDialog.setAgreementText(
            getString(R.string.sign_in_to_agree)+  getString(R.string.yingxin_user_agreement)+ getString(R.string.and)+getString(R.string.privacy_policy),
            getString(R.string.yingxin_user_agreement), getString(R.string.privacy_policy)
        )
        //点击协议文字的高亮颜色设置
        agreementDialog.setLinkColor(R.color.c_user_private_policy,false)
        agreementDialog.bindTo(binding.tvPrivateProlicy)

        // isInternalProduct hides both views together; otherwise both are shown.
        binding.tvOtherLabel.visibility = if(viewModel.isInternalProduct) View.GONE else View.VISIBLE
        binding.layOther.visibility = if(viewModel.isInternalProduct) View.GONE else View.VISIBLE
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed and before it starts, as the result API requires.
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // Any result other than RESULT_OK leaves the label unchanged.
            if(it.resultCode == RESULT_OK){
                val areaCode = it.data!!.getStringExtra("area_code")
                binding.areaCodeTv.text = areaCode
            }
        }

}
