/*
 * Shows the privacy policy page from ServerUrls.privacyPolicyUrl in a WebView and records consent
 * when the user agrees. Agreeing posts AgreementHolder(true) on the default EventBus and calls
 * UserSpUtil.agreementProtocols(). It then routes to LoginCodeActivity when no user is stored, or
 * to MainActivity otherwise, and finishes. The back icon is handled by the view model's
 * cancelClick.
 */
package com.lannoro.pi.ui.user.protocol

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import agreement.AgreementHolder
import app.config.ServerUrls
import app.scope.ActivityStack
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityProtocolBinding
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity
import com.lannoro.pi.utils.UserSpUtil
import org.greenrobot.eventbus.EventBus

class ProtocolActivity2 : BaseActivity<ActivityProtocolBinding>() {

    private val viewModel: ProtocolViewModel by lazy {
        ViewModelProvider(this).get(ProtocolViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.activity_protocol

    /**
     * Same WebView setup as ProtocolActivity.loadUrl: returns early without a WebView, turns on
     * JavaScript and DOM storage, turns off file access, keeps links inside this WebView, and
     * accepts first- and third-party cookies before loading.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl(address: String) {
        if (binding.webView == null) {
            return
        }
        binding.webView.setBackgroundColor(Color.parseColor("#3B4B61"))
        binding.webView.settings.setLoadWithOverviewMode(true)
        val currentapiVersion = Build.VERSION.SDK_INT
        binding.webView.settings
            .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        binding.webView.settings.run {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = false
            blockNetworkImage = true
            allowFileAccess = false
            setGeolocationEnabled(true)
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }
        binding.webView.webChromeClient = WebChromeClient()

        // Mixed content mode is changed only above LOLLIPOP (API 21). At 21 and below the WebView
        // default stays.
        if (currentapiVersion > Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.settings
                .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // Undoes the earlier blockNetworkImage = true so images load with the page.
        binding.webView.settings.blockNetworkImage = false
        // Cookie acceptance is a process-wide CookieManager setting; the third-party switch
        // applies only to this WebView.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.loadUrl(address)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "ProtocolActivity2")
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { viewModel.cancelClick(it) }

        val url = ServerUrls.privacyPolicyUrl
        loadUrl(url)
        binding.agreeClick.setOnClickListener {
            // The event is posted before consent is stored and before navigation starts, while
            // this page is still open.
            EventBus.getDefault().post(
                AgreementHolder(true)
            )
            UserSpUtil.agreementProtocols()
            // With no stored user the flow continues to login by code; a stored user goes straight
            // to MainActivity.
            if (UserSPAdapter.getUserInfo() == null){
                LoginCodeActivity.start(this)
            }else{
                MainActivity.start(this)
            }
            // Finishing removes this page from the back stack, so pressing back on the next screen
            // does not return here.
            finish()

        }


    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ProtocolActivity2::class.java))
        }
    }

}
