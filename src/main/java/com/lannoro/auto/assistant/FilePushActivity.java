/*
 * Takes content shared into the app (a local file, a list of files, a single sync-package entry, a
 * map share link or a plain URL) and normalises it into the fileInfo map and the
 * multipleSyncPackager list. The send button then takes one of two paths. If ClientUtils reports a
 * connection, each list item is sent by the Rx pipeline in multipleFileExtras. Otherwise a confirm
 * dialog appends the items to the stored SyncPackage. All view updates go through mHandler on the
 * main thread, keyed by message code: 100 for progress, 200 to resolve a short map link in a
 * WebView, 300 for geocoded coordinates and 400 to refresh the labels. sharedType (1 file, 2 map,
 * 3 URL) decides which display branch and which send method is used.
 */
package com.lannoro.auto.assistant;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.tools.commonbean.ScanWlanHost;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.communication.interfaces.IScanCallback;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.deviceconnect.broadcastreceiver.NetWorkStateReceiver;
import com.lannoro.deviceconnect.tools.ScanEagvis;
import com.lannoro.foundation.util.share.Entity;
import com.lannoro.foundation.util.share.SyncPackage;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.WifiAdapter;
import com.lannoro.tools.communication.interfaces.OnProgressListener;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.widget.AlertDialog;
import com.lannoro.deviceconnect.ui.view.SaundProgressBar;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Receives progress both as mHandler messages from the send callbacks and as onProgress calls
 * through OnProgressListener.
 */
public class FilePushActivity extends BaseFragmentActivity implements View.OnClickListener, OnProgressListener {
    private static final String TAG = "FilePushActivity";
    /**
     * Stays -1 until fileExtras sets 1 or urlExtras sets 2 or 3. With -1, the 400 refresh changes
     * nothing and multipleFileExtras sends nothing for any item. The value is also stored as the
     * Entity type when items are saved to the sync package.
     */
    private int sharedType = -1;
    /**
     * 进度条
     */
    private SaundProgressBar progressBar;
    /**
     * Holds the subscription created by the most recent multipleFileExtras call.
     */
    private Subscription subscription;
    /**
     * 返回
     */
    private ImageView ivBack;
    /**
     * 发送按钮
     */
    private Button btnSend;
    /**
     * 监听网络变化广播
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * 添加到同步包的数据
     */
    private String syncPackager;
    /**
     * 多个同步包集合
     */
    private List<String> multipleSyncPackager = new ArrayList<String>();
    /**
     * Read once in getIntentExtras and then dereferenced directly, so the launching intent is
     * expected to carry extras.
     */
    private Bundle extras;
    private Intent intent;
    /**
     * 文件信息
     */
    private Map<String, String> fileInfo;

    /**
     * Set when the data came from a sync-package entry, a file list or a send. Cleared once
     * progress reaches 100.
     */
    private boolean isToSyncPackager;

    /**
     * Lets onPageStarted stop only the first matching page load. It is reset to true for every new
     * 200 message, and each successful parse in onPageFinished sets it back to false.
     */
    boolean isFirst = true;
    /**
     * Created on the main thread together with the activity, so every message it handles runs on
     * the UI thread. Worker threads and Rx callbacks therefore post to it instead of touching
     * views themselves.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 100 carries a state in arg1 (0 running, 1 finished, negative failed) and a
            // percentage in arg2. Example: arg1 0 with arg2 42 puts "42%," plus the in-progress
            // text on the disabled button, and the else branch below moves the bar to 42.
            if (msg.what == 100) {
                int state = msg.arg1;
                int percentProgress = msg.arg2;

                // This is not part of the chain that follows, so state 0 also goes on to the final
                // else branch, which sets the bar.
                if (state == 0) {
                    btnSend.setText(percentProgress + "%," + getString(R.string.push_in) + "。。。");
                    btnSend.setEnabled(false);
                }
                // Completion closes the activity right after showing 100%.
                if (state == 1) {
                    btnSend.setText(getString(R.string.complete));
                    progressBar.setProgress(100);
                    btnSend.setEnabled(true);
                    finish();
                } else if (state < 0) {
                    btnSend.setText(getString(R.string.file_send_fail));
                    progressBar.setProgress(0);
                    btnSend.setEnabled(true);
                } else {
                    // Any state other than 1 or a negative value reaches this point, including the
                    // 0 from a plain progress report.
                    if (percentProgress >= 100 && isToSyncPackager) {
                        isToSyncPackager = false;
                    }
                    progressBar.setProgress(percentProgress);
                }

            } else if (msg.what == 200) {
                // A one-element array lets the anonymous WebViewClient below reassign the captured
                // link as it parses.
                final String[] shortUrl = {msg.getData().getString("shortUrl")};
                Log.e("webtrace", "shortUrl:" + shortUrl);
                ((TextView) findViewById(R.id.tv_push_name)).setText("正在获取地址详情...");
                btnSend.setEnabled(false);
                isFirst = true;
                try {
                    // A WebView that is never shown follows the short link's redirects. The
                    // coordinates are read from whichever final URL matches a known pattern in
                    // onPageFinished.
                    final WebView web = new WebView(FilePushActivity.this);
                    web.loadUrl(shortUrl[0]);
                    web.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            super.onReceivedSslError(view, handler, error);
                            Log.e("webtrace", "shortUrl:" + "onReceivedSslError");
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            Log.e("webtrace", "shortUrl:" + "失败");
                        }

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            String url = request.getUrl().toString();
                            Log.e("webtrace", "shortUrl:" + "start");
                            view.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            Log.e("webtrace", "shortUrl2:" + url);
                            // When the URL matches any of the four patterns parsed below, only the
                            // first such load is stopped, as guarded by isFirst.
                            if (url.contains("wb.amap.com") || url.contains("/search/mapview/")
                                    || url.contains("/share/index/") || url.contains("amap.com/callAPP")) {
                                if (isFirst) {
                                    isFirst = false;
                                    view.stopLoading();
                                }
                            }
                        }

                        @Override
                        public void onPageFinished(final WebView webView, String url) {
                            super.onPageFinished(webView, url);
                            Log.e("webtrace", "shortUrl3");
                            try {
                                // For the mapview form, the decoded URL is split on commas, with
                                // latitude at index 1, longitude at 2 and name at 3. Fewer than
                                // four parts throws ArrayIndexOutOfBounds, and the catch at the
                                // end of this method handles it.
                                if (url.contains("/search/mapview/")) {
                                    shortUrl[0] = url;

                                    String[] strings = getURLDecoderString(shortUrl[0]).split(",");
                                    String name = strings[3];
                                    fileInfo.put("name", name);
                                    fileInfo.put("latitude", strings[1]);
                                    fileInfo.put("longitude", strings[2]);

                                    // shortUrl[0] is swapped back to the share link that urlExtras
                                    // stored as "path". That way the saved entry keeps the
                                    // original link and not the resolved page.
                                    shortUrl[0] = fileInfo.get("path");
                                    multipleSyncPackager.clear();
                                    // Builds the single entry name@@url@@lat@@lon.
                                    // addToSyncPackage splits it on "@@" by position and sharedMap
                                    // strips everything before the first "@@".
                                    multipleSyncPackager.add(name + "@@" + shortUrl[0] + "@@" + strings[1] + "@@" + strings[2]);

                                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));
                                    btnSend.setEnabled(true);
                                    isFirst = false;
                                    webView.stopLoading();
                                } else if (url.contains("/share/index/")) {
                                    shortUrl[0] = url;
                                    shortUrl[0] = getURLDecoderString(shortUrl[0]);

                                    String start = "lnglat=";
                                    int startIndex = shortUrl[0].indexOf(start) + start.length();
                                    String end = "&name=";
                                    int endIndex = shortUrl[0].indexOf(end);
                                    String latlon = shortUrl[0].substring(startIndex, endIndex);

                                    String[] strings = latlon.split(",");

                                    int namStartIndex = endIndex + end.length();
                                    int namEndIndex = shortUrl[0].length();
                                    String name = shortUrl[0].substring(namStartIndex, namEndIndex);

                                    fileInfo.put("name", name);
                                    fileInfo.put("latitude", strings[1]);
                                    fileInfo.put("longitude", strings[0]);

                                    shortUrl[0] = fileInfo.get("path");
                                    multipleSyncPackager.clear();
                                    multipleSyncPackager.add(name + "@@" + shortUrl[0] + "@@" + strings[1] + "@@" + strings[0]);

                                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));
                                    btnSend.setEnabled(true);
                                    isFirst = false;
                                    webView.stopLoading();
                                } else if (url.contains("amap.com/callAPP")) {
                                    shortUrl[0] = url;
                                    shortUrl[0] = getURLDecoderString(shortUrl[0]);

                                    shortUrl[0] = getURLDecoderString(shortUrl[0]);
                                    String start = "http://m.amap.com/?q=";
                                    int startIndex = shortUrl[0].indexOf(start) + start.length();
                                    String end = "&callapp";
                                    int endIndex = shortUrl[0].indexOf(end);
                                    String latlon = shortUrl[0].substring(startIndex, endIndex);

                                    String[] strings = latlon.split(",");
                                    String name = strings[2];

                                    fileInfo.put("name", name);
                                    fileInfo.put("latitude", strings[0]);
                                    fileInfo.put("longitude", strings[1]);

                                    shortUrl[0] = fileInfo.get("path");
                                    multipleSyncPackager.clear();

                                    multipleSyncPackager.add(name + "@@" + shortUrl[0] + "@@" + strings[0] + "@@" + strings[1]);

                                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));
                                    btnSend.setEnabled(true);
                                    isFirst = false;
                                    webView.stopLoading();
                                } else if (url.contains("wb.amap.com")) {
                                    shortUrl[0] = url;
                                    shortUrl[0] = getURLDecoderString(shortUrl[0]);

                                    shortUrl[0] = getURLDecoderString(shortUrl[0]);
                                    String start = "://wb.amap.com/?q=";
                                    int startIndex = shortUrl[0].indexOf(start) + start.length();
                                    String end = "&src=";
                                    int endIndex = shortUrl[0].indexOf(end);

                                    if (shortUrl[0].contains("://wb.amap.com/?q=")) {
                                        String latlon = shortUrl[0].substring(startIndex, endIndex);
                                        String[] strings = latlon.split(",");
                                        String name = strings[2];
                                        fileInfo.put("name", name);
                                        fileInfo.put("latitude", strings[0]);
                                        fileInfo.put("longitude", strings[1]);
                                    } else {
                                        String[] strings = shortUrl[0].split(",");
                                        String name = strings[3];
                                        fileInfo.put("name", name);
                                        fileInfo.put("latitude", strings[1]);
                                        fileInfo.put("longitude", strings[2]);
                                    }
                                    shortUrl[0] = fileInfo.get("path");
                                    multipleSyncPackager.clear();
                                    // Built from fileInfo so that both sub-branches above feed the
                                    // same entry format.
                                    multipleSyncPackager.add(fileInfo.get("name") + "@@" + shortUrl[0] + "@@" + fileInfo.get("latitude") + "@@" + fileInfo.get("longitude"));

                                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));
                                    btnSend.setEnabled(true);
                                    isFirst = false;
                                    webView.stopLoading();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                            int webViewStatus = 0;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                webViewStatus = webResourceResponse.getStatusCode();
                            }
                            Log.e("webtrace", "statusCode:" + webViewStatus);
                            if (404 == webViewStatus || 500 == webViewStatus) {
                                webView.loadUrl(shortUrl[0]);
                            }

                        }

                    });

                } catch (Exception e) {
                    Log.e("webtrace", "shortUrl4");
                    e.printStackTrace();
                }
            } else if (msg.what == 300) {
                try {
                    String[] latitude_longitude = msg.getData().getStringArray("location");
                    fileInfo.put("latitude", latitude_longitude[1]);
                    fileInfo.put("longitude", latitude_longitude[0]);
                    String name = fileInfo.get("name");
                    String path = fileInfo.get("path");
                    multipleSyncPackager.clear();
                    multipleSyncPackager.add(name + "@@" + path + "@@" + latitude_longitude[1] + "@@" + latitude_longitude[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 400) {
                if (sharedType == 1) {
                    progressBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.push_info).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));
                    ((TextView) findViewById(R.id.tv_push_size)).setText(fileInfo.get("size"));
                    ((TextView) findViewById(R.id.tv_push_path)).setText(fileInfo.get("path"));
                } else if (sharedType == 2 || sharedType == 3) {
                    progressBar.setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));
                    ((TextView) findViewById(R.id.tv_push_size)).setText(fileInfo.get("size"));
                    ((TextView) findViewById(R.id.tv_push_path)).setText(fileInfo.get("path"));
                }

            }
        }
    };

    /**
     * Posting code 400 instead of setting the labels directly makes this safe to call from the
     * worker thread in getIntentExtras and from the Rx io thread in multipleFileExtras.
     */
    private void initArgs() {
        Message msg = Message.obtain();
        msg.what = 400;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_push);
        // Starts the network scan before any view exists. It only touches the network and
        // handshake code, never views.
        connectEagvis();
        // The thread policy only logs disk and network use on the main thread. The VM policy kills
        // the process when a leaked SQLite object is detected.
        StrictMode.setThreadPolicy(new StrictMode
                .ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork() // or .detectAll() for all detectable problems
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
        MyUtil.setStatusBarColor(FilePushActivity.this);
        // Must run before getIntentExtras, which can call btnSend.performClick and write to
        // btnSend in the handler.
        initView();
        getIntentExtras();
        initArgs();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        progressBar = (SaundProgressBar) findViewById(R.id.push_progress);
        btnSend = (Button) findViewById(R.id.btn_push);
        ivBack = (ImageView) findViewById(R.id.iv_back);

        ivBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    /**
     * 扫描局域网并连接Eagvis
     */
    private void connectEagvis() {
        IScanWlan iScanWlan = new IScanWlan() {

            @Override
            public void setAdapter(Object adapter) {

            }

            @Override
            public void fail() {

            }

            @Override
            public void setCurrentAutoIp(EagvisBean currentAutoIp) {

            }

            @Override
            public void process(final int fimishThread, final int count) {

            }

            @Override
            public void cancel() {

            }
        };
        // Scans the local subnet only when no client connection exists yet.
        if (!ClientUtils.getInstance().isConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String ClientIp = MyUtil.getIPAddress2(FilePushActivity.this);
                    Log.e(TAG, "================ClientIp:" + ClientIp);
                    final String[] ips = ClientIp.split("\\.");
                    String ipCursor = ips[0] + "." + ips[1] + "." + ips[2];
                    // A single counter shared by the callbacks of all five scan threads, used to
                    // number found hosts 1, 2, 3 and so on.
                    final int[] index = {1};
                    IScanCallback scanCallback = new IScanCallback() {

                        @Override
                        public void FoundOneEagvis(EagvisBean eagvisBean, ScanWlanHost host) {
                            if (eagvisBean != null) {
                                // Each found host gets a display name built from the running
                                // number and its name extension, fixed level, encryption and type
                                // values, and an immediate handshake with its IP address.
                                eagvisBean.setName(FilePushActivity.this.getString(R.string.connect) + "EAGVIS" + (index[0]++) + "(" + eagvisBean.getNameExt() + ")");
                                eagvisBean.setLevel(1);
                                eagvisBean.setEncrypt("");
                                eagvisBean.setType(2);
                                DataSendReceive.getInstance().handshake(eagvisBean.getIpAddress(), null);
                            }
                        }

                        @Override
                        public void EndofThread(ScanWlanHost host) {
                        }
                    };
                    ScanEagvis s1 = new ScanEagvis(1, 50, ipCursor, scanCallback);
                    Thread t1 = new Thread(s1);
                    t1.start();
                    ScanEagvis s2 = new ScanEagvis(51, 100, ipCursor, scanCallback);
                    Thread t2 = new Thread(s2);
                    t2.start();
                    ScanEagvis s3 = new ScanEagvis(101, 150, ipCursor, scanCallback);
                    Thread t3 = new Thread(s3);
                    t3.start();
                    ScanEagvis s4 = new ScanEagvis(151, 200, ipCursor, scanCallback);
                    Thread t4 = new Thread(s4);
                    t4.start();
                    ScanEagvis s5 = new ScanEagvis(201, 255, ipCursor, scanCallback);
                    Thread t5 = new Thread(s5);
                    t5.start();

                }
            }).start();
        }
    }

    /**
     * 获取intent数据
     */
    private void getIntentExtras() {
        // Fills fileInfo and multipleSyncPackager from the intent, trying these sources in order:
        // a "shared_url" sync-package entry, a "shared_multipleFile" list, then an ACTION_SEND
        // stream or text.
        intent = getIntent();
        extras = intent.getExtras();
        fileInfo = new HashMap<>();
        // A non-empty "shared_url" means the activity was opened from a stored sync-package entry.
        // That entry is parsed like shared text, and no automatic send follows.
        syncPackager = extras.getString("shared_url");
        if (!TextUtils.isEmpty(syncPackager)) {//同步包过来的数据
            urlExtras(syncPackager);
            isToSyncPackager = true;
        } else {//普通分享的文件数据
            //分享的文件夹
            multipleSyncPackager = extras.getStringArrayList("shared_multipleFile");
            //分享的文件
            if (multipleSyncPackager != null && multipleSyncPackager.size() > 0) {
                Log.e("Tag", "multipleSyncPackager=" + multipleSyncPackager.get(0) + "size =" + multipleSyncPackager.size());
                // Only the first item is parsed for display. The send or save then covers the
                // whole list through performClick.
                fileExtras(multipleSyncPackager.get(0));
                isToSyncPackager = true;
                btnSend.performClick();
            } else if (Intent.ACTION_SEND.equals(intent.getAction()) && extras != null) {
                if (extras.containsKey(Intent.EXTRA_STREAM)) {
                    final Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                        if (TextUtils.isEmpty(Uri.decode(uri.toString()))) {
                            ToastUtils.showToast(FilePushActivity.this, getString(R.string.requ_file_fail));
                        } else {
                            // The content URI is turned into a file path on a worker thread.
                            // fileExtras then updates the labels through initArgs, which posts to
                            // mHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String scheme = uri.getScheme();
                                    if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
                                        String path = uri.getPath();
                                    }
                                    String filePath;
                                    // Above KitKat the path comes from EsnFileUtils.getPath. Older
                                    // versions use getRealPathFromURI.
                                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                                        filePath = EsnFileUtils.getPath(FilePushActivity.this, uri);// Get real path
                                    } else {
                                        filePath = EsnFileUtils.getRealPathFromURI(uri);
                                    }
                                    // Rejects a path that could not be resolved, and any path
                                    // inside this app's own data directory.
                                    if (filePath == null || isInAppDataDir(filePath)) {
                                        ToastUtils.showToast(FilePushActivity.this, getString(R.string.requ_file_fail));
                                    } else {
                                        fileExtras(filePath);
                                        // The list is only created here when no
                                        // "shared_multipleFile" list came with the intent. It then
                                        // holds just this one path.
                                        if (multipleSyncPackager == null) {
                                            multipleSyncPackager = new ArrayList<>();
                                            multipleSyncPackager.add(filePath);
                                        }
                                    }
                                }
                            }).start();
                        }
                    } else {
                        ToastUtils.showToast(FilePushActivity.this, getString(R.string.share_content_null));
                    }

                } else if (extras.containsKey(Intent.EXTRA_TEXT)) {//非File、非同步包数据
                    String shareInfo = extras.getString(Intent.EXTRA_TEXT);
                    if (TextUtils.isEmpty(shareInfo)) {
                        ToastUtils.showToast(FilePushActivity.this, getString(R.string.requ_data_null));
                    } else {                                                    //处理URL路径
                        urlExtras(shareInfo);
                    }
                }
                // Runs right away for both the stream and text cases, using whatever the list and
                // sharedType hold at this point.
                btnSend.performClick();
            } else {
                ToastUtils.showToast(FilePushActivity.this, getString(R.string.share_file_fail));
            }

        }

    }


    /**
     * 判断路径是否位于本应用的私有数据目录内
     */
    private boolean isInAppDataDir(String filePath) {
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison. Requiring the
            // separator after the directory stops a sibling such as dataDir + "2" from counting as
            // inside. An IOException returns true, so the path is rejected.
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String canonical = new File(filePath).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * 文件数据处理
     *
     * @param filePath 普通文件路径
     */
    private void fileExtras(final String filePath) {
        // A null path returns early, so no label refresh is posted.
        if (filePath == null) return;
        // Strings that look like URLs or map links go to urlExtras on the UI thread. Anything else
        // is treated as a local file path.
        if (filePath.contains("amap.com") || filePath.contains("map.baidu.com")
                || filePath.contains("http://") || filePath.contains("https://")) {//URL
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    urlExtras(filePath);
                }
            });

        } else {//文件
            File file = new File(filePath);
            String fileName = file.getName();
            // Takes the extension after the last dot. A name without a dot gives lastIndexOf -1,
            // so the whole name is used as the type.
            String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
            String mimeType = EsnFileUtils.getMimeType(fileType);
            long size = file.length();
            String bitSize;
            // The size is shown in MB, cut to four characters. Example: 1,500,000 bytes / 1024 /
            // 1024 = 1.43051… gives "1.43". A missing or empty file reports length 0 and shows
            // "0".
            if (size <= 0) {
                bitSize = "0";
            } else {
                double mSize = Double.valueOf(size).doubleValue();
                mSize /= 1024;
                mSize /= 1024;
                bitSize = BigDecimal.valueOf(mSize).toPlainString();
                bitSize = bitSize.substring(0, Math.min(4, bitSize.length()));
            }

            fileInfo.put("path", file.getPath());
            fileInfo.put("name", fileName);
            fileInfo.put("type", mimeType);
            fileInfo.put("size", bitSize + " M");
            sharedType = 1;
        }
        // Also runs for the URL branch, which posts the refresh before the queued urlExtras call
        // has filled fileInfo.
        initArgs();
    }

    /**
     * 处理URL路径
     */
    private void urlExtras(String shareInfo) {
        // Sets fileInfo path, size and type, and sharedType, based on which link form the text
        // contains. Any exception is printed and leaves the fields set so far.
        try {
            if (multipleSyncPackager == null) {
                multipleSyncPackager = new ArrayList<>();
            }
            // Everything from the first "http" on is stored as "path" and sent as code 200 so the
            // WebView can resolve name and coordinates. If there is no "http", indexOf returns -1,
            // substring throws, and the catch below leaves sharedType unchanged.
            if (shareInfo.contains("amap.com")) {//高德地图  http://m.amap.com/?q=39.991156,116.407375&name=%E5%8C%97%E4%BA%AC%E5%A4%A7%E5%AD%A6
                String start = "http";
                int startIndex = shareInfo.indexOf(start);
                String shortUrl = shareInfo.substring(startIndex, shareInfo.length());
                fileInfo.put("path", shortUrl);
                shareInfo = shareInfo.substring(startIndex);
                Message msg = Message.obtain();
                msg.what = 200;
                Bundle bundle = new Bundle();
                bundle.putString("shortUrl", shareInfo);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                fileInfo.put("size", "0 M");
                fileInfo.put("type", "other/");
                sharedType = 2;

            } else if (shareInfo.contains("baidu.com")) {//百度地图
                String start = "http";
                int startIndex = shareInfo.indexOf(start);
                String srcUrl = shareInfo;
                if (shareInfo.contains("#百度地图#")) {
                    String end = "#百度地图#";
                    int endIndex = shareInfo.indexOf(end);
                    shareInfo = shareInfo.substring(startIndex, endIndex);
                }
                fileInfo.put("path", shareInfo);
                String flag = "这里是";
                String end = "查看详情";
                int nameStart = srcUrl.indexOf(flag);
                int nameEnd = srcUrl.indexOf(end);
                String name = srcUrl.substring(nameStart, nameEnd).replaceAll("这里是", "");
                fileInfo.put("name", name);
                sendRequestWithHttpClient(name);

                fileInfo.put("size", "0 M");
                fileInfo.put("type", "other/");
                sharedType = 2;

            } else if (shareInfo.contains("http://") || shareInfo.contains("https://")) {//URL
                fileInfo.put("path", shareInfo);
                fileInfo.put("name", "URL");
                fileInfo.put("size", "0 M");
                fileInfo.put("type", "other/");
                sharedType = 3;
                multipleSyncPackager.clear();
                multipleSyncPackager.add("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析url
     */
    public static String getURLDecoderString(String urlStr) {
        String result = "";
        if (null == urlStr) {
            return "";
        }
        try {
            result = URLDecoder.decode(urlStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the URL and keeps all later navigation inside the same WebView by returning true from
     * shouldOverrideUrlLoading.
     */
    private static void initWebView(WebView w, String url) {
        w.loadUrl(url);
        w.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The send button has three outcomes. If it already shows the completion text it closes
        // the activity. Without a connection it offers to save the list to the sync package. With
        // a connection it disables itself and sends every list item.
        int id = v.getId();
        if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.btn_push) {//分享
            // Completion is detected by comparing the button's visible text with the completion
            // string.
            if (btnSend.getText().toString().equals(getString(R.string.complete))) {
                finish();
            } else {
                if (!ClientUtils.getInstance().isConnected()) {
                    Log.e("Tag", "data===========================" + fileInfo.get("path"));
                    if (multipleSyncPackager != null && multipleSyncPackager.size() > 0) {
                        Log.e("Tag", "multipleSyncPackager size = " + multipleSyncPackager.size());
                        addToSyncPackage(sharedType, multipleSyncPackager);
                    }
                } else {
                    if (multipleSyncPackager != null && multipleSyncPackager.size() > 0) {
                        btnSend.setEnabled(false);
                        multipleFileExtras(multipleSyncPackager);
                        isToSyncPackager = true;
                    }
                }
            }
        }
    }

    /**
     * ENG_批量分享的数据
     */
    private void multipleFileExtras(final List<String> multipleSyncPackager) {
        // Each list item passes through map on an io thread, where the network send happens. The
        // item is then delivered on the main thread. When the delivered string equals the last
        // list element, the button shows completion and the list is cleared.
        try {
            subscription = rx.Observable.from(multipleSyncPackager)
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            Log.e("Tag", "multipleFileExtras s=" + s);
                            // For files, fileExtras reloads fileInfo from this item before
                            // sharedFile reads it, so each file is sent with its own path and MIME
                            // type. Map and URL shares ignore the item and use fileInfo as it
                            // stands.
                            if (sharedType == 1) {

                                fileExtras(s);
                                sharedFile();
                            } else if (sharedType == 2) {
                                sharedMap();
                            } else if (sharedType == 3) {
                                sharedURL();
                            }
                            return s;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String str) {
                            // Refreshes the labels after each item, so they show whichever file
                            // fileExtras parsed last.
                            initArgs();
                            if (multipleSyncPackager.get(multipleSyncPackager.size() - 1).equals(str)) {
                                btnSend.setText(getString(R.string.complete));
                                btnSend.setEnabled(true);
                                if (multipleSyncPackager != null) {
                                    multipleSyncPackager.clear();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享文件
     */
    private void sharedFile() {
        // The MIME type from fileInfo picks the category by substring, with OTHER as the default.
        // Example: "video/mp4" gives MOVIES.
        String mimeType = fileInfo.get("type");
        EagvisEnum.FileCategory fileCategory = EagvisEnum.FileCategory.OTHER;
        if (mimeType.contains("image/")) {
            fileCategory = EagvisEnum.FileCategory.PICTURES;
        } else if (mimeType.contains("video/")) {
            fileCategory = EagvisEnum.FileCategory.MOVIES;
        } else if (mimeType.contains("audio/")) {
            fileCategory = EagvisEnum.FileCategory.MUSIC;
        }

        try {
            final String fileName = fileInfo.get("path");

            final File sFile = new File(fileName);
            // A path that no longer exists logs an error and returns without any progress message,
            // so the button state is left unchanged.
            if (!sFile.exists()) {
                EagLog.e(EagvisConstants.TAG_(this), "文件不存在");
                return;
            }
            // Counts ENDING callbacks. The first is skipped and the second reports completion.
            final int[] isLocalAddressFinish = {0};//收到ENDING的次数
            MessageHeaderEntity request = new MessageHeaderEntity();
            request.setMessageBodyType(EagvisEnum.MessageBodyType.FILE);
            request.setFileName(fileName);
            request.setCommandText("open_file_intent");
            request.setFileCategory(fileCategory);
            IRequestProgress rp = new IRequestProgress() {
                @Override
                public void requestProgress(EagvisEnum.RequestProgress requestProgress, String data) {
                    EagLog.i(EagvisConstants.TAG_(this), "标识：" + requestProgress + "  发送结果：" + data);
                    EagLog.i(getClass().getName(), data);
                    if (EagvisEnum.RequestProgress.ENDING == requestProgress) {
                        isLocalAddressFinish[0]++;
                    }

                    // LOCAL_ADDRESS callbacks are logged but produce no progress message.
                    if (EagvisEnum.RequestProgress.LOCAL_ADDRESS == requestProgress) {
                        //本地地址阶段不更新进度
                    } else {
                        if (EagvisEnum.RequestProgress.STARTING == requestProgress
                                ) {
                            // data holds the bytes sent so far. The percentage is truncated, for
                            // example 512000 of 2048000 bytes gives 25. The arithmetic is float,
                            // so an empty file gives Infinity or NaN, which the int cast turns
                            // into Integer.MAX_VALUE or 0.
                            long currentNum = Long.parseLong(data);
                            long total = sFile.length();
                            double d = currentNum * 1.0f / total * 100;
                            int progressNum = (int) d;

                            Message msg = Message.obtain();
                            msg.arg1 = 0;
                            msg.arg2 = progressNum;
                            msg.what = 100;
                            mHandler.sendMessage(msg);
                        } else {
                            // A second or later ENDING posts state 1, which finishes the activity.
                            // EXCEPTION posts -1. Any other stage posts state 0 with arg2 left at
                            // 0.
                            int result = 0;//未开始 0
                            if (EagvisEnum.RequestProgress.ENDING == requestProgress) {//正常结束1，第一次ENDING忽略
                                if (isLocalAddressFinish[0] == 1) {
                                    return;
                                }
                                result = 1;
                            } else if (EagvisEnum.RequestProgress.EXCEPTION == requestProgress) {//异常结束
                                result = -1;
                            }
                            Message msg = Message.obtain();
                            msg.arg1 = result;
                            msg.what = 100;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            };

            ClientUtils.getInstance().requestEagvis(request, rp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加到同步包
     */
    List<Entity> mEntity = new SyncPackage().fromJson();

    /**
     * After the dialog is confirmed, each string becomes an Entity appended to mEntity, which was
     * loaded when the activity was built, and the whole list is saved. An "@@" entry must split
     * into at least four parts, otherwise the exception skips the save and the completion message.
     */
    private void addToSyncPackage(final int type, final List<String> sourcePath) {
        new AlertDialog(this).builder().setTitle(getString(R.string.remind))
                .setMsg(getString(R.string.not_connrct_syncpackage))
                .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加到同步包里面

                        try {
                            Log.e("Tag", "sourcePath size=" + sourcePath.size());
                            for (int i = 0; i < sourcePath.size(); i++) {
                                String url = sourcePath.get(i);
                                Entity syncEntity = new Entity();
                                // Every entry gets the current time, so entries added in one pass
                                // can share the same timestamp.
                                syncEntity.setDate(System.currentTimeMillis());
                                syncEntity.setType(type);
                                if (url.indexOf("@@") != -1) {
                                    String[] string = url.split("@@");
                                    syncEntity.setName(string[0]);
                                    syncEntity.setUrl(string[1]);
                                    syncEntity.setLatitude(string[2]);
                                    syncEntity.setLongitude(string[3]);
                                } else {
                                    syncEntity.setUrl(url);
                                }
                                Log.e("Tag", "sourcePath=" + sourcePath.get(i));
                                mEntity.add(syncEntity);
                            }

                            new SyncPackage().save(mEntity);
                            ToastUtils.showToast(FilePushActivity.this, getString(R.string.save_syncpackage));
                            // The list is set to null after saving. onClick and urlExtras check
                            // for null before using it again.
                            multipleSyncPackager.clear();
                            multipleSyncPackager = null;
                            Message msg = Message.obtain();
                            // State 1 makes mHandler show completion and finish the activity.
                            msg.arg1 = 1;
                            msg.what = 100;
                            mHandler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .show();
    }

    /**
     * 分享URL
     */
    private void sharedURL() {
        // Hands the whole fileInfo map to the static sharedURL of the deviceconnect
        // FilePushActivity. The callback only logs the result.
        String path = fileInfo.get("path");
        com.lannoro.deviceconnect.ui.acitivity.FilePushActivity.sharedURL(fileInfo, new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        });
    }

    /**
     * 分享Map
     */
    private void sharedMap() {
        // When the stored path holds "@@", only the text after the first "@@" is kept. Example:
        // "name@@link" becomes "link". The JSON body is built by string concatenation from
        // fileInfo's url, name, latitude and longitude.
        String path = fileInfo.get("path");
        if (!"".equals(path) && path.indexOf("@@") != -1) {
            int start = path.indexOf("@@") + 2;
            path = path.substring(start, path.length());
        }
        String data = "{\"url\":\"" + path + "\"" + "," +
                "\"name\":\"" + fileInfo.get("name") + "\"" + "," +
                "\"latitude\":\"" + fileInfo.get("latitude") + "\"" + "," +
                "\"longitude\":\"" + fileInfo.get("longitude") + "\"}";
        MessageHeaderEntity msg = new MessageHeaderEntity();
        msg.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        msg.setExecutorType(EagvisEnum.ExecutorType.NONE);
        msg.setCommandText("open_map_intent");
        msg.setMessageBody(data);
        IRequestProgress rp = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };

        // Sent as a JSON message with the open_map_intent command. The progress callback only
        // logs, so this path posts no button updates.
        ClientUtils.getInstance().requestEagvis(msg, rp);
    }

    @Override
    public void onProgress(final long progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 0) {
                    btnSend.setText(getString(R.string.file_send_fail));
                    progressBar.setProgress(0);
                    btnSend.setEnabled(true);
                } else if (progress >= 100 && isToSyncPackager) {
                    isToSyncPackager = false;
                }
                progressBar.setProgress((int) progress);

            }
        });
    }

    /**
     * 删除同步包里的数据
     */
    private void deleteSyncPackager() {
        // Builds an Entity from the intent's "date" extra and syncPackager and removes it from the
        // stored list. Whether it matches depends on Entity's equality.
        Long date = getIntent().getLongExtra("date", 0);
        SyncPackage sp = new SyncPackage();
        List<Entity> entities = sp.get();
        entities.remove(new Entity(date, 0, syncPackager, "", "", ""));
        sp.save(entities);
    }

    /**
     * 在子线程里面发送http请求
     */
    private void sendRequestWithHttpClient(final String address) {
        String addressContext = address;
        if (address == null || "".equals(address) || address == "") {

        } else {//根据“：”裁剪数据（百度地图）
            String[] ss = address.split("：");
            String temp = ss[1].replaceAll("\n", "");
            temp = temp.trim();
            addressContext = temp + ss[0].trim();
        }
        String finalAddress = addressContext;
        // The geocoding GET runs on its own thread. The base address comes from the
        // "lannoro.server" system property when set, and the address is URL-encoded as UTF-8.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet(System.getProperty("lannoro.server", "https://restapi.amap.com/") + "v3/geocode/geo?key=YOUR_AMAP_API_KEY&address="
                            + URLEncoder.encode(String.valueOf(finalAddress), "UTF-8") + "&city=");
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    // Only HTTP 200 with status "1" and info "OK" is parsed. The first geocode's
                    // "location" is posted as code 300. An empty geocodes array makes
                    // getJSONObject(0) throw, which the catch handles.
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity, "utf-8");
                        JSONObject jsonObj = new JSONObject(response);
                        String status = jsonObj.getString("status");
                        String info = jsonObj.getString("info");
                        if ("1".equals(status) && "OK".equals(info)) {
                            String location = "";
                            JSONArray jsonArray1 = jsonObj.getJSONArray("geocodes");
                            if (jsonArray1 != null) {
                                JSONObject jsonObj1 = jsonArray1.getJSONObject(0);
                                location = jsonObj1.getString("location");
                            }
                            if (location != null && !"".equals(location)) {

                                String[] latitude_longitude = location.split(",");
                                Message msg = Message.obtain();
                                msg.what = 300;
                                Bundle bundle = new Bundle();
                                bundle.putString("address", finalAddress);
                                bundle.putStringArray("location", latitude_longitude);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }

                        }
                    } else {
                        // Any status other than 200 shuts down this client's connection manager
                        // and posts nothing.
                        httpClient.getConnectionManager().shutdown();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
