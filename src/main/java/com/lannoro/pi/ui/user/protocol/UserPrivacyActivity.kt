/*
 * Shows one of three documents in a WebView, chosen by the "type" string extra that start puts on
 * the intent. initOnCreate registers the screen with ActivityStack, sets the title and passes a
 * URL to loadUrl, which sets up the WebView settings, clients and cookies and then loads the page.
 */
package com.lannoro.pi.ui.user.protocol

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.config.ServerUrls
import app.scope.ActivityStack
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.UserPrivacyActivityBinding

class UserPrivacyActivity : BaseActivity<UserPrivacyActivityBinding>() {
    override fun layoutId(): Int = R.layout.user_privacy_activity

    private fun loadUrl(url: String) {
        if (binding.webView == null) {
            return
        }
        binding.webView.setBackgroundColor(Color.parseColor("#3B4B61"))
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        // This image blocking is switched off again further down, so images do load in the end.
        webSettings.blockNetworkImage = true
        // 设置可以访问文件
        webSettings.allowFileAccess = true
        // 设置支持地理位置
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.webViewClient = PrivacyWebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        // mixedContentMode lets HTTPS pages load HTTP resources, and the strict greater-than check
        // applies it only above API level LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding.webView.settings.blockNetworkImage = false

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are allowed per WebView, so this call needs the view itself.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.loadUrl(url)

    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // Registered so ActivityStack.finishAll also closes this screen.
        ActivityStack.putActivity(this, "UserPrivacyActivity")
        // Any other or missing type falls into the empty else branch, which leaves the title unset
        // and loads no page.
        when (intent.getStringExtra("type")) {
            "1" -> {
                binding.titleTv.text = getString(R.string.yingxin_user_service)
                loadUrl(ServerUrls.serviceAgreementUrl)
            }

            "2" -> {
                binding.titleTv.text = getString(R.string.yingxin_user_privacy_policy)
                loadUrl(ServerUrls.privacyPolicyUrl)
            }

            "3" -> {
                binding.titleTv.text = getString(R.string.eagvis_manual)
                // The base comes from the lannoro.server system property, or the fixed default
                // when it is unset, and the article path is appended to it.
                loadUrl(System.getProperty("lannoro.server", "http://www.manual.example/") + "article-74-1.html")
            }

            else -> {

            }
        }
    }


    companion object {
        /**
         * JvmStatic exposes start as a static method to Java callers; type must be "1", "2" or "3"
         * for a page to load.
         */
        @JvmStatic
        fun start(context: Context, type: String) {
            context.startActivity(Intent(
                context,
                UserPrivacyActivity::class.java
            ).apply {
                putExtra("type", type)
            })
        }
    }
}
