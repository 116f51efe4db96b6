/*
 * Shows and edits the user's nickname and avatar. On creation it wires click handlers, registers
 * with EventBus and collects the view model's avatar flow, loading any non-empty URL into the
 * avatar image. The nickname can come from three places: the nickname screen's result, a
 * "realName" event, or stored user info read on each resume. A new avatar goes from the photo
 * picker through onActivityResult to updateFileImg, which uploads the file and reports back
 * through a Callback.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.mq.interfaces.Callback
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.UserInfoActivityBinding
import com.lannoro.foundation.util.EsnFileUtils
import com.lannoro.pi.utils.EventEntity
import com.lannoro.pi.widget.GlideImageUtils
import app.scope.toastErrorShort
import app.scope.toastInfoShort
import device.cache.MobileUserMgr
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import download.DownloadListener
import com.alibaba.sdk.android.oss.ClientException
import com.winfo.photoselector.PhotoSelector
import java.io.File

class UserInfoActivity : BaseActivity<UserInfoActivityBinding>() {

    private val _viewModel by lazy { ViewModelProvider(this).get(UserInfoViewModel::class.java) }
    /**
     * Registered as a property initialiser, so it exists before the activity starts, as result
     * launchers require. On RESULT_OK it copies the "nick_name" extra into the nickname text; a
     * cancelled result changes nothing.
     */
    private val nickNameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val stringExtra = it.data!!.getStringExtra("nick_name")
                binding.nickNameTv.setText(stringExtra)
            }
        }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.user_info_activity

    override fun initOnCreate(savedInstanceState: Bundle?) {
        _viewModel.run {
            "activity enter ==> " + UserInfoActivity::class.java.name
            // Registering lets eventBusMessage receive events from the default bus, including the
            // "userImg" event this activity posts itself.
            EventBus.getDefault().register(this@UserInfoActivity)
            binding.tvTitle.setText(getString(R.string.personal_information))
            binding.viewModel = this;
            binding.backIv.setOnClickListener {
                finish()
            }
            binding.selectPicLl.setOnClickListener {
                // 22 is the request code checked in onActivityResult
                pickImage(this@UserInfoActivity, 22)
            }
            binding.modifyNicknameLl.setOnClickListener {
                SetNickNameActivity.startForResult(this@UserInfoActivity, nickNameLauncher)
            }
            // The flow starts as an empty string, which is skipped. A state flow drops a value
            // equal to the current one, so setting the same URL again does not reload it through
            // this path.
            lifecycleScope.launch {
                avatar.collect {
                    if (!it.isNullOrEmpty()) {
                        GlideImageUtils.loadImageLogged (binding.avatarIv, it)
                    }
                }
            }

        }
    }

    /**
     * 在主线程中接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(eventEntity: EventEntity) {
        // Only the "realName" key is handled; any other key, such as "userImg", is ignored here.
        when(eventEntity.eventKey){
            "realName" -> binding.nickNameTv.text = eventEntity.eventValue
        }
    }

    /**
     * Runs on every return to the screen, so stored user info replaces what is shown. Null info or
     * empty fields leave the current nickname and avatar unchanged.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = UserSPAdapter.getUserInfo()
        userInfo?.run {
            if (!this.realName.isNullOrEmpty()) {
                binding.nickNameTv.setText(this.realName)
            }
            if (!this.userImg.isNullOrEmpty()) {
                _viewModel.avatar.value = this.userImg
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 22 matches the one passed to pickImage; any other code, or a cancelled
        // pick, does nothing.
        if(requestCode == 22 && resultCode == RESULT_OK) {
            // Returns early when there is no cropped URI or the resolved path has no file, so no
            // upload starts.
            val resultUri = PhotoSelector.getCropImageUri(data!!) ?: return
            val pathFile: String = EsnFileUtils.getPath(this@UserInfoActivity, resultUri)
            if (!File(pathFile).exists()) return
            updateFileImg(pathFile, object : Callback {
                override fun onSucceed(photoUrl: String) {
                    EventBus.getDefault().post(EventEntity("userImg", photoUrl))
                    // Setting the flow makes the collector in initOnCreate load the new URL.
                    _viewModel.avatar.value = photoUrl
                    sendRefreshMessage {
                        GlideImageUtils.loadImageLogged (binding.avatarIv, photoUrl)
                    }
                    getString(R.string.successfully_uploaded_avatar).toastInfoShort()
                }

                override fun onFailure(code: Int, params: String) {
                    getString(R.string.successfully_uploaded_error) .toastErrorShort()
                }

            })
        }
    }

    /**
     * Starts a single-image pick with cropping from this activity, so the result comes back to
     * onActivityResult with the given request code.
     */
    fun pickImage(context: Context, requestCode: Int) {
        PhotoSelector.builder().setSingle(true).setCrop(true).setCropMode(2)
            .setStatusBarColor(ContextCompat.getColor(context, R.color.color_FF3B4B61))
            .setToolBarColor(ContextCompat.getColor(context, R.color.color_FF3B4B61))
            .setBottomBarColor(ContextCompat.getColor(context, R.color.color_FF3B4B61))
            .start(this, requestCode)
    }

    /**
     * Shows the loading indicator and hides it in both outcomes before calling the callback.
     * Progress updates are ignored. An error becomes code -1 with the exception message, or an
     * empty string when that message is null.
     */
    private fun updateFileImg(path: String, callback: Callback) {
        var file = File(path)
        lifecycleScope.launch {
            showLoading()
            MobileUserMgr.getInstance().uploadAvatarAsync(file, object : DownloadListener {
                override fun onProgress(progress: Int) {
                }

                override fun onError(clientExcepion: ClientException) {
                    dismissLoading()
                    callback.onFailure(-1, clientExcepion.message ?: "")
                }

                override fun onSuccess(photoUrl: String) {
                    dismissLoading()
                    callback.onSucceed(photoUrl)
                }
            })
        }
    }
}
