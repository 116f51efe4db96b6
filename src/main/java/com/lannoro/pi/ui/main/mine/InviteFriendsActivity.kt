/*
 * Shows the user's invitation page in a WebView and acts as its native host. The page URL is built
 * from the server base and the stored invitation code. Same-origin links stay in the WebView and
 * other links go to external apps, and each finished invite page gets user data pushed into it
 * through JavaScript. A bridge object lets the page request that data again, close the screen, or
 * share a Base64 image to WeChat. File inputs open a camera/album dialog, and the pending WebView
 * callback is held in a field until onActivityResult or a cancel path answers and clears it.
 */
package com.lannoro.pi.ui.main.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.FileProvider

import api.ApiCallback
import app.config.ServerUrls
import app.scope.showToast
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.InviteFriendsActivityBinding
import com.lannoro.pi.utils.CommonUtils
import com.lannoro.pi.utils.CookieUtils
import com.lannoro.pi.utils.FileUtil
import com.lannoro.pi.utils.JsJavaBridge
import com.lannoro.pi.utils.MyUtil
import com.lannoro.pi.utils.MyWebChromeClient
import com.lannoro.pi.utils.permission.PermissionCallback
import com.lannoro.pi.utils.permission.PermissionDialogUtil
import com.lannoro.pi.utils.permission.PermissionSystemSettingCallback
import com.lannoro.pi.utils.permission.PermissionUtil
import com.lannoro.pi.widget.FileChooserCallback
import com.lannoro.pi.widget.PromptButton
import com.lannoro.pi.widget.PromptButtonListener
import com.lannoro.pi.widget.PromptDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import device.cache.MobileUserMgr

import java.io.ByteArrayOutputStream
import java.io.File

import kotlin.math.min

import org.json.JSONObject

/**
 * <邀请好友>
 */
class InviteFriendsActivity : BaseActivity<InviteFriendsActivityBinding>(), FileChooserCallback , JsJavaBridge.H5result
{

    companion object
    {
        // Passes no extras; the page URL is rebuilt in initOnCreate from the stored user info.
        @JvmStatic
        fun start(context: Context)
        {
            val intent = Intent(context, InviteFriendsActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Copied from the binding in initOnCreate and dereferenced with !! afterwards, so every
    // WebView call here assumes initOnCreate has already run.
    private var mWebView : WebView? = null
    private var web_bar : ProgressBar? = null
    // Kept so onResume and onStop can toggle JavaScript later; onResume runs after initOnCreate,
    // so the field is set by then.
    private var webSettings: WebSettings? = null

    // 图片
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    // Legacy single-Uri chooser callback; like filePathCallback it is non-null only while a
    // chooser request is waiting, and it is nulled right after it is answered.
    private var mUploadMessage : ValueCallback<Uri>? = null

    // Matched in onActivityResult; any other request code is ignored there.
    private val REQUEST_CODE_PICK_IMAGE = 0x1111
    private val REQUEST_CODE_TAKE_CAMERA = 0x2222

    // Target of the last camera capture, used as the result when the returned intent carries no
    // data Uri.
    private var photoUri : Uri? = null

    private var promptDialog : PromptDialog? = null

    // Button ids compared in the showOptions listener to route a click to the camera, the album or
    // cancel.
    private val CAMERA_ID = 1
    private val ALBUM_ID = 2
    private val CANCEL_ID = 3

    // 请求邀请的 URL
    private var url = ""

    private var mSourceIntent: Intent? = null


    override fun initOnCreate(savedInstanceState : Bundle?)
    {
        // The shared API object must be registered before wxShare calls MyUtil.api.sendReq.
        MyUtil.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        MyUtil.api.registerApp("YOUR_WECHAT_APP_ID")
        val userBean = UserSPAdapter.getUserInfo()
        url = ServerUrls.channelServiceUrl.plus("Goods/#/invite?invitationCode=").plus(userBean?.invitationCode)

        binding.apply {
            mWebView = webView
            web_bar = webBar
        }

        // Tints the load progress bar, which MyWebChromeClient receives in settingWebViewClient.
        binding.webBar.progressDrawable.setColorFilter(Color.parseColor("#50E0C1"), PorterDuff.Mode.SRC_IN);

        settingWebView()

        // web配置
        settingWebViewClient()

        // Settings and clients are installed before the first load, so the first page already runs
        // with JavaScript and these link rules.
        mWebView!!.loadUrl(url)
        val jsjavabridge = JsJavaBridge(this@InviteFriendsActivity,mWebView,this@InviteFriendsActivity)
        // Page scripts reach the bridge as the global object "lannoro".
        mWebView!!.addJavascriptInterface(jsjavabridge, "lannoro")
    }

    private fun settingWebViewClient()
    {
        mWebView!!.webViewClient = object : WebViewClient() {

            // Always returns true, so the WebView never navigates on its own. Same-origin targets
            // are reloaded in this WebView, other URLs go to an ACTION_VIEW intent, and a null URL
            // does nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (isInvitePage(url)) {
                    view!!.loadUrl(url!!)
                } else if (url != null) {
                    try {
                        // If no app handles the URL, the exception is only printed and the user
                        // stays on the page.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Each finished load of a same-origin page triggers a fresh user-data fetch, so
                // reloads and in-page navigations refresh it again.
                if (isInvitePage(url)) {
                    getRecordData()
                }
            }

            /**
             * 证书错误时取消加载
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error aborts the load rather than proceeding.
                handler!!.cancel()
            }
        }

        // Chrome client gets the progress bar and this activity as FileChooserCallback, which
        // routes file inputs to the two openFileChooser methods below.
        mWebView!!.webChromeClient = MyWebChromeClient(this, web_bar)
    }

    private fun syncCookie(url : String)
    {
        CookieUtils.syncCookie(this, url)
    }

    private fun isInvitePage(target: String?): Boolean
    {
        if (target == null) return false
        val base = Uri.parse(url)
        val uri = Uri.parse(target)
        return uri.scheme.equals(base.scheme, true) && uri.host.equals(base.host, true) && uri.port == base.port
    }

    private fun getRecordData(){
        // Results arrive through ApiCallback, and both branches hop to the UI thread because
        // WebView methods must run there.
        MobileUserMgr.getInstance().fetchUserInfoAsync(object : ApiCallback {
            override fun onSucceed(s: String) {
                runOnUiThread {
                    // 以转义后的 JS 字符串传入
                    mWebView!!.evaluateJavascript("javascript:nativeSetUserList(${JSONObject.quote(s)})", object :
                        ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                        }
                    })
                }
            }

            override fun onFailure(code: Int, message: String) {
                // Only these three codes notify the page; any other failure leaves it with no
                // answer.
                if (code == 4001 || code == 4002 || code == 4008) {
                    runOnUiThread {
                        mWebView!!.evaluateJavascript("javascript:nativeGetUserListError()", object :
                            ValueCallback<String> {
                            override fun onReceiveValue(value: String?) {
                            }
                        })
                    }
                }
            }
        })
    }

    override fun backH5() {
        finish()
    }

    // Called from JavaScript and returns "" at once; the real data reaches the page later through
    // nativeSetUserList or nativeGetUserListError.
    override fun getInvitationRecord(): String {
        getRecordData()
        return ""
    }

    /**
     * Android 与 JS 交互
     */
    override fun h5Result(result: String?) {
    }


    /**
     * 设置 webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView()
    {
        webSettings = mWebView!!.settings
        // 支持javascript交互
        webSettings!!.javaScriptEnabled = true
        // 设置自适应屏幕，两者合用
        webSettings!!.useWideViewPort = true
        // 将图片调整至适合webView的大小
        webSettings!!.loadWithOverviewMode = true

        // 缩放操作
        webSettings!!.setSupportZoom(true)
        // 设置可以支持缩放
        webSettings!!.builtInZoomControls = true
        // 隐藏原生的缩放控件
        webSettings!!.displayZoomControls = false

        //其他细节操作
        // 使用默认缓存策略
        webSettings!!.cacheMode = WebSettings.LOAD_DEFAULT

        // 支持通过js打开新窗口
        webSettings!!.javaScriptCanOpenWindowsAutomatically = true
        // 支持自动加载图片
        webSettings!!.loadsImagesAutomatically = true
        webSettings!!.defaultTextEncodingName = "utf-8"

        // 设置可以访问文件
        webSettings!!.allowFileAccess = true
        // 支持dom storage API
        webSettings!!.domStorageEnabled = true

        // Third-party cookies must be enabled on this WebView instance separately from
        // WebSettings.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.mWebView, true);

        // 允许 https 页面中加载 http 的图片等被动内容
        webSettings!!.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    // Used by newer WebViews, which pass an array callback. It is stored until the user picks a
    // source or cancels.
    override fun openFileChooser5CallBack(
        view: WebView?,
        uploadMsg: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        filePathCallback = uploadMsg
        showOptions()
    }

    // Older single-Uri callback path, stored in mUploadMessage and answered the same way as the
    // array form.
    override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        mUploadMessage = uploadMsg
        showOptions()
    }

    // The dialog is created once and reused, while the listener and buttons are rebuilt on each
    // call.
    fun showOptions() {
        if (null == promptDialog)
        {
            promptDialog = PromptDialog(this)
        }
        val promptButtonListener = object :PromptButtonListener{
            override fun onButtonClick(promptButton: PromptButton) {
                if (promptButton.id == CAMERA_ID)
                {
                    // 拍照
                    cameraPermissionCheck()
                }
                else if (promptButton.id == ALBUM_ID)
                {
                    // 相册
                    photoPermissionCheck()
                }
                else if (promptButton.id == CANCEL_ID)
                {
                    // 取消
                    cancelOperation()
                }
            }
        }
        val cancleButton =
            PromptButton(CANCEL_ID,getString(R.string.cancel),promptButtonListener)
        cancleButton.setTextColor(Color.parseColor("#0076ff"))
        promptDialog!!.show("",true,cancleButton,
            PromptButton(CAMERA_ID,getString(R.string.photograph),promptButtonListener),
            PromptButton(ALBUM_ID,getString(R.string.from_album),promptButtonListener))
    }

    // Every outcome ends in gotoCamera or cancelOperation, except a failed onFinish and a
    // non-final onGuarantee, which do nothing here.
    private fun cameraPermissionCheck()
    {
        PermissionUtil.create(this).checkCameraePermission(object :PermissionCallback{
            override fun onClose() {
                cancelOperation()
            }

            override fun onFinish(success: Boolean) {
                if (success)
                {
                    gotoCamera()
                }
            }

            // A denied permission opens a system-settings prompt. If that fails, the pending
            // WebView callback is answered with null and a toast is shown.
            override fun onDeny(permission: String?, position: Int) {
                PermissionDialogUtil.create(this@InviteFriendsActivity).startSystemPermissionSetting(getString(R.string.permission_apply),getString(R.string.open_camera_permission_tip),"android.permission.CAMERA",object :
                    PermissionSystemSettingCallback{
                    override fun onFail() {
                        cancelOperation()
                        showToast(getString(R.string.not_get_permission));
                    }

                    override fun onSuccess() {
                        gotoCamera()
                    }
                })
            }

            override fun onGuarantee(permission: String?, position: Int, lastOne: Boolean) {
                if (lastOne)
                {
                    gotoCamera()
                }
            }
        })
    }

    // Same flow as cameraPermissionCheck, but for PermissionUtil.ALBUM_PERMISSION, ending in
    // gotoPhoto.
    private fun photoPermissionCheck()
    {
        PermissionUtil.create(this).checkSinglePermission(PermissionUtil.ALBUM_PERMISSION,object :PermissionCallback{
            override fun onClose() {
                cancelOperation()
            }

            override fun onFinish(success: Boolean) {
                if (success)
                {
                    gotoPhoto()
                }
            }

            override fun onDeny(permission: String?, position: Int) {
                PermissionDialogUtil.create(this@InviteFriendsActivity).startSystemPermissionSetting(getString(R.string.permission_apply) ,getString(R.string.open_photo_permission_tip) ,PermissionUtil.ALBUM_PERMISSION ,object :
                    PermissionSystemSettingCallback{
                    override fun onFail() {
                        cancelOperation()
                        showToast(getString(R.string.not_get_permission));
                    }

                    override fun onSuccess() {
                        gotoPhoto()
                    }
                })
            }

            override fun onGuarantee(permission: String?, position: Int, lastOne: Boolean) {
                if (lastOne)
                {
                    gotoPhoto()
                }
            }
        })
    }

    // The photo is written to a new file in FileUtil.PATH.ETC_PHOTO. photoUri remembers it because
    // a capture with EXTRA_OUTPUT usually returns no data Uri.
    internal fun gotoCamera() {
        val filename = CommonUtils.getPhotoFileName() + ".jpg"
        val myCaptureFile = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, filename)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            photoUri = FileProvider.getUriForFile(this, "${App.instance.packageName}.fileprovider", myCaptureFile)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        } else {
            photoUri = Uri.fromFile(myCaptureFile)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        startActivityForResult(
            Intent.createChooser(captureIntent, getString(R.string.photograph)),
            REQUEST_CODE_TAKE_CAMERA
        )
    }

    // The picked image comes back as data.data in onActivityResult.
    internal fun gotoPhoto()
    {
        startActivityForResult(
            Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(
                    R.string.select_a_picture)), REQUEST_CODE_PICK_IMAGE
        )
    }

    // Answers whichever callback is pending with null so the page is not left waiting and can open
    // the chooser again, then clears both.
    internal fun cancelOperation()
    {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        mUploadMessage?.onReceiveValue(null)
        mUploadMessage = null
    }

    // Results are handled only for the two request codes and only while a chooser callback is
    // pending. A null reply on RESULT_CANCELED releases the page's file input.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode != REQUEST_CODE_PICK_IMAGE) && (requestCode != REQUEST_CODE_TAKE_CAMERA))
        {
            return
        }
        if ((mUploadMessage == null) && (filePathCallback == null))
        {
            return
        }
        if (resultCode == Activity.RESULT_OK)
        {
            var result : Uri? = null
            if (data != null && data.data != null){
                result = data.data
            }
            // A gallery pick supplies data.data, and a camera capture falls back to the photoUri
            // set in gotoCamera.
            result = result ?: photoUri

            val uris = ArrayList<Uri>()
            uris.add(result!!)

            if (mUploadMessage != null)
            {
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
            if (filePathCallback != null)
            {
                // The array-style callback receives a one-element array holding the same Uri as
                // the legacy callback.
                filePathCallback!!.onReceiveValue(uris.toTypedArray())
                filePathCallback = null
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            if (mUploadMessage != null)
            {
                mUploadMessage!!.onReceiveValue(null)
                mUploadMessage = null
            }
            if (filePathCallback != null)
            {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    // Cookies for the page URL are resynced and JavaScript re-enabled every time the screen
    // returns to the foreground.
    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        syncCookie(url)
        webSettings!!.javaScriptEnabled = true
    }

    // JavaScript is disabled while the screen is not visible and re-enabled in onResume.
    override fun onStop() {
        super.onStop()
        webSettings!!.javaScriptEnabled = false
    }

   // Id 2 selects the timeline scene in wxShare; Path is the Base64 image text that stringToBitmap
   // decodes.
   override fun wechatMoments(Path: String?) {//朋友圈
        wxShare(Path!!,2)
    }

    // Id 1 selects the chat-session scene in wxShare.
    override fun wxFriends(Path: String?) {// 微信好友
        wxShare(Path!!,1)
    }

    // Runs on the UI thread. If decoding returns null nothing is sent, and any exception while
    // building or sending is only printed.
    private fun wxShare(Path: String, id: Int) {
        runOnUiThread {

            try {
                val bitmap = stringToBitmap(Path)
                if (bitmap != null) {
                    //初始化WXImageObject和WXMediaMessage对象
                    val imgObj = WXImageObject(bitmap)
                    val msg = WXMediaMessage()
                    msg.mediaObject = imgObj
                    //设置缩略图
                    val side = min(bitmap.width, bitmap.height)
                    // Center-crops to a square for the thumbnail; a 1080x1920 image gives side
                    // 1080 and a y offset of (1920-1080)/2 = 420.
                    val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
                    // The thumbnail is always 300x300, whatever the source size.
                    val thumbBmp = Bitmap.createScaledBitmap(square, 300, 300, true)
                    // The full bitmap is recycled after the crop, while imgObj still refers to it.
                    bitmap.recycle()
                    msg.thumbData = bmpToByteArray(thumbBmp, true)
                    //构造一个Req
                    val req = SendMessageToWX.Req()
                    // The current time in milliseconds serves as the transaction id of the
                    // request.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = msg
                    if (id == 1) {
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                    }
                    //调用api接口
                    MyUtil.api.sendReq(req)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    // Expects "prefix,base64data" and decodes the text after the first comma. Input with no comma
    // throws inside the try and returns null, as does data BitmapFactory cannot decode.
    fun stringToBitmap(imgStr: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val data = imgStr.split(",").toTypedArray()
            val b = Base64.decode(data[1], Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    // Width and height both end up as the shorter side, so a 300x300 thumbnail gives a 300x300
    // RGB_565 copy of the top-left square; needRecycle frees the source.
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {

        val output = ByteArrayOutputStream()
        val width : Int =  if (bmp.height > bmp.width) {
                bmp.width
            } else {
                bmp.height
            }
        val height : Int =if (bmp.height > bmp.width) {
                bmp.width
            } else {
            bmp.height
            }
        val minWidth = min(width, height)
        val minHeight = min(width, height)
        val bitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        val rect = Rect(0, 0, minWidth, minHeight)
        canvas.drawBitmap(bmp, rect, rect, null)

        if (needRecycle) {
            bmp.recycle()
        }

        // JPEG at quality 100; the intermediate bitmap is recycled once its bytes are in the
        // stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        bitmap.recycle()

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun layoutId(): Int = R.layout.invite_friends_activity
}
