/*
 * Shows a web page in a WebView, with the base URL and an optional title taken from the launching
 * intent. It picks a Chinese or English page by the device language. A progress bar tracks loading
 * until it completes.
 */
package com.lannoro.pi.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lannoro.pi.user.R;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.commonview.NavigationBarView;

import java.util.Locale;

public class WebActivity extends PiBaseActivity {

    private WebView web_url;
    private ProgressBar webview_pro;
    private NavigationBarView navigationBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // The extra is a base path that the language suffix finishes, e.g. "help_" becomes
        // "help_zh.html" when the default locale language is "zh" and "help_en.html" for any
        // other.
        if (url != null && !"".equals(url)) {
            if ("zh".equals(Locale.getDefault().getLanguage())) {
                url = url + "zh.html";
            } else {
                url = url + "en.html";
            }
        }
        setContentView(R.layout.activity_web);
        navigationBarView = (NavigationBarView) findViewById(R.id.nav_bar);
        web_url = (WebView) findViewById(R.id.web_url);
        webview_pro = (ProgressBar) findViewById(R.id.progress_iva);
        // An empty or missing title leaves the navigation bar's own title unchanged.
        if (title != null && !"".equals(title)) {
            navigationBarView.setTitleText(title);
        }

        web_url.loadUrl(url);
        web_url.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The bar is hidden only at 100 percent; any lower value shows it again and
                // updates its progress.
                if (progress == 100) {
                    webview_pro.setVisibility(View.GONE);
                } else {
                    webview_pro.setVisibility(View.VISIBLE);
                    webview_pro.setProgress(progress);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
