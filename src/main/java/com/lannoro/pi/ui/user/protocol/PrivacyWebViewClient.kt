/*
 * Returns false for every URL, so the WebView loads each link in place.
 */
package com.lannoro.pi.ui.user.protocol

import android.webkit.WebView
import android.webkit.WebViewClient

class PrivacyWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

}
