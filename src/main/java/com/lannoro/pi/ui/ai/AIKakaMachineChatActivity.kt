/*
 * Shows the page at ServerUrls.shortLinkUrlAlt in a WebView with a tinted progress bar.
 * initOnCreate tints the bar, applies the WebSettings and installs both clients before loading, so
 * the first page already uses them. Later navigations pass through shouldOverrideUrlLoading. It
 * reloads http and https links in the same WebView, adding a referer from
 * ServerUrls.channelServiceUrl when that is set, and sends any other scheme to an ACTION_VIEW
 * intent.
 */
package com.lannoro.pi.ui.ai

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.config.ServerUrls

import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityAiKakaMachineBinding
import com.lannoro.pi.utils.MyWebChromeClient

import java.util.HashMap

class AIKakaMachineChatActivity : BaseActivity<ActivityAiKakaMachineBinding>() {

    /**
     * Stays null until settingWebView assigns it, and every !! access in that method relies on the
     * assignment on its first line.
     */
    private var webSettings: WebSettings? = null
    /**
     * Empty until initOnCreate copies ServerUrls.shortLinkUrlAlt into it, just before the first
     * load.
     */
    private var url = ""

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AIKakaMachineChatActivity::class.java))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        webSettings = binding.webView.settings
        //Sets whether to execute JavaScript scripts
        webSettings!!.javaScriptEnabled = true
        // Wide viewport plus overview mode make the page use its viewport meta width and start
        // zoomed out to fit the screen width.
        webSettings!!.setUseWideViewPort(true)
        webSettings!!.setLoadWithOverviewMode(true)
        //WebView zoom function Android natively implements Zoom buttons and gestures, the default is false
        webSettings!!.setSupportZoom(true)
        webSettings!!.builtInZoomControls = true
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webSettings!!.displayZoomControls = false
        //Cache mode LOAD_DEFAULT: (default) depending on cache-control decide whether the cache from the network
        webSettings!!.cacheMode = WebSettings.LOAD_DEFAULT
        //file: allow accessing files on internal storage
        webSettings!!.setAllowFileAccess(true)
        //Gives JavaScript the right to open a window automatically, default is false
        webSettings!!.javaScriptCanOpenWindowsAutomatically = true
        //Picture resource loading
        webSettings!!.loadsImagesAutomatically = true
        //set the paging to utf-8
        webSettings!!.defaultTextEncodingName = "utf-8"
        //local storage
        webSettings!!.domStorageEnabled = true
        // Third-party cookies are switched on per WebView, so this applies only to
        // binding.webView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        //以兼容模式加载https和http混合内容
        webSettings!!.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    override fun layoutId(): Int {
        return R.layout.activity_ai_kaka_machine
    }

    private fun settingWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Refuse pages whose certificate is invalid
                handler!!.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    val referer = ServerUrls.channelServiceUrl
                    if (url!!.startsWith("http:") || url.startsWith("https:")) {
                        val extraHeaders: MutableMap<String, String> = HashMap()
                        // When channelServiceUrl is empty the URL is still loaded, just with an
                        // empty header map.
                        if (!TextUtils.isEmpty(referer)) {
                            extraHeaders["referer"] = referer
                            view!!.loadUrl(url, extraHeaders)
                        } else {
                            view!!.loadUrl(url, extraHeaders)
                        }
                    } else {
                        // Non-web schemes are handed to other apps
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // Any exception raised in the try block is caught and ignored, such as a
                        // null url or no app able to take the intent. The navigation is then
                        // dropped, because the method still returns true.
                        this@AIKakaMachineChatActivity.startActivity(intent)
                    }
                } catch (e: Exception) {
                }
                return true
            }
        }
        binding.webView.webChromeClient = MyWebChromeClient(null, binding.webBar) // 浏览器支持
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        url = ServerUrls.shortLinkUrlAlt
        // SRC_IN keeps the drawable's shape and replaces its colour with the given one.
        binding!!.webBar.progressDrawable.setColorFilter(
            Color.parseColor("#50E0C1"), PorterDuff.Mode.SRC_IN
        )
        settingWebView()
        settingWebViewClient()
        binding.webView.loadUrl(url)
    }
}
