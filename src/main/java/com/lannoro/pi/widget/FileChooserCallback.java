/*
 * Hooks for a WebView's file picker: one passes the multi-Uri callback with chooser params, the
 * other a single-Uri callback with an accept type.
 */
package com.lannoro.pi.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface FileChooserCallback {

    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);
}
