/*
 * Shows a web page whose address arrives in the "url" intent extra, in a WebView with a back
 * button and a progress bar. onCreate reads the extra, binds the layout views and makes the back
 * image finish the activity. It then loads the page, and the chrome client turns load progress
 * into the bar's level.
 */
package com.lannoro.pi.views.found;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

public class FoundWebActivity extends BaseFragmentActivity {

    WebView web_url;
    ProgressBar webview_pro;
    ImageView image_back ;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before the layout is set; a missing "url" extra gives null, which is
        // handed on to loadUrl unchanged.
        Intent intent = getIntent() ;
        String url = intent.getStringExtra("url");

        setContentView(R.layout.activity_found_web);
        MyUtil.setStatusBarColor(this);

        web_url = (WebView)findViewById(R.id.web_url);
        image_back = (ImageView)findViewById(R.id.image_back);
        webview_pro = (ProgressBar)findViewById(R.id.webview_pro);

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 列表点击跳转传入的 url
         */
        web_url.loadUrl(url);

        web_url.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any progress below 100, including 0, shows the bar and sets its level, and 100
                // hides it, so a later reload makes the bar visible again.
                Log.i("newClient", "onProgressChanged: i   ===   "+newProgress);

                /**
                 * 进度条
                 */
                if (newProgress == 100) {
                    webview_pro.setVisibility(View.GONE);
                } else {
                    webview_pro.setVisibility(View.VISIBLE);
                    webview_pro.setProgress(newProgress);
                }
            }

        });

    }
}
