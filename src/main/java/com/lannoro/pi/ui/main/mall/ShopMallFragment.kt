/*
 * Hosts a mall web page in a WebView and supplies the page's image uploads from the camera or the
 * gallery. initOnActivityCreated builds the page URL from the stored user's uid, configures the
 * WebView and its clients, loads the page and registers the JavaScript bridge. When the page asks
 * for a file, one of the two chooser overrides stores its ValueCallback in mUploadMessage or
 * filePathCallback and showOptions offers camera, album or cancel. Camera and album each pass a
 * permission check before an activity is started for a result. onActivityResult, cancelOperation
 * and the two setting callbacks answer the stored callback and clear it.
 */
package com.lannoro.pi.ui.main.mall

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

import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.FragmentShopMallBinding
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

import app.config.ServerUrls

import java.io.File

class ShopMallFragment : BaseFragment<FragmentShopMallBinding>(), FileChooserCallback,
    JsJavaBridge.H5result {


    private var mWebView: WebView? = null
    private var web_bar: ProgressBar? = null
    private var webSettings: WebSettings? = null
    /**
     * Request codes let onActivityResult tell a gallery pick from a camera capture, though both
     * reach the same handling.
     */
    private val REQUEST_CODE_PICK_IMAGE = 0x1111
    private val REQUEST_CODE_TAKE_CAMERA = 0x2222
    private var promptDialog: PromptDialog? = null
    /**
     * Ids carried by the prompt buttons; the listener built in showOptions dispatches on them.
     */
    private val CAMERA_ID = 1
    private val ALBUM_ID = 2
    private val CANCEL_ID = 3

    private var mSourceIntent: Intent? = null

    /**
     * Single-Uri callback from the older chooser entry point. Each pending callback is set to null
     * as soon as it receives a value, so it is answered at most once.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Target Uri of the last camera capture. onActivityResult falls back to it when the result
     * intent has no data, which is the usual case for a camera app told to write to EXTRA_OUTPUT.
     */
    private var photoUri: Uri? = null
    /**
     * Stays empty until initOnActivityCreated builds it; onResume passes it to syncCookie.
     */
    private var url = ""
    /**
     * A grant opens the camera and closing the request answers the page with null. A denial sends
     * the user to system settings with CameraPermissionSettingCallback, which later opens the
     * camera or cancels.
     */
    private fun cameraPermissionCheck() {
        PermissionUtil.create(requireContext())
            .checkCameraePermission(object : PermissionCallback {
                override fun onFinish(granted: Boolean) {
                    if (granted) {
                        gotoCamera()
                    }
                }

                override fun onClose() {
                    cancelOperation()
                }

                override fun onDeny(permission: String?, index: Int) {
                    val permissionDialogUtil =
                        PermissionDialogUtil.create(requireActivity())
                    permissionDialogUtil.startSystemPermissionSetting(
                        getString(R.string.permission_apply),
                        getString(R.string.open_camera_permission_tip),
                        Manifest.permission.CAMERA, CameraPermissionSettingCallback(this@ShopMallFragment)
                    )
                }

                override fun onGuarantee(permission: String?, index: Int, lastOne: Boolean) {
                    "onGuarantee onGuarantee lastOne:$lastOne"
                    // Acts only on the call flagged lastOne, so gotoCamera runs once rather than
                    // once per reported permission.
                    if (lastOne) {
                        gotoCamera()
                    }
                }

            })
    }

    /**
     * Answers whichever callback is pending with null, which the WebView treats as a dismissed
     * chooser, then drops it; a second call does nothing. It is public because the setting
     * callbacks call it.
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
     * Gets a File named from CommonUtils.getPhotoFileName() plus ".jpg" in the photo directory and
     * asks a camera app to write the picture there. photoUri is kept so onActivityResult can
     * return it.
     */
    fun gotoCamera() {
        val name = CommonUtils.getPhotoFileName() + ".jpg"
        val file: File = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, name)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            photoUri = FileProvider.getUriForFile(
                requireContext(),
                App.getInstance().getPackageName() + ".fileprovider", file
            )

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        } else {
            photoUri = Uri.fromFile(file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.photograph)),
            REQUEST_CODE_TAKE_CAMERA
        )
    }

    /**
     * Opens a picker over external images; the chosen Uri comes back as intent.data in
     * onActivityResult.
     */
    fun gotoPhoto() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.select_a_picture)),
            REQUEST_CODE_PICK_IMAGE
        )

    }

    /**
     * Same flow as cameraPermissionCheck, but for ALBUM_PERMISSION, and it ends in gotoPhoto. A
     * denial routes through PhotoPermissionSettingCallback.
     */
    private fun photoPermissionCheck() {

        PermissionUtil.create(requireContext()).checkSinglePermission(
            PermissionUtil.ALBUM_PERMISSION,
            object : PermissionCallback {
                override fun onFinish(granted: Boolean) {
                    if (granted) {
                        gotoPhoto()
                    }
                }

                override fun onClose() {
                    cancelOperation()
                }

                override fun onDeny(permission: String?, index: Int) {
                    val permissionDialogUtil =
                        PermissionDialogUtil.create(requireActivity())
                    permissionDialogUtil.startSystemPermissionSetting(
                        getString(R.string.permission_apply),
                        getString(R.string.open_photo_permission_tip),
                        PermissionUtil.ALBUM_PERMISSION, PhotoPermissionSettingCallback(this@ShopMallFragment)
                    )
                }

                override fun onGuarantee(permission: String?, index: Int, lastOne: Boolean) {
                    if (lastOne) {
                        gotoPhoto()
                    }
                }

            })
    }

    /**
     * Older chooser entry point. acceptType is not consulted, so every request gets the same image
     * options.
     */
    override fun openFileChooserCallBack(
        uploadMsg: ValueCallback<Uri>?,
        acceptType: String?,
    ) {
        mUploadMessage = uploadMsg
        showOptions()
    }


    /**
     * Newer chooser entry point. fileChooserParams are not read.
     */
    override fun openFileChooser5CallBack(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {

        // The "this." is required because the parameter shadows the field of the same name.
        this.filePathCallback = filePathCallback
        showOptions()
    }

    /**
     * Must run after mWebView is assigned, since it dereferences it with !!. It keeps the settings
     * object in webSettings for onStop and onResume.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        //关闭 webview 调试
        WebView.setWebContentsDebuggingEnabled(false)
        webSettings = mWebView!!.settings
        webSettings?.apply {
            this.javaScriptEnabled = true
            this.useWideViewPort = true
            this.loadWithOverviewMode = true
            this.blockNetworkImage = false
            // 设置可以支持缩放
            this.setSupportZoom(true)
            // 设置出现缩放工具
            this.builtInZoomControls = true
            this.displayZoomControls = false
            // 使用默认缓存模式
            this.setCacheMode(WebSettings.LOAD_DEFAULT)
            //设置可以访问文件
            this.allowFileAccess = true
            // 允许JS自动打开窗口
            this.javaScriptCanOpenWindowsAutomatically = true
            // 支持自动加载图片
            this.loadsImagesAutomatically = true
            // 设置默认编码
            this.defaultTextEncodingName = "utf-8"
            // 设置开启DOM存储
            this.domStorageEnabled = true
        }
        // Lets content from other domains embedded in this WebView set and read cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)

        // 开启混合模式加载
        webSettings!!.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        mWebView!!.isHorizontalScrollBarEnabled = false
        mWebView!!.isVerticalScrollBarEnabled = false
    }

    private fun settingWebViewClient() {
        mWebView!!.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 证书错误时按默认方式取消加载
                super.onReceivedSslError(view, handler, error)
            }

            // Handles every navigation itself and returns true, so the WebView never loads a URL
            // on its own. Non-http(s) schemes go to an outside app through ACTION_VIEW; for
            // example, a tel: link opens the dialer. http(s) URLs are reloaded in this WebView
            // with a referer header set to channelServiceUrl when that value is non-empty. Any
            // exception is caught and the navigation still counts as handled.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                try {
                    val referer = ServerUrls.channelServiceUrl
                    if (!url!!.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } else {
                        val reUrl: MutableMap<String, String> = HashMap()
                        if (!TextUtils.isEmpty(referer)) {
                            reUrl["referer"] = (referer)
                            webView!!.loadUrl(url, reUrl)
                        } else {
                            webView!!.loadUrl(url, reUrl)
                        }
                    }
                } catch (e: Exception) {
                }
                return true
            }
        })
        mWebView!!.setWebChromeClient(MyWebChromeClient(this, web_bar))

    }

    /**
     * 同步一下cookie

     */
    private fun syncCookie(url: String) {
        // Called from onResume, so cookies are resynced with the page url each time the fragment
        // comes back to the foreground.
        val result = CookieUtils.syncCookie(requireContext(), url)
        "设置 cookie 结果： $result"
    }

    override fun wechatMoments(type: String?) {

    }

    override fun wxFriends(type: String?) {

    }

    override fun getInvitationRecord(): String {
        return ""
    }

    override fun backH5() {

    }

    /**
     * Settings and clients are applied before loadUrl, so the first load already uses them.
     */
    override fun initOnActivityCreated() {
        val user = UserSPAdapter.getUserInfo()
        // With no stored user the uid interpolates as the text "null". A uid of 42 gives
        // "...Goods/#/product?tab=1&eagCode=42&userType=1".
        url =
            "${ServerUrls.channelServiceUrl}Goods/#/product?tab=1&eagCode=${user?.uid}&userType=1"
        mWebView = binding.webView
        web_bar = binding.webBar
        //这里可以修改progressBar的样式，图标和字体等
        web_bar?.progressDrawable?.setColorFilter(
            Color.parseColor("#50E0C1"),
            PorterDuff.Mode.SRC_IN
        )
        settingWebView()
        settingWebViewClient()

        mWebView!!.loadUrl(url)

        mWebView!!.addJavascriptInterface(
            JsJavaBridge(requireActivity(), mWebView, this),
            "lannoro"
        )


    }

    override fun layoutId(): Int {
        return R.layout.fragment_shop_mall
    }


    /**
     * Both request codes share one path, and it returns early when no callback is pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_CODE_PICK_IMAGE ||
            requestCode == REQUEST_CODE_TAKE_CAMERA
        ) {
            if (mUploadMessage == null && filePathCallback == null) {
                return
            }
            // On RESULT_OK the Uri is intent.data for a gallery pick, or photoUri when the camera
            // returns no data. It goes to whichever callback is set: as a single Uri for
            // mUploadMessage, or as a one-element array for filePathCallback.
            if (resultCode == Activity.RESULT_OK) {
                var result = if (intent == null || intent.data == null)
                    null
                else
                    intent.data
                if (result == null) {
                    if (photoUri != null) {
                        result = photoUri
                    }
                }
                val results = arrayListOf<Uri>()
                results.add(result!!)
                if (mUploadMessage != null) {
                    mUploadMessage!!.onReceiveValue(result)
                    mUploadMessage = null
                }
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(results.toTypedArray())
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

    /**
     * Creates the PromptDialog once and reuses it. The buttons and their shared listener are
     * rebuilt on each call, and a click dispatches on the button id to the camera check, the album
     * check or cancelOperation.
     */
    fun showOptions() {
        if (null == promptDialog) {
            promptDialog = PromptDialog(requireActivity())
        }
        val buttonListener: PromptButtonListener = object : PromptButtonListener {
            override fun onClick(button: PromptButton) {
                val id = button.id
                if (id == CAMERA_ID) {
                    cameraPermissionCheck()
                } else if (id == ALBUM_ID) {
                    photoPermissionCheck()
                } else if (id == CANCEL_ID) {
                    cancelOperation()
                }
            }
        }

        val cancel = PromptButton(
            CANCEL_ID,
            getString(R.string.cancel), buttonListener
        )
        cancel.setTextColor(Color.parseColor("#0076ff"))

        val camera = PromptButton(
            CAMERA_ID,
            getString(R.string.photograph), buttonListener
        )

        val album = PromptButton(
            ALBUM_ID,
            getString(R.string.from_album), buttonListener
        )

        promptDialog!!.show("", true, cancel, camera, album)

    }

    /**
     * JavaScript is switched off while the fragment is stopped and back on in onResume. Both rely
     * on settingWebView having run, since webSettings is dereferenced with !!.
     */
    override fun onStop() {
        super.onStop()
        webSettings!!.javaScriptEnabled = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // Cookies are resynced before JavaScript is turned back on.
        syncCookie(url)
        webSettings!!.javaScriptEnabled = true
    }

    override fun h5Result(code: String?) {

    }


}
