/*
 * Shows the shop web page in a WebView, sets its settings, cookies and link handling, and exposes
 * a JavaScript bridge to it. When the page asks for a file, its upload callback is stored and a
 * bottom sheet offers camera, album or cancel. A permission check guards the camera and album
 * choices, with a settings-screen fallback when permission is denied. The chosen image comes back
 * through onActivityResult to whichever callback is pending, and that callback is then cleared;
 * cancel and failure paths give it null instead. JavaScript is switched on in onResume and off in
 * onStop, and cookies are synced again on every resume.
 */
package com.lannoro.pi.ui.main.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.FileProvider

import app.config.ServerUrls

import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ShopActivityBinding
import com.lannoro.pi.utils.CommonUtils
import com.lannoro.pi.utils.CookieUtils
import com.lannoro.pi.utils.FileUtil
import com.lannoro.pi.utils.JsJavaBridge
import com.lannoro.pi.utils.MyWebChromeClient
import com.lannoro.pi.utils.permission.PermissionCallback
import com.lannoro.pi.utils.permission.PermissionDialogUtil
import com.lannoro.pi.utils.permission.PermissionUtil
import com.lannoro.pi.widget.FileChooserCallback
import com.lannoro.pi.widget.PromptButton
import com.lannoro.pi.widget.PromptButtonListener
import com.lannoro.pi.widget.PromptDialog

import java.util.HashMap

/**
 * The FileChooserCallback methods store the page's upload callback and open the picker sheet. The
 * activity is also passed to JsJavaBridge as its H5result handler.
 */
class ShopActivity : BaseActivity<ShopActivityBinding>(), FileChooserCallback, JsJavaBridge.H5result {
    private var mWebView: WebView? = null
    /**
     * Pending callback from the multi-file chooser path. It is set back to null after every
     * answer, so each request gets exactly one value.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The two request codes mark the album and camera launches, and onActivityResult handles both
     * the same way.
     */
    private val REQUEST_CODE_PICK_IMAGE = 0x1111
    private val REQUEST_CODE_TAKE_CAMERA = 0x2222

    /**
     * Output location handed to the camera app. onActivityResult uses it when the result Intent
     * carries no data, which is the usual case when the camera writes to EXTRA_OUTPUT.
     */
    private var photoUri: Uri? = null
    private var mSourceIntent: Intent? = null
    private var webSettings: WebSettings? = null
    /**
     * Built in initOnCreate and used again by onResume to sync cookies for the same address.
     */
    private var url: String = ""
    private var web_bar: ProgressBar? = null

    //底部弹框
    private var promptDialog: PromptDialog? = null

    //弹框按钮唯一标示
    private val CAMERA_ID = 1
    /**
     * Button ids, matched in the listener built by showOptions.
     */
    private val ALBUM_ID = 2
    private val CANCEL_ID = 3

    /**
     * Pending callback from the single-Uri chooser path, cleared after being answered just like
     * filePathCallback.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null

    /**
     * Asks for camera permission and opens the camera once it is granted. Closing the request
     * cancels the upload. A denial sends the user to system settings, and CameraSettingCallback
     * then continues or cancels the flow.
     */
    private fun cameraPermissionCheck() {
        PermissionUtil.create(this).checkCameraePermission(object : PermissionCallback {
            override fun onClose() {
                cancelOperation()
            }

            override fun onFinish(granted: Boolean) {
                if (granted) {
                    //有相机权限
                    gotoCamera()
                }
            }

            override fun onDeny(permission: String?, requestCode: Int) {
                PermissionDialogUtil.create(this@ShopActivity)
                        .startSystemPermissionSetting(
                                getString(R.string.permission_apply),
                                getString(R.string.open_camera_permission_tip),
                                Manifest.permission.CAMERA, CameraSettingCallback(this@ShopActivity)
                        )

            }

            // Opens the camera only for the last granted permission, so the camera launches once.
            override fun onGuarantee(permission: String?, requestCode: Int, lastOne: Boolean) {
                "onGuarantee onGuarantee lastOne:$lastOne"
                if (lastOne) {
                    gotoCamera()
                }
            }
        })
    }

    /**
     * Answers each pending callback with null and clears it, so the page treats the request as
     * cancelled and can ask again. It is public because the settings callbacks call it.
     */
    fun cancelOperation() {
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
     * Creates a .jpg file in FileUtil's ETC_PHOTO path, named by CommonUtils.getPhotoFileName, and
     * asks a camera app to write the photo into it.
     */
    fun gotoCamera() {
        val pho_file_name = CommonUtils.getPhotoFileName() + ".jpg"
        val file = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, pho_file_name)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            photoUri = FileProvider.getUriForFile(this, App.instance().packageName + ".fileprovider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        } else {
            photoUri = Uri.fromFile(file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }

        // The chooser lets the user pick a camera app, and the result returns under
        // REQUEST_CODE_TAKE_CAMERA.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.photograph)), REQUEST_CODE_TAKE_CAMERA)
    }

    /**
     * Opens a picker over external images; the chosen item's Uri comes back as the result data.
     */
    fun gotoPhoto() {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // 创建文件选择的Intent
        startActivityForResult(Intent.createChooser(i, getString(R.string.select_a_picture)), REQUEST_CODE_PICK_IMAGE)
    }

    /**
     * Works like cameraPermissionCheck but uses PermissionUtil.ALBUM_PERMISSION, gotoPhoto and
     * PhotoSettingCallback.
     */
    private fun photoPermissionCheck() {
        PermissionUtil.create(this).checkSinglePermission(PermissionUtil.ALBUM_PERMISSION, object : PermissionCallback {
            override fun onClose() {
                cancelOperation()
            }

            override fun onFinish(granted: Boolean) {
                if (granted) {
                    //有读写权限
                    gotoPhoto()
                }
            }

            override fun onDeny(permission: String?, requestCode: Int) {
                PermissionDialogUtil.create(this@ShopActivity)
                        .startSystemPermissionSetting(// 跳转到系统设置页并显示默认弹窗
                                getString(R.string.permission_apply),
                                getString(R.string.open_photo_permission_tip),
                                PermissionUtil.ALBUM_PERMISSION, PhotoSettingCallback(this@ShopActivity)
                        )
            }

            override fun onGuarantee(permission: String?, requestCode: Int, lastOne: Boolean) {
                if (lastOne) {
                    //读写权限
                    gotoPhoto()
                }
            }
        })
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        webSettings = mWebView!!.settings
        webSettings!!.javaScriptEnabled = true
        // 设置是否支持viewport属性，默认值 false
        webSettings!!.useWideViewPort = true
        // 是否使用预览模式加载界面
        webSettings!!.loadWithOverviewMode = true

        // Lets scripts open windows without a user gesture.
        webSettings!!.javaScriptCanOpenWindowsAutomatically = true
        webSettings!!.loadsImagesAutomatically = true
        webSettings!!.defaultTextEncodingName = "utf-8"

        // Turns on localStorage and sessionStorage for the web page.
        webSettings!!.domStorageEnabled = true

        //设置视图支持缩放
        webSettings!!.setSupportZoom(true)

        webSettings!!.builtInZoomControls = true //缩放控制
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings!!.displayZoomControls = false

        //设置缓存模式
        webSettings!!.cacheMode = WebSettings.LOAD_DEFAULT
        // 设置可以访问文件
        webSettings!!.allowFileAccess = true

        // Accepts third-party cookies for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        // On an HTTPS page, the WebView itself decides which insecure subresources may still load.
        webSettings!!.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

    }


    private fun settingWebViewClient() {
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
            }

            // Every certificate error cancels the load, so the page is not shown.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler!!.cancel()
                super.onReceivedSslError(view, handler, error)
            }

            // Always returns true, so the WebView never navigates by itself. http and https links
            // are loaded again in the same WebView. Any other scheme goes to ACTION_VIEW, and if
            // that throws, for example because no app handles the scheme, the exception is caught
            // and the link does nothing.
            override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                try {
                    var currentUrl = ServerUrls.channelServiceUrl
                    if (s!!.startsWith("http:") || s.startsWith("https:")) {
                        val header = HashMap<String, String>()
                        // When channelServiceUrl is non-empty, it is sent as the referer.
                        // Otherwise the header map stays empty and no extra header is added.
                        if (!TextUtils.isEmpty(currentUrl)) {
                            header["referer"] = currentUrl
                            webView!!.loadUrl(s, header)
                        } else {
                            webView!!.loadUrl(s, header)
                        }

                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                        startActivity(intent)
                    }
                } catch (e: Exception) {

                }


                return true
            }
        }
        // The chrome client receives this activity and the progress bar.
        mWebView!!.webChromeClient = MyWebChromeClient(this@ShopActivity, web_bar)
    }


    /**
     * 同步cookie
     */
    private fun syncCookie(url: String) {
        // The returned result is not used any further.
        val result = CookieUtils.syncCookie(this@ShopActivity, url)//同步cookie
        "设置 cookie 结果： $result"
    }

    override fun layoutId(): Int {
        return R.layout.shop_activity
    }

    /**
     * Builds the page address from the base URL and the stored user id. With base B and uid 42 it
     * is BGoods/#/product?tab=1&eagCode=42&userType=1. If there is no user info, bean?.uid is null
     * and the text "null" is inserted.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        val bean = UserSPAdapter.getUserInfo()
        url = (ServerUrls.channelServiceUrl
                + "Goods/#/product?tab=1&eagCode="
                + bean?.uid + "&userType=1")
        mWebView = binding.webView
        web_bar = binding.webBar

        // SRC_IN tints the progress drawable's drawn pixels with this color.
        web_bar!!.progressDrawable.setColorFilter(Color.parseColor("#50E0C1"), PorterDuff.Mode.SRC_IN)
        // Settings and clients are installed before loadUrl, so the first navigation already uses
        // them.
        settingWebView()
        settingWebViewClient()
        mWebView!!.loadUrl(url)
        // Page scripts reach the bridge as the global object lannoro.
        mWebView!!.addJavascriptInterface(JsJavaBridge(this, mWebView, this), "lannoro")

    }



    override fun getInvitationRecord(): String {
        return ""
    }

    override fun wxFriends(content: String?) {

    }

    override fun wechatMoments(content: String?) {

    }


    override fun h5Result(result: String?) {

    }

    /**
     * The page can close this screen through the bridge.
     */
    override fun backH5() {
        finish()
    }

    /**
     * Hands the picked or captured image to the pending web callback, or null when cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_TAKE_CAMERA) {
            // With no pending callback there is nobody to answer, so the result is dropped.
            if (mUploadMessage == null && filePathCallback == null) {
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                // An album pick puts its Uri in data. A camera launched with EXTRA_OUTPUT usually
                // returns no data, so the saved photoUri is used instead.
                var uri: Uri? = data?.data
                if (uri == null && photoUri != null) {
                    uri = photoUri
                }
                val list: MutableList<Uri> = mutableListOf()
                list.add(uri!!)

                // Both callbacks receive the same single image, the array form as a one-item list.
                // Each is cleared after it is answered.
                if (null != mUploadMessage) {
                    mUploadMessage!!.onReceiveValue(uri)
                    mUploadMessage = null
                }
                if (null != filePathCallback) {
                    filePathCallback!!.onReceiveValue(list.toTypedArray())
                    filePathCallback = null
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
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

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        syncCookie(url)
        webSettings!!.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        // JavaScript stays off while the activity is stopped, until onResume enables it again.
        webSettings!!.javaScriptEnabled = false
    }

    override fun openFileChooser5CallBack(mWebView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // The stored callback is answered later by onActivityResult or cancelOperation.
        this.filePathCallback = filePathCallback
        showOptions()
    }

    override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        mUploadMessage = uploadMsg
        showOptions()
    }

    /**
     * The dialog is created once and reused. The listener is built on each call and routes each
     * button id to its permission check or to cancelOperation.
     */
    fun showOptions() {
        if (promptDialog == null) {
            promptDialog = PromptDialog(this)
        }

        val listener = object : PromptButtonListener {
            override fun onClick(button: PromptButton) {
                when (button.getId()) {
                    CAMERA_ID -> cameraPermissionCheck()
                    ALBUM_ID -> photoPermissionCheck()
                    CANCEL_ID -> cancelOperation()
                }
            }
        }

        val cancel = PromptButton(CANCEL_ID, getString(R.string.cancel), listener)
        cancel.setTextColor(Color.parseColor("#0076ff"))

        promptDialog!!.showSheet("", true, cancel, PromptButton(CAMERA_ID, getString(R.string.photograph), listener),
                PromptButton(ALBUM_ID, getString(R.string.from_album), listener))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are needed, because the page address is built from stored user info in
            // initOnCreate.
            context.startActivity(Intent(context, ShopActivity::class.java))
        }
    }

}
