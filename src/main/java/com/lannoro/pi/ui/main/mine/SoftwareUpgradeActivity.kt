/*
 * Shows the installed version and, when the check button is tapped, asks a web service for the
 * latest version on a new worker thread. UpdateCheckRequest describes that call,
 * UpdateCallbackAdapter turns its result into a string, and UpdateResultCallback compares version
 * codes and, when the server's is higher and a download path is given, shows updateDialog.
 * Confirming the dialog runs startDownBySelf, which downloads the apk with xUtils HttpUtils, shows
 * progress on the check button and then calls EsnFileUtils.installApk. After showing the dialog,
 * the worker thread runs a Looper, and the dialog's dismiss listener quits it.
 */
package com.lannoro.pi.ui.main.mine

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import com.lidroid.xutils.http.callback.RequestCallBack
import http.HttpClient
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.SoftwareUpgradeActivityBinding
import com.lannoro.common.contact.ConstantCommon
import com.lannoro.foundation.util.EsnFileUtils
import com.lannoro.pi.utils.MyUtil
import com.lannoro.foundation.util.net.ResultDataParser
import com.lannoro.vis.utils.EagLog
import app.config.ServerUrls
import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import app.scope.ActivityUtil
import app.scope.showMessage
import app.webservice.ResultCallback
import app.webservice.WebServiceRequest
import java.io.File
import java.util.HashMap

class SoftwareUpgradeActivity : BaseActivity<SoftwareUpgradeActivityBinding>() {

    /**
     * Created on first access through ViewModelProvider, so the same instance is kept for this
     * activity across configuration changes.
     */
    private val _viewModel: SoftwareUpgradeViewModel by lazy {
        ViewModelProvider(this).get(SoftwareUpgradeViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.software_upgrade_activity
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, SoftwareUpgradeActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        binding.tvTitle.text = getString(R.string.sys_update)
        StringBuilder().append("activity enter ==> ")
            .append(SoftwareUpgradeActivity::class.java.name)
        sendRefreshMessage {
            // Shows the version name, while checkUpdate compares the numeric version code.
            binding.tvCurrentVersion.text = MyUtil.getVersionName(ActivityUtil.findActivity(this)!!)
        }
        binding.tvCheckUpdate.setOnClickListener {
            checkUpdate()
        }
    }

    /**
     * 检查应用是否有更新
     */
    private fun checkUpdate() {
        // Passed on as a string and parsed back with toInt in UpdateResultCallback.onSucceed.
        val versionOld = MyUtil.getVersionCode(this@SoftwareUpgradeActivity)
        val netCallback = UpdateResultCallback(versionOld.toString(), this)
        // The request is started off the main thread, and UpdateResultCallback prepares a Looper
        // on the thread that calls it so it can show the dialog there.
        Thread {
            HttpClient.request(UpdateCheckRequest(), UpdateCallbackAdapter(netCallback))
        }.start()
    }

    /**
     * 下载新版本apk文件并安装
     *
     * @param url 新版本apk下载地址
     */
    private fun startDownBySelf(url: String) {
        // Saves to ConstantCommon.ADDRESS_APK; by the xUtils download signature, the two flags
        // turn resuming on and automatic renaming off.
        HttpUtils().download(url, ConstantCommon.ADDRESS_APK, true, false, object : RequestCallBack<File>() {
            override fun onFailure(error: HttpException, message: String) {
                binding.tvCheckUpdate.text = getString(R.string.show_error)
                // Makes the button tappable again after onStart disabled it, so the user can check
                // again.
                binding.tvCheckUpdate.isClickable = true
            }

            @SuppressLint("SetTextI18n")
            override fun onLoading(total: Long, current: Long, finished: Boolean) {
                super.onLoading(total, current, finished)
                // Integer division by 1024 gives whole kilobytes, e.g. current 1536 and total
                // 10240 bytes show as 1K/10K.
                binding.tvCheckUpdate.text = getString(R.string.loading_now) + "：" + (current / 1024).toString() + "K/" + (total / 1024).toString() + "K"
                if (current >= total) {
                    binding.tvCheckUpdate.text = getString(R.string.loading_finish)
                }
            }

            override fun onStart() {
                super.onStart()
                binding.tvCheckUpdate.text = getString(R.string.downloading)
                // Blocks further taps on the button while the download runs; only onFailure turns
                // them back on.
                binding.tvCheckUpdate.isClickable = false
            }

            override fun onSuccess(result: ResponseInfo<File>) {
                // Installs from the directory ADDRESS_APK_DIR with a fixed name argument rather
                // than from the File in result.
                EsnFileUtils.installApk(
                    ActivityUtil.findActivity(this@SoftwareUpgradeActivity),
                    ConstantCommon.ADDRESS_APK_DIR,
                    "LannoroPI"
                )
                binding.tvCheckUpdate.text = getString(R.string.alread_download)
            }
        })
    }

    /**
     * 弹出应用更新提示对话框
     *
     * @param url 新版本apk下载地址
     */
    fun updateDialog(url: String) {
        val alertDialog: Dialog = AlertDialog.Builder(this, 3).setTitle(R.string.remind)
            .setMessage(R.string.find_new_version).setPositiveButton(
                R.string.uddate,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        startDownBySelf(url)
                        // The download continues through its callbacks after the dialog closes,
                        // and closing it also fires the dismiss listener that quits the worker
                        // Looper.
                        dialog!!.dismiss()
                    }
                }).create()
        // The colour is set in the show listener because getButton returns the dialog's buttons
        // only once it has been shown.
        alertDialog.setOnShowListener { dialog ->
            val dialog1 = dialog as AlertDialog
            val positiveButton: Button = dialog1.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLACK)
        }
        // Shown from UpdateResultCallback's worker thread, whose Looper.loop() ends when it closes.
        val looper = Looper.myLooper()
        // The main Looper is never quit; only a Looper prepared on a worker thread is stopped, so
        // Looper.loop() in onSucceed returns.
        alertDialog.setOnDismissListener { if (looper != null && looper != Looper.getMainLooper()) looper.quit() }
        alertDialog.show()
    }

    /**
     * 获取应用更新信息的回调类，
     * 通过不同的逻辑判断确认是否更新
     */
    class UpdateResultCallback(
        val version: String,
        private val activity: SoftwareUpgradeActivity
    ) : ApiCallback {
        /**
         * Failures are only logged; the user sees no message.
         */
        override fun onFailure(e: Int, msg: String) {
            EagLog.i("SoftwareUpgradeActivity", "请求出错：" + e + "    " + msg)
        }

        /**
         * Element 0 of the parsed info is the latest version code and element 1 the download path.
         * For example, installed 12 and server 12 shows new_version; server 13 with path "a.apk"
         * opens the dialog with the base URL plus "a.apk"; server 13 with an empty path shows
         * network_error.
         */
        override fun onSucceed(result: String) {
            val resultLast = ResultDataParser.getAppInfo(result)
            val versionNetNew = resultLast[0].toInt()
            val versionOld = version.toInt()
            // 当前版本号不低于网络最新版本号(resultLast[0])时只作提示，不更新
            if (versionOld >= versionNetNew) {
                showMessage(activity!!.getString(R.string.new_version))
            } else if ("" != resultLast[1]) {
                // Clears the apk directory before a new download is offered.
                EsnFileUtils.deleteFileSafely(File(ConstantCommon.ADDRESS_APK_DIR))
                // 后台线程需要 Looper 才能弹出对话框
                Looper.prepare()
                // The base URL comes from the system property lannoro.server, falling back to the
                // given default.
                activity!!.updateDialog(System.getProperty("lannoro.server", "http://www.downloads.example/") + resultLast[1])
                // Blocks this thread and handles its messages until the dialog's dismiss listener
                // quits the Looper.
                Looper.loop()
            } else {
                showMessage(activity!!.getString(R.string.network_error))
            }
        }
    }

    /**
     * 检查新版本的app的url请求类
     */
    class UpdateCheckRequest : WebServiceRequest {
        override fun getWsdlUrl(): String {
            return "getAppInfo"
        }

        /**
         * The only parameter sent is this app's package name.
         */
        override fun getParams(): Map<String, Any> {
            return HashMap<String, Any>().apply {
                put("packageName", "com.lannoro.pi")
            }
        }

        override fun getMethodName(): String {
            return ServerUrls.vehicleServiceUrl
        }
    }

    /**
     * 方法回调适配类
     */
    class UpdateCallbackAdapter(
        val callback: ApiCallback
    ) : ResultCallback {
        override fun onFailure(e: Int, msg: String) {
            callback.onFailure(e, msg)
        }

        /**
         * Any result object is handed on as its toString() text, which UpdateResultCallback then
         * parses.
         */
        override fun onSucceed(result: Any) {
            callback.onSucceed(result.toString())
        }
    }
}
