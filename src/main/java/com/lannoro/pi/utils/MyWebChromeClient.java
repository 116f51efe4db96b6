/*
 * WebView chrome client that shows page-load progress on a given ProgressBar, answers JavaScript
 * alerts without a dialog, and hands file-chooser requests to a FileChooserCallback, which picks
 * and returns the files.
 */
package com.lannoro.pi.utils;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lannoro.pi.widget.FileChooserCallback;

public class MyWebChromeClient extends WebChromeClient {
    private FileChooserCallback mOpenFileChooserCallBack;
    private ProgressBar webBar;

    public MyWebChromeClient(FileChooserCallback callback, ProgressBar webBar) {
        mOpenFileChooserCallBack = callback;
        this.webBar = webBar;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming at once and returning true tells WebView the alert was handled, so no dialog
        // appears and the page's script goes on.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        webBar.setProgress(newProgress);

        // Hidden only at 100; any lower value, as when a new page starts, shows it again.
        if (newProgress == 100) {
            webBar.setVisibility(View.GONE);
        } else {
            webBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
        // Returning true means WebView waits for the callback to deliver the chosen files through
        // filePathCallback.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(valueCallback, acceptType);
    }

    /**
     * These overloads funnel into the two-argument form: no accept type becomes an empty string
     * and the capture value is dropped.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooser(valueCallback, "");
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        openFileChooser(valueCallback, acceptType);
    }


}
