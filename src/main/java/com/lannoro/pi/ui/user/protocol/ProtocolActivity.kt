/*
 * Deprecated privacy agreement page that shows a fixed privacy policy address in a WebView and
 * stores the user's consent. initOnCreate configures and loads the WebView through loadUrl. The
 * agree button then writes a true flag to the SysConfig PreferenceStore, under a key built from
 * the stored user, and opens MainActivity.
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
import app.config.AppConstants
import app.scope.ActivityStack
import app.util.PreferenceStore
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityProtocolBinding
import com.lannoro.pi.ui.main.MainActivity

@Deprecated(message = "已过期", replaceWith = ReplaceWith("ProtocolActivity2", "com.lannoro.pi.ui.user.protocol"))
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    private val viewModel: ProtocolViewModel by lazy {
        ViewModelProvider(this).get(ProtocolViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.activity_protocol

    /**
     * Returns early if the binding has no WebView. Otherwise it sets a fixed background color,
     * enables JavaScript, DOM storage, wide viewport and zoom without built-in controls, and
     * disables file access before loading address.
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
        // Returning false lets this WebView load every link itself instead of passing it to
        // another app.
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
        // Reverses the true set above, so images load once the page is requested.
        binding.webView.settings.blockNetworkImage = false
        // CookieManager is process-wide, so accepting cookies here applies to every WebView in the
        // app; third-party cookies are enabled only for this one.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.loadUrl(address)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "ProtocolActivity")
        binding.viewModel = viewModel

        val url = "https://www.company.example/agreement/pi/3.0/privacy/index.html"
        loadUrl(url)

        binding.agreeClick.setOnClickListener {
            
            val userInfo = UserSPAdapter.getUserInfo()
            // Example: a stored user with userName "u1" and type 2 gives "isAgreement_u1_2"; with
            // no stored user the key is plain "isAgreement".
            val isAgreementKey = if (userInfo != null){
                "isAgreement_${userInfo.userName}_${userInfo.type}"
            }else{
                "isAgreement"
            }
            val preferenceStore = PreferenceStore(App.getContext(), AppConstants.CacheKey.SysConfig)
            preferenceStore.putBoolean(isAgreementKey,true)
            preferenceStore.commitChanges()
            MainActivity.start(this)
        }
    }

    companion object {
        /**
         * Starts the page with no extras; the address and the consent key come from within the
         * activity.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ProtocolActivity::class.java))
        }
    }

}
