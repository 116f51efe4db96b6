/*
 * Collects a display name for a device whose identifier comes from the launching intent, then
 * hands both to another screen through the bind_device bus event. The bind button checks that the
 * name is non-empty and requests a set of network, storage, install and audio permissions.
 * Whatever the outcome of that request, it builds an AutoDeviceEty from the view model and posts
 * it, then closes. The view model's StateFlows hold the name and identifier that the layout binds
 * to.
 */
package com.lannoro.pi.ui.device.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import app.scope.checkEmptyAndLog
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityDeviceAddBinding
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.vis.entity.AutoDeviceEty
import dev.utils.app.permission.PermissionUtils

class DeviceAddActivity : BaseActivity<ActivityDeviceAddBinding>() {
    private val _viewModel by lazy {
        ViewModelProvider(this).get(DeviceAddViewModel::class.java)
    }

    /**
     * initOnCreate calls requestPermission, which is marked for API 23 and up, so it carries the
     * same annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        intent.extras?.run {
            // Runs only when extras exist; in that case a uniqueIdentifier string must be present,
            // or the !! throws.
            _viewModel.uniqueIdentifier.value = getString("uniqueIdentifier")!!
        }
        binding.btnBindClick.setOnClickListener {
            // A true result ends the click here, so permissions are only requested once the name
            // check passes.
            if (checkEmptyAndLog(
                    _viewModel.name.value,
                    App.getContext().getString(R.string.device_name)
                )
            ) return@setOnClickListener
            requestPermission()
        }
    }

    /**
     * Reads both values from the view model at call time, so edits made while the permission
     * dialog is open are included.
     */
    private fun postBindDevice() {
        val autoDeviceEty = AutoDeviceEty()
        autoDeviceEty.id = _viewModel.uniqueIdentifier.value
        autoDeviceEty.marksName = _viewModel.name.value
        LiveDataBus.with("bind_device").postValue(autoDeviceEty)//发送广播
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermission() {
        PermissionUtils.permission(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
            .callback(object : PermissionUtils.PermissionCallback {
                // A denial also leads to postBindDevice, so both callbacks end in the same bind
                // and finish.
                override fun onDenied(
                    permissionsDeniedForever: List<String?>?,
                    permissionsDenied: List<String?>?,
                    permissionsGranted: List<String?>?
                ) {
                    postBindDevice()
                }

                override fun onGranted() {
                    postBindDevice()
                }
            })
            .request(this)
    }

    override fun layoutId(): Int = R.layout.activity_device_add

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceAddActivity::class.java))
        }
    }
}
