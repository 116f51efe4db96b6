/*
 * A screen with one text field that saves either a car's name or the user's nickname. A "deviceId"
 * extra from start selects the car path, which sends the update with CarNameUpdateCallback and
 * closes at once. Without that extra, as when opened from startForResult, the nickname path
 * rejects empty text. It then lets NickNameUpdateCallback return the result and close the screen.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import device.cache.MobileUserMgr
import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ModifyNicknameActivityBinding
import app.device.DeviceApi
import kotlin.jvm.internal.Ref
import app.scope.errorToast

class SetNickNameActivity : BaseActivity<ModifyNicknameActivityBinding>() {

    companion object NickNameActivityFactory {
        @JvmStatic
        fun start(context: Context, name: String, deviceId: String) {
            val intent = Intent(context, SetNickNameActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, SetNickNameActivity::class.java)
            launcher.launch(intent)
        }
    }

    override fun layoutId(): Int = R.layout.modify_nickname_activity

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.nickname)

        val deviceId = intent.getStringExtra("deviceId")
        val name = intent.getStringExtra("name")
        // A prefilled name puts the cursor at its end; for example, "Car" gives selection 3.
        if (name != null && name.isNotEmpty()) {
            binding.nameEt.setText(name)
            binding.nameEt.setSelection(name.length)
        }
        binding.saveNickNameTv.setOnClickListener {
            // The text is read at click time, so whatever is in the field when save is pressed is
            // sent. The car path sends it even when it is empty.
            val customName = binding.nameEt.text.toString()
            // With a device id the car's name is changed, otherwise the user's nickname
            if ("" != deviceId && deviceId != null) {
                DeviceApi.instance.updateDevice(
                    deviceId, 1, customName,
                    CarNameUpdateCallback(this, customName, deviceId)
                )
                // Closes without waiting for the request; the callback keeps this activity for its
                // strings when the reply arrives.
                finish()
            } else {
                // The stored user info is wrapped in a Ref that the callback reads when the reply
                // arrives. It may be null, and the callback then skips saving it.
                val userInfo = Ref.ObjectRef<UserBeanV2>()
                userInfo.element = UserSPAdapter.getUserInfo()
                if (customName.isEmpty()) {
                    val message = getString(R.string.enter_a_nickname)
                    errorToast(message)
                    return@setOnClickListener
                }

                MobileUserMgr.instance.updateUserInfo(
                    customName, 86, "", "",
                    NickNameUpdateCallback(this, customName, userInfo)
                )
                // NickNameUpdateCallback closes this screen once the reply has arrived, after
                // setting the result.
            }
        }
        // Cancel closes without setting a result, so a launcher used through startForResult
        // receives RESULT_CANCELED.
        binding.cancelTv.setOnClickListener {
            finish()
        }
    }
}
