/*
 * Dialog showing one bound car, whose AutoDeviceEty must be set through setAutoDeviceEty before
 * the view is built. convertView finds the views, wires the back, rename, share and unbind rows to
 * onClick, and updates the car name at start and whenever LiveDataBus posts
 * update_car_name_success. Name updates are queued through esnHandler, so they run on a later pass
 * of the looper, not inline. Unbinding asks for confirmation, then calls DeviceApi.deleteDevice
 * with an UnbindCallback that reads this fragment's activity and device.
 */
package com.lannoro.pi.ui.main.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.device.DeviceApi
import com.lannoro.pi.R
import com.lannoro.pi.model.NormalDialogModel
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.ui.fragment.EagFragment
import com.lannoro.vis.entity.AutoDeviceEty
import device.cache.CarDeviceCache

class MyBindCarFragment : BaseDialogFragment() {
    companion object {
        fun create(): MyBindCarFragment {
            return MyBindCarFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var backIv: AppCompatImageView? = null

    private var ivQrCode: AppCompatImageView? = null
    private var modifyNickLl: LinearLayoutCompat? = null
    private var removeBindLl: LinearLayoutCompat? = null
    private var shareLl: LinearLayoutCompat? = null

    private var carNameTV: TextView? = null

    private var layShareView: LinearLayout? = null

    @JvmField
    var autoDeviceEty: AutoDeviceEty? = null

    /**
     * Handler() binds to the looper of the thread that creates the fragment. Each message's obj is
     * cast to FragmentRefreshCallback and run, so every message must carry a non-null callback.
     */
    @SuppressLint("HandlerLeak")
    private val esnHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val callback = msg.obj as EagFragment.FragmentRefreshCallback
            callback.onRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_bind_car_fragment
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialogFragment) {
        backIv = holder.findView<View>(R.id.backIv) as AppCompatImageView?
        ivQrCode = holder.findView<View>(R.id.ivQrCode) as AppCompatImageView?
        modifyNickLl = holder.findView<View>(R.id.modify_nick_ll) as LinearLayoutCompat?
        removeBindLl = holder.findView<View>(R.id.remove_bind_ll) as LinearLayoutCompat?
        shareLl = holder.findView<View>(R.id.share_ll) as LinearLayoutCompat?

        carNameTV = holder.findView<View>(R.id.tv_car_name) as TextView?
        layShareView = holder.findView<View>(R.id.layShareView) as LinearLayout?

        sendRefreshMessage {
            // The name is resolved by CarDeviceCache when the message is handled, using whatever
            // autoDeviceEty holds at that moment.
            carNameTV?.setText(
                CarDeviceCache.getInstance().resolveDeviceName(autoDeviceEty)
            )
        }

        // These !! calls require the ids to exist in my_bind_car_fragment, or convertView throws.
        backIv!!.setOnClickListener(this)

        modifyNickLl!!.setOnClickListener(this)
        removeBindLl!!.setOnClickListener(this)
        shareLl!!.setOnClickListener(this)

        layShareView?.visibility = View.VISIBLE

        // Observed with this fragment as lifecycle owner, so names posted under this key reach the
        // title only while the fragment is active.
        LiveDataBus.with("update_car_name_success", String::class.java).observe(this) {
            sendRefreshMessage {
                carNameTV?.setText(it)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.backIv -> {
                dismiss()
            }

            R.id.modify_nick_ll -> {
                // Rename opens only for a non-null, non-empty device id, and the currently
                // resolved name is passed along with it.
                if ("" != autoDeviceEty!!.id && autoDeviceEty!!.id != null) {
                    SetNickNameActivity.start(
                        requireActivity(),
                        CarDeviceCache.getInstance().resolveDeviceName(autoDeviceEty),
                        autoDeviceEty!!.id
                    )
                }
            }

            R.id.share_ll -> {
                val mineDialogFragment = MineShareFragment.newInstance()
                mineDialogFragment.show(requireActivity().supportFragmentManager, "")
                dismiss()
            }

            R.id.remove_bind_ll -> {
                NormalDialogModel(
                    requireActivity(),
                    NormalDialogModel.Companion.ConfigBean(
                        getString(R.string.confirm_unbinding),
                        getString(
                            R.string.confirm_unbinding
                        ) + "  " + CarDeviceCache.getInstance()
                            .resolveDeviceName(autoDeviceEty) + "  " + getString(R.string.equipment)
                    ) {
                        // The dialog is dismissed at once, but UnbindCallback still holds this
                        // fragment and reads its autoDeviceEty and activity when the result
                        // arrives.
                        DeviceApi.getInstance()
                            .deleteDevice(autoDeviceEty!!.id, 1, UnbindCallback(this))
                        dismiss()
                    }
                ).show()
            }
        }
    }

    /**
     * Message.obtain takes a pooled message; the callback travels as obj and is run later by
     * esnHandler.
     */
    fun sendRefreshMessage(callback: EagFragment.FragmentRefreshCallback?) {
        val msg = Message.obtain()
        msg.obj = callback
        esnHandler.sendMessage(msg)
    }

    fun setAutoDeviceEty(autoDevice: AutoDeviceEty) {
        autoDeviceEty = autoDevice
    }
}
