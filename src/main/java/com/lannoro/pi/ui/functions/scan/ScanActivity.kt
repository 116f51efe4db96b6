/*
 * Runs a QR/barcode scanner screen on top of XQRCode's capture activity, with back, flash and
 * pick-from-album controls that are wired up once the camera is ready. Live scans arrive through
 * handleAnalyzeSuccess, and album images are decoded with XQRCode.analyzeQRCode; both paths end in
 * onSuccess, which sorts the text by content and then finishes the activity. Text containing
 * "we.qq.com" is split, and its second part is checked with DeviceApi.isBind, whose success opens
 * DeviceAddActivity. The only shared state is the flash flag, which is read at construction and
 * flipped on each tap. Callers enter through start, so the camera permission is requested first.
 */
package com.lannoro.pi.ui.functions.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import api.ApiCallback
import com.lannoro.pi.R
import com.lannoro.pi.ui.device.add.DeviceAddActivity
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.MediaUtil
import com.luck.picture.lib.entity.LocalMedia
import com.xuexiang.xqrcode.XQRCode
import com.xuexiang.xqrcode.ui.CaptureActivity
import dev.utils.app.permission.PermissionUtils
import app.device.DeviceApi
import org.json.JSONObject
import app.scope.showToast
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils

class ScanActivity : CaptureActivity() {
    //闪光灯开关
    private var mIsOpen: Boolean

    init {
        //当前是否开启闪光灯
        mIsOpen = try {
            XQRCode.isFlashLightOpen()
        } catch (e: Exception) {
            false
        }
    }

    override fun getCaptureLayoutId(): Int {
        return R.layout.activity_scan
    }

    //CaptureActivity cameraInitSuccess 相机视图初始化成功之后
    //绑定相关事件
    override fun onCameraInitSuccess() {

        // Kept as a named reference because inside the anonymous listeners below, this refers to
        // the listener object.
        val mActivity = this
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        //闪光灯事件
        findViewById<LinearLayoutCompat>(R.id.ll_flash).setOnClickListener {
            switchFlashLight()
        }
        //相册识别事件
        findViewById<LinearLayoutCompat>(R.id.ll_album).setOnClickListener {
            // Only the first selected item is decoded, so any further images are ignored.
            MediaUtil.pickImage(mActivity, 1, false) { selector ->
                selector?.forResult(object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>?) {
                        // 解析二维码/条码
                        if (result == null) return
                        if (result.isEmpty()) return
                        // A decoded album image goes into the same onSuccess as a live scan, so
                        // both sources are handled the same way, including the final finish().
                        XQRCode.analyzeQRCode(result[0].path, object : QRCodeAnalyzeUtils.AnalyzeCallback {
                            override fun onAnalyzeSuccess(result: Bitmap?, text: String?) {
                                mActivity.onSuccess(text)
                            }

                            override fun onAnalyzeFailed() {
                                showToast(getString(R.string.parsing_failed))
                            }

                        })
                    }
                    override fun onCancel() {}
                });
            }

        }

    }

    override fun handleAnalyzeSuccess(bitmap: Bitmap?, text: String?) {
        onSuccess(text)

    }



    /**
     * A null result skips parsing but still reaches finish(), so the screen closes on every call.
     * Exceptions raised while parsing, such as text that is not valid JSON in the EAGVIS branch or
     * a missing key, are logged and swallowed.
     */
    private fun onSuccess(result: String?){
        try {
            result?.let {
                ELogUtils.i(ELogUtils.TAG(this), " -------- 扫码绑定车辆 ---------" )
                ELogUtils.i(ELogUtils.TAG(this), "  扫码信息: $it" )
                // Matching is case-sensitive. Text containing EAGVIS must be a JSON object with a
                // string EAGVIS field.
                if (result.indexOf("EAGVIS", 0, false) != -1) {
                    val resultObject = JSONObject(result)
                    val state = resultObject.getString("EAGVIS")
                    if ("login" == state) {
                        val account = resultObject.getString("device")
                    }
                } else if (result.indexOf("we.qq.com", 0, false) != -1) {
                    // Everything after the first '#' is kept. When there is no '#', indexOf gives
                    // -1, so the whole text is used. For example, "x/we.qq.com/y#abc|123" gives
                    // "abc|123".
                    val scanResult = result.substring(result.indexOf("#", 0, false) + 1)
                    if (scanResult.indexOf("|", 0, false) == -1) {//没有 两个核心参数
                        showToast(getString(R.string.parsing_failed)) //解析失败
                        ELogUtils.i(ELogUtils.TAG(this), "  扫码解析失败 " )
                        return
                    }
                    // The split is on the first '|': "abc|123" gives "abc" and "123", and "a|b|c"
                    // gives "a" and "b|c".
                    val appkey = scanResult.substring(0, scanResult.indexOf("|", 0, false))
                    val uniqueIdentifier = scanResult.substring(scanResult.indexOf("|", 0, false) + 1)
                    //去判断是否被绑定，去绑定车辆界面
                    ELogUtils.i(ELogUtils.TAG(this), "  车辆ID: $uniqueIdentifier" )
                    getIsBind(uniqueIdentifier)
                }else{
                    showToast(getString(R.string.not_yet_processed)) //解析失败 -
                    ELogUtils.i(ELogUtils.TAG(this), "  扫码解析失败: 尚未处理" )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ELogUtils.i(ELogUtils.TAG(this), "  扫码异常: ${e.message}")
        }
        finish()
    }




    private fun getIsBind(uniqueIdentifier: String) {

        // Only success opens DeviceAddActivity, passing the scanned identifier as the
        // uniqueIdentifier extra.
        DeviceApi.getInstance().isBind(uniqueIdentifier,object : ApiCallback {

            override fun onSucceed(params: String) {
                val intent = Intent(this@ScanActivity, DeviceAddActivity::class.java)
                intent.putExtra("uniqueIdentifier", uniqueIdentifier)
                this@ScanActivity.startActivity(intent)
                ELogUtils.i(ELogUtils.TAG(this), """  车辆ID: $uniqueIdentifier 没有绑定 跳转绑定页面""")
            }

            override fun onFailure(errorCode: Int, message: String) {
                // Only codes 8004 and 8025 produce a toast and an error log; any other code shows
                // nothing.
                when (errorCode) {
                    8004 -> {

                        showToast(getString(R.string.account_error))
                        ELogUtils.e(ELogUtils.TAG(this), "errorCode: $errorCode ; 车辆ID: $uniqueIdentifier 账号不存在或已失效 ")
                    }
                    8025 -> {
                        showToast(getString(R.string.device_bound_owner))
                        ELogUtils.e(ELogUtils.TAG(this), "errorCode: $errorCode ; 车辆ID: $uniqueIdentifier 已被绑定 ")
                    }
                }
            }
        } )
    }



    private fun switchFlashLight() {
        mIsOpen = !mIsOpen
        try {
            XQRCode.switchFlashLight(mIsOpen)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            //Android Runtime Exception
            showToast(getString(R.string.device_not_support_flash)) //设备不支持此功能
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            //申请摄像头权限，授予后打开扫码页面
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.PermissionCallback {
                    // The scanner opens only after CAMERA is granted; on denial the empty onDenied
                    // leaves the caller where it was.
                    override fun onGranted() {
                        val intent = Intent(activity, ScanActivity::class.java)
                        activity.startActivity(intent)
                    }
                    override fun onDenied(grantedList: List<String?>?, deniedList: List<String?>?, noAskList: List<String?>?) {}
                }).request(activity)
        }
    }
}
