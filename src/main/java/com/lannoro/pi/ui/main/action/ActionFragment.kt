/*
 * Hosts a pull-to-refresh WebView that loads one server page, gives that page a JavaScript bridge,
 * and answers the page's file-upload requests with a camera-or-album picker. initOnActivityCreated
 * wires the views, applies the settings and clients, syncs request headers, installs the refresh
 * handler, loads the page and adds the bridge. When the page asks for a file, the chrome client
 * calls one of the openFileChooser callbacks; the callback that arrives is stored and a
 * three-button dialog is shown. A choice runs a permission check and then starts the camera or the
 * gallery with startActivityForResult, and onActivityResult hands the Uri to the stored callback
 * and clears it. The pending callbacks and photoUri are the state shared across these steps.
 */
package com.lannoro.pi.ui.main.action

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.FileProvider

import app.scope.infoToast
import app.webservice.WebServiceClient

import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.bean.UserBean
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.FragmentActionBinding
import com.lannoro.pi.ui.main.pullrefreshwebview.widget.PtrClassicFrameLayout
import com.lannoro.pi.ui.main.pullrefreshwebview.widget.PtrFrameLayout
import com.lannoro.pi.utils.CommonUtils
import com.lannoro.pi.utils.CookieUtils
import com.lannoro.pi.utils.FileUtil
import com.lannoro.pi.utils.JsJavaBridge
import com.lannoro.pi.utils.MyWebChromeClient
import com.lannoro.pi.utils.permission.PermissionCallback
import com.lannoro.pi.utils.permission.PermissionDialogUtil
import com.lannoro.pi.utils.permission.PermissionSystemSettingCallback
import com.lannoro.pi.utils.permission.PermissionUtil
import com.lannoro.pi.widget.FileChooserCallback
import com.lannoro.pi.widget.PromptButton
import com.lannoro.pi.widget.PromptButtonListener
import com.lannoro.pi.widget.PromptDialog

import ptr.PtrHandler
import ptr.PtrHandlerUtil

import app.session.SessionInfo
import session.WebRequestHelper

import java.io.File
import java.util.ArrayList

/**
 * Acts as the file chooser target for the chrome client and as the result receiver for the
 * JavaScript bridge; most bridge callbacks here have empty bodies.
 */
class ActionFragment : BaseFragment<FragmentActionBinding>(), FileChooserCallback, JsJavaBridge.H5result {

    private var mPtrFrame: PtrClassicFrameLayout? = null
    private var mWebView: WebView? = null
    private var web_bar: ProgressBar? = null
    private var webSettings: WebSettings? = null

    private var mSourceIntent: Intent? = null
    /**
     * Single-Uri callback used by the older file chooser path; at most one of this and
     * filePathCallback is expected to be waiting at a time.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Array callback used by the onShowFileChooser path; it is answered once and then set to null
     * so a later result cannot be delivered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Where the camera was told to write its photo; onActivityResult falls back to it because the
     * returned intent often carries no data when EXTRA_OUTPUT is set.
     */
    private var photoUri: Uri? = null

    private var promptDialog: PromptDialog? = null

    /**
     * Both request codes go through the same branch of onActivityResult; they only tell the two
     * launches apart.
     */
    private val REQUEST_CODE_PICK_IMAGE = 0x1111
    private val REQUEST_CODE_TAKE_CAMERA = 0x2222

    /**
     * Button ids that the showOptions listener switches on.
     */
    private val CAMERA_ID = 1
    private val ALBUM_ID = 2
    private val CANCEL_ID = 3
    /**
     * The host and port of this address decide, in shouldOverrideUrlLoading, which links stay
     * inside the WebView; the query parameter is appended to either the system property or the
     * default.
     */
    private val url = System.getProperty("lannoro.server", "http://sns.vendor.example/") + "?app=YOUR_APP_ID"

    /**
     * Three callbacks lead to gotoCamera: onFinish with permission granted, success in the system
     * settings dialog, and onGuarantee with isGetAuth true; onClose and a failed settings request
     * cancel the pending upload.
     */
    private fun cameraPermissionCheck(){
        PermissionUtil.create(requireActivity()).checkCameraePermission(object : PermissionCallback {
            override fun onClose() {
                cancelOperation()
            }

            override fun onFinish(isAllow: Boolean) {
                if (isAllow){
                    gotoCamera()
                }
            }
            override fun onDeny(permission: String?, position: Int) {
                PermissionDialogUtil.create(requireActivity()).startSystemPermissionSetting(getString(R.string.permission_apply), getString(R.string.open_camera_permission_tip), Manifest.permission.CAMERA, object : PermissionSystemSettingCallback{
                    override fun onFail() {
                        cancelOperation()
                        getString(R.string.not_get_permission).infoToast()
                    }

                    override fun onSuccess() {
                        gotoCamera()
                    }
                })
            }
            override fun onGuarantee(permission: String?, position: Int, isGetAuth: Boolean) {
                "onGuarantee onGuarantee lastOne:$isGetAuth"
                if (isGetAuth) {
                    gotoCamera()
                }
            }
        })
    }

    /**
     * Passing null to onReceiveValue tells the page that no file was chosen; clearing the field
     * afterwards keeps the same callback from being answered twice.
     */
    private fun cancelOperation(){
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
        }
        if (mUploadMessage != null) {
            mUploadMessage!!.onReceiveValue(null)
            mUploadMessage = null
        }
    }

    /**
     * Creates an empty .jpg for the camera to fill and records its Uri in photoUri before the
     * camera starts, so onActivityResult can find the photo.
     */
    private fun gotoCamera(){
        val fileName: String = "${CommonUtils.getPhotoFileName()}.jpg"
        val f = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, fileName)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.flags =
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            photoUri = FileProvider.getUriForFile(requireActivity(), App.instance().packageName + ".fileprovider", f)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        } else {
            photoUri = Uri.fromFile(f)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.photograph)),
                REQUEST_CODE_TAKE_CAMERA
        )
    }

    /**
     * Opens the system picker over external images; the chosen image comes back as the result
     * intent's data.
     */
    private fun gotoPhoto(){
        val i = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(
                Intent.createChooser(
                        i,
                        getString(R.string.select_a_picture)
                ),
                REQUEST_CODE_PICK_IMAGE
        )
    }

    /**
     * Follows the same permission flow as cameraPermissionCheck, using ALBUM_PERMISSION, and ends
     * in gotoPhoto.
     */
    private fun photoPermissionCheck(){
        PermissionUtil.create(requireActivity()).checkSinglePermission(PermissionUtil.ALBUM_PERMISSION , object : PermissionCallback {
            override fun onClose() {
                cancelOperation()
            }

            override fun onFinish(isAllow: Boolean) {
                if(isAllow) {
                    gotoPhoto()
                }
            }

            override fun onDeny(permission: String?, position: Int) {
                PermissionDialogUtil.create(requireActivity()).startSystemPermissionSetting(getString(R.string.permission_apply), getString(R.string.open_photo_permission_tip), PermissionUtil.ALBUM_PERMISSION, object : PermissionSystemSettingCallback{
                    override fun onFail() {
                        cancelOperation()
                        getString(R.string.not_get_permission).infoToast()
                    }

                    override fun onSuccess() {
                        gotoPhoto()
                    }
                })
            }

            override fun onGuarantee(permission: String?, position: Int, isGetAuth: Boolean) {
                if (isGetAuth) {
                    gotoPhoto()
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        WebView.setWebContentsDebuggingEnabled(false)
        webSettings = mWebView!!.settings
        webSettings!!.javaScriptEnabled =
            true // 设置支持javaScript脚本的使用。
        webSettings!!.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings!!.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings!!.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        webSettings!!.builtInZoomControls = true
        webSettings!!.displayZoomControls = false //不显示webview缩放按钮
        webSettings!!.cacheMode = WebSettings.LOAD_DEFAULT;
        webSettings!!.allowFileAccess = true // 设置可以访问文件
        webSettings!!.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        webSettings!!.loadsImagesAutomatically = true // 支持自动加载图片
        webSettings!!.setDefaultTextEncodingName("utf-8") // 设置编码格式
        webSettings!!.domStorageEnabled = true // 打开本地缓存提供JS调用
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        // Compatibility mode lets the page load some insecure subresources even when the page
        // itself is https.
        webSettings!!.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    private fun settingWebViewClient(){
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Ends the refresh header one second after each load finishes; postDelayed uses a
                // Handler on the looper of the thread that calls onPageFinished.
                Handler().postDelayed({ mPtrFrame!!.refreshComplete() }, 1000)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler!!.cancel() // 证书校验失败时中止加载
                super.onReceivedSslError(view, handler, error)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only the page's own host stays in this view, which carries the bridge; any other
                // address goes to the system.
                val own = Uri.parse(this@ActionFragment.url)
                val target = Uri.parse(url!!)
                if (target.host.equals(own.host, true) && target.port == own.port) {
                    view!!.loadUrl(url)
                } else {
                    try {
                        // If no app handles ACTION_VIEW, startActivity throws
                        // ActivityNotFoundException, which is printed and the link is dropped.
                        startActivity(Intent(Intent.ACTION_VIEW, target))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Returning true in both branches stops the WebView from loading the address on
                // its own, so each navigation passes through this check.
                return true
            }
        }
        // The chrome client receives this fragment, which implements FileChooserCallback, and the
        // progress bar it updates.
        mWebView!!.webChromeClient = MyWebChromeClient(this, web_bar)
    }

    /**
     * Runs on every onResume, so cookies for the page address are pushed again each time the
     * fragment comes back to the foreground.
     */
    private fun syncCookie(url: String?) {
        val isSyncCookie = CookieUtils.syncCookie(activity, url)
        StringBuilder().append("设置 cookie 结果： ").append(isSyncCookie)
    }


    override fun backH5() {

    }

    override fun getInvitationRecord(): String {
        return "";
    }

    override fun h5Result(s: String?) {

    }

    override fun initOnActivityCreated() {
        mPtrFrame = binding.rotateHeaderWebViewFrame
        mWebView = binding.webView
        web_bar = binding.webBar
        // SRC_IN tints the progress drawable with the given color while keeping the drawable's
        // shape.
        web_bar!!.progressDrawable
            .setColorFilter(Color.parseColor("#50E0C1"), PorterDuff.Mode.SRC_IN)

        settingWebView()
        settingWebViewClient()

        //首次自动同步登录态cookies //系统headers
        val cookieStore: SessionInfo? = WebServiceClient.getCookieStore()
        val userBean: UserBean? = UserSPAdapter.getUserInfo()


        // Headers are synced only when the web service client has a session; the header string
        // includes ucSessionId from the stored user info.
        if (cookieStore != null) {
            WebRequestHelper.syncHeaders(
                activity,
                url,
                arrayOf("UcSessionId = ${userBean?.ucSessionId}")
            )
        }


        mPtrFrame!!.setLastUpdateTimeRelateObject(this)
        mPtrFrame!!.ptrHandler = object : PtrHandler {
            override fun checkCanDoRefresh(
                frame: PtrFrameLayout?,
                content: View?,
                header: View?
            ): Boolean {
                // The WebView is passed as the content view rather than the content argument given
                // by the frame.
                return PtrHandlerUtil.checkCanDoRefresh(frame, mWebView, header)
            }


            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                // A pull reloads the start address, not the page currently shown, so it also
                // brings the user back to the first page.
                mWebView!!.loadUrl(url)
            }
        }
        mPtrFrame!!.resistance = 1.7f
        mPtrFrame!!.ratioOfHeaderHeightToRefresh = 1.2f
        mPtrFrame!!.durationToClose = 200
        mPtrFrame!!.durationToCloseHeader = 1000
        mPtrFrame!!.isPullToRefresh = false
        mPtrFrame!!.keepHeaderWhenRefresh = true

        mWebView!!.loadUrl(url)
        // The bridge appears to page scripts under the name android, and this fragment receives
        // its results through H5result.
        mWebView!!.addJavascriptInterface(
                JsJavaBridge(activity, mWebView, this),
                "android"
        )
    }

    override fun layoutId(): Int = R.layout.fragment_action

    /**
     * Returns early when no callback is waiting, so a late or repeated result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PICK_IMAGE, REQUEST_CODE_TAKE_CAMERA -> {
                if (mUploadMessage == null && filePathCallback == null) return
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        var result: Uri? = null
                        // Gallery results carry the chosen image in intent.data; camera results
                        // usually do not, so photoUri is used when data is null.
                        if (intent != null && intent.data != null) result = intent.data
                        if (result == null && photoUri != null) result = photoUri
                        // The array callback needs an array, so the single Uri is wrapped; both
                        // callbacks receive the same Uri.
                        val list: MutableList<Uri> = ArrayList() //ArrayList可以添加,remove,add
                        list.add(result!!)
                        if (mUploadMessage != null) {
                            mUploadMessage!!.onReceiveValue(result)
                            mUploadMessage = null
                        }
                        if (filePathCallback != null) {
                            filePathCallback!!.onReceiveValue(list.toTypedArray())
                            filePathCallback = null
                        }
                    }
                    // On cancel each waiting callback gets null, matching cancelOperation.
                    Activity.RESULT_CANCELED -> {
                        if (mUploadMessage != null) {
                            mUploadMessage!!.onReceiveValue(null)
                            mUploadMessage = null
                        }
                        if (filePathCallback != null) {
                            filePathCallback!!.onReceiveValue(null)
                            filePathCallback = null
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // Pairs with onStop: cookies are synced again and JavaScript is turned back on whenever
        // the fragment resumes.
        syncCookie(url)
        webSettings!!.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        // JavaScript is turned off while the fragment is not visible and is turned back on in
        // onResume.
        webSettings!!.javaScriptEnabled = false
    }

    override fun openFileChooser5CallBack(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Stores the callback in the field before the dialog opens, because the answer only comes
        // later from onActivityResult or cancelOperation.
        this.filePathCallback = filePathCallback
        showOptions()
    }

    override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        mUploadMessage = uploadMsg
        showOptions()
    }

    fun showOptions() {
        // The dialog is built once and reused; the listener is rebuilt on each call, but each
        // button press leads to either a permission check or cancelOperation.
        if (promptDialog == null) {
            promptDialog = PromptDialog(activity)
        }
        val listener = PromptButtonListener { button ->
            val id = button.id
            when (id) {
                CAMERA_ID -> {
                    cameraPermissionCheck()
                }
                ALBUM_ID -> {
                    photoPermissionCheck()
                }
                CANCEL_ID -> {
                    cancelOperation()
                }
            }
        }
        val cancel = PromptButton(
                CANCEL_ID,
                getString(R.string.cancel), listener
        )
        cancel.setTextColor(Color.parseColor("#0076ff"))
        promptDialog!!.show(
            "", true,
            cancel,
            PromptButton(CAMERA_ID,
                getString(R.string.photograph), listener),
            PromptButton(
                ALBUM_ID,
                getString(R.string.from_album), listener)
        )
    }


    //分享至微信好友
    override fun wxFriends(string: String?) {
    }

    //分享到微信朋友圈
    override fun wechatMoments(string: String?) {
    }
}
