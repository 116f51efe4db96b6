/*
 * Starts and stops screen projection to a device that is reached over the local network. On create
 * it registers a ScreenProjector callback, checks whether EagVisHolder already holds an auto
 * device, builds the controls, and subscribes to EventBus ConnectionEvent updates, which rebuild
 * the controls unless projection is running. Starting sends an "open_projection_screen" command
 * through ClientUtils; when that request reports ENDING, it waits 200 ms and connects
 * ProjectionManager to the stored ip. isRecording is set only by the ScreenProjector callback, and
 * it decides whether back and close show a prompt and send "close_projection_screen", and whether
 * onDestroy disconnects.
 */
package com.lannoro.pi.ui.car.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.mobile.ConnectionEvent
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityProjectScreenBinding
import com.lannoro.pi.model.NormalDialogModel
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.vis.common.EagvisEnum
import com.lannoro.vis.common.IRequestProgress
import com.lannoro.vis.phone.ClientUtils
import com.lannoro.vis.entity.MessageHeaderEntity
import holder.EagVisHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.DefaultBooleanListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import projection.ScreenProjector
import screencast.ProjectionManager
import app.scope.showToast

class ProjectionScreenActivity : BaseActivity<ActivityProjectScreenBinding>() {

    /**
     * Set from the auto device's wlanIp in initViewAttrs; the start path connects with ip!!, so it
     * must be non-null by then.
     */
    var ip: String? = null

    /**
     * True when an auto device was found on create, then overwritten by each ConnectionEvent.
     */
    private var isConnectLocalNetWork = false

    /**
     * Mirrors the projection state reported through onToggle via connectionChanged.
     */
    private var isRecording = false

    /**
     * Set before sending the close command so that the resulting disconnect callback does not show
     * the disconnect toast.
     */
    private var isYourSelfCloseScreen = false

    override fun layoutId(): Int {
        return R.layout.activity_project_screen
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ProjectionScreenActivity::class.java)
            )
        }
    }


    override fun initOnCreate(savedInstanceState: Bundle?) {
        ScreenProjector.apply {
            init(this@ProjectionScreenActivity, object : DefaultBooleanListener() {
                override fun onToggle(newState: Boolean) {
                    super.onToggle(newState)
                    connectionChanged(newState)
                }
                // Only a true state is handled: hideLoading runs, then the label is overwritten
                // with the start text.
                override fun applyToggle(newState: Boolean) {
                    super.applyToggle(newState)
                    if(newState){
                        hideLoading()
                        binding.relayBtn.isEnabled = true
                        binding.ivConLoading.visibility = View.GONE
                        binding.btnStartScreen.visibility = View.VISIBLE
                        binding.btnStartScreen.text = getString(R.string.app_projection_start_action)
                    }
                }
            })
        }
        // If anything here throws, it is only printed: the flag keeps its prior value (false if
        // the lookup failed) and the click listeners may never be attached.
        try {
            //初始化本地连接状态
            isConnectLocalNetWork = EagVisHolder.instance != null
                    && EagVisHolder.instance.autoDevice() != null
            initViewAttrs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化视图
     */
    private fun initViewAttrs() {
        // With a device, the ip text replaces the IP input area; without one, only the IP area
        // shows and ip keeps whatever value it had.
        if (isConnectLocalNetWork) {
            val auto = EagVisHolder.instance.autoDevice()
            this.ip = auto.wlanIp
            binding.tvConTip.visibility = View.VISIBLE
            binding.tvConnectIpInfo.visibility = View.VISIBLE
            binding.layIPInfo.visibility = View.GONE
            // Builds the mode label plus "wifi-hot", a line break, then the ip label plus the
            // address.
            binding.tvConnectIpInfo.text = getString(R.string.app_projection_con_mode) + "wifi-hot\n" +
                    getString(R.string.app_projection_con_ip) + auto.wlanIp
        } else {
            binding.tvConnectIpInfo.visibility = View.GONE
            binding.tvConTip.visibility = View.GONE
            binding.layIPInfo.visibility = View.VISIBLE
        }
        // Runs on every rebuild, including each ConnectionEvent, replacing the previous listeners.
        binding.ivBackToPre.setOnClickListener {
            if (this.isRecording) {
                this.showTipDialog()
            } else {
                this.finish()
            }
        }
        // One button toggles: while recording it closes and finishes, otherwise it needs a local
        // connection and a known ip before starting.
        binding.relayBtn.setOnClickListener {
            if (isRecording) {
                this.isYourSelfCloseScreen = true
                sendCmd(false)
                finish()
            } else {

                if (!isConnectLocalNetWork) {
                    showToast(getString(R.string.app_projection_diff_wifi_tip))
                    return@setOnClickListener
                }
                if (this.ip != null) {
                    sendCmd()
                } else {
                    showToast(getString(R.string.app_projection_con_no_ip))
                }
            }
        }
        // Restores the idle button look on each rebuild.
        binding.ivConLoading.visibility = View.GONE
        binding.btnStartScreen.visibility = View.VISIBLE
    }


    /**
     * 通信连接变更通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun communicationConnectStatusEvent(connectStatus: ConnectionEvent) {
        // Events are ignored while projecting so that a rebuild cannot reset ip or the controls
        // mid-session.
        if (this.isRecording) {
            return
        }
        this.isConnectLocalNetWork = connectStatus.connected
        initViewAttrs()
    }


    /**
     * Disables the button and swaps it for a spinner, which turns about its own center once every
     * 2000 ms without end (repeatCount -1).
     */
    private fun loading() {
        binding.relayBtn.isEnabled = false
        binding.ivConLoading.visibility = View.VISIBLE
        binding.btnStartScreen.visibility = View.GONE
        val ivConLoading = binding.ivConLoading
        val animation: Animation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.repeatCount = -1
        animation.interpolator = LinearInterpolator()
        animation.duration = 2000
        ivConLoading.animation = animation
        ivConLoading.startAnimation(ivConLoading.animation)
    }


    /**
     * 连接结果通知
     */
    private fun connectionChanged(isRecording: Boolean) {
        // True shows the end label through hideLoading; false restores the start label and shows a
        // toast unless the user closed the projection.
        this.isRecording = isRecording
        if (this.isRecording) {
            hideLoading()
        } else {
            binding.relayBtn.isEnabled = true
            binding.ivConLoading.visibility = View.GONE
            binding.btnStartScreen.visibility = View.VISIBLE
            binding.btnStartScreen.text = getString(R.string.app_projection_start_action)
            if (!isYourSelfCloseScreen)
                showToast(getString(R.string.app_projection_discon_tip))
        }
    }

    /**
     * Clears the spinner animation and re-enables the button with the end label, because
     * projection is now running.
     */
    private fun hideLoading(){
        binding.ivConLoading.clearAnimation()
        binding.relayBtn.isEnabled = true
        binding.ivConLoading.visibility = View.GONE
        binding.btnStartScreen.visibility = View.VISIBLE
        binding.btnStartScreen.text = getString(R.string.app_projection_end_action)
    }

    /**
     * Defaults to start. Only start shows the spinner, since every stop call is followed at once
     * by finish().
     */
    private fun sendCmd(isStart: Boolean = true) {
        if (isStart) {
            this.loading()
        }
        val entity = MessageHeaderEntity()
        entity.messageBodyType = EagvisEnum.MessageBodyType.JSON
        entity.executorType = EagvisEnum.ExecutorType.NONE
        entity.commandText = if (isStart) "open_projection_screen" else "close_projection_screen"
        ClientUtils.getInstance().requestEagvis(
            entity,
            object : IRequestProgress {
                // The callback may report several progress flags; only ENDING acts, and only for a
                // start command.
                override fun requestProgress(flag: EagvisEnum.RequestProgress, jsonString: String) {
                    ELogUtils.i(
                        ELogUtils.TAG(this),
                        "发送结果：flag:${flag.name} ; $jsonString"
                    )
                    if (flag == EagvisEnum.RequestProgress.ENDING) {
                        if (isStart)
                            // Runs in lifecycleScope, so destroying the activity during the delay
                            // cancels the connect.
                            lifecycleScope.launch {
                                delay(200L)

                                ProjectionManager.connect(this@ProjectionScreenActivity.ip!!, 1000)
                            }
                    }
                }
            }
        )
    }


    /**
     * Disconnects only while recording; errors are printed so that unregistering and
     * super.onDestroy still run.
     */
    override fun onDestroy() {
        try {
            if (isRecording) {
                ProjectionManager.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Back shows the confirm dialog while recording and otherwise calls onBackPressed directly;
     * super is never called and every key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.isRecording) {
                this.showTipDialog()
            } else {
                this.onBackPressed()
            }
        }
        return false
    }

    /**
     * Confirming marks the close as user-made, sends the close command and finishes without
     * waiting for the command's result.
     */
    private fun showTipDialog() {
        NormalDialogModel(
            this, NormalDialogModel.Companion.ConfigBean(
                title = getString(R.string.app_dialog_title_common),
                message = getString(R.string.app_projection_coning_tip),
                cancelBtnText = getString(R.string.cancel),
                confirmBtnText = getString(R.string.ensure_short),
                submit = {
                    isYourSelfCloseScreen = true
                    this@ProjectionScreenActivity.sendCmd(false)
                    finish()
                }
            )
        ).show()
    }
}
