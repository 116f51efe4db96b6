/*
 * Shows one category of market apps, chosen by the intent's "type" extra, and lets the user
 * download, pause, and push a finished APK to FilePushActivity. Fetched lists are kept in the
 * static appsMap keyed by type. Reopening a category reuses its list and reattaches progress bars
 * to downloads that PackagerUtils.taskMap still holds. getMarketAppInfo fetches on a new thread,
 * fills appsMap and calls its Callback, which posts code 100 so the handler rebinds on the main
 * thread. Per-URL download state lives in PackagerUtils.flagMap: 0 is set when a download starts
 * and 1 when it is paused. The "FINISH_APP" map links an update URL to the local file path.
 */
package com.lannoro.pi.views.car;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoro.auto.assistant.FilePushActivity;
import com.lannoro.common.net.API;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.net.NetCallback;
import com.lannoro.foundation.classes.App;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.AppsPlayAdapter;
import com.lannoro.pi.bean.AppInfo;
import com.lannoro.pi.utils.DownloadManager;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.PackagerUtils;
import com.lannoro.pi.utils.QQRefreshHeader;
import com.lannoro.pi.utils.RefreshLayout;
import com.lannoro.pi.utils.SpUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppsDownloadActivity extends BaseFragmentActivity implements AppsPlayAdapter.ClickListener {
    /**
     * Static retry counter shared by every getMarketAppInfo call across all types; it is reset to
     * 1 on success and after the last failed attempt.
     */
    private static int num = 1;
    private ListView listView;
    /**
     * Static and overwritten by each onCreate, so the handler and click methods always read the
     * category of the activity opened last.
     */
    public static String TYPE = "3";
    private AppsPlayAdapter mAdapter = null;
    /**
     * Static cache, one list per type. It is written from the network callback thread and read on
     * the main thread; the synchronized wrapper makes each single get or put atomic.
     */
    public static Map<String, List<AppInfo>> appsMap = Collections.synchronizedMap(new HashMap<String, List<AppInfo>>());
    Animation animation;
    ImageView ivProgress;

    private RefreshLayout refreshLayout;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Only a non-empty list is bound, but the spinner is always hidden, so code
                    // 100 also ends the loading state after a failure.
                    if (appsMap.get(TYPE) != null && !appsMap.get(TYPE).isEmpty()) {
                        mAdapter = new AppsPlayAdapter(AppsDownloadActivity.this, appsMap.get(TYPE));
                        mAdapter.setListener(AppsDownloadActivity.this);
                        listView.setAdapter(mAdapter);
                    }
                    ivProgress.clearAnimation();
                    ivProgress.setVisibility(View.GONE);
                    break;
                case 200:
                    // arg1 0 means a download is running and shows the pause label; any other
                    // value shows the download label. obj is the row's button, which must be
                    // changed on the main thread, so the worker threads in downloadClick go
                    // through here.
                    int flag = msg.arg1;
                    TextView download = (TextView) msg.obj;
                    if (flag == 0) {
                        download.setText("暂停");
                    } else {
                        download.setText("下载");
                    }
                    break;
                case 300:
                    try {
                        refreshLayout.refreshComplete();
                        // A refresh that fails leaves the current list and adapter as they are,
                        // because onFail does nothing here.
                        getMarketAppInfo(TYPE, new Callback() {
                            @Override
                            public void onSuccess(String key) {
                                Message message = handler.obtainMessage();
                                message.what = 100;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_play);
        MyUtil.setStatusBarColor(this);
        // Sets the static category for this instance; every later lookup in appsMap uses it.
        TYPE = getIntent().getExtras().getString("type");
        ivProgress = findViewById(R.id.ivProgress);
        animation = AnimationUtils.loadAnimation(this, R.anim.dialog_progress_anim);
        listView = findViewById(R.id.app_list_view);

        // On the first visit to a type, an empty placeholder list is stored and the spinner
        // starts. A type whose earlier fetch returned no items still has an empty list, so it is
        // fetched again below, but without the spinner.
        if (appsMap.get(TYPE) == null) {
            List<AppInfo> infos = new ArrayList<>();
            appsMap.put(TYPE, infos);
            ivProgress.setVisibility(View.VISIBLE);
            ivProgress.startAnimation(animation);
        } else {
            listView.setAdapter(null);

        }
        mAdapter = new AppsPlayAdapter(AppsDownloadActivity.this, appsMap.get(TYPE));
        mAdapter.setListener(AppsDownloadActivity.this);
        listView.setAdapter(mAdapter);

        //下拉刷新
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handler.sendEmptyMessage(300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        // An empty list triggers a fetch. Otherwise the cached items are checked for downloads
        // that are still running.
        if (appsMap.get(TYPE).isEmpty()) {
            getMarketAppInfo(TYPE, new Callback() {
                @Override
                public void onSuccess(String key) {
                    Message message = handler.obtainMessage();
                    message.what = 100;
                    handler.sendMessage(message);
                }

                @Override
                public void onFail() {
                    handler.sendEmptyMessage(100);
                }
            });
        } else {
            try {
                if (!PackagerUtils.taskMap.isEmpty()) {
                    for (final AppInfo info : appsMap.get(TYPE)) {
                        if (PackagerUtils.taskMap.containsKey(info.getUpdateURL())) {
                            // Posting to the ListView runs this after layout, when the visible
                            // range is known. Only on-screen rows are reattached, using the index
                            // saved when the download started; for example index 7 with first
                            // visible 5 gives child 2. The button is relabelled through code 200,
                            // and startDownBySelf is given the new row's views.
                            listView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (info.getIndex() >= listView.getFirstVisiblePosition()
                                                && info.getIndex() <= listView.getLastVisiblePosition()) {
                                            int pos = info.getIndex() - listView.getFirstVisiblePosition();
                                            ProgressBar progressBar = (ProgressBar) listView.getChildAt(pos).findViewById(R.id.progress_bar);
                                            TextView textView = (TextView) listView.getChildAt(pos).findViewById(R.id.download);
                                            progressBar.setVisibility(View.VISIBLE);
                                            if (info != null) {
                                                info.setDownload(true);
                                                info.setProgressBar(progressBar);
                                            }
                                            Message message = handler.obtainMessage();
                                            message.what = 200;
                                            message.arg1 = 0;
                                            message.obj = textView;
                                            handler.sendMessage(message);
                                            PackagerUtils.startDownBySelf(info, textView);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public interface Callback {
        void onSuccess(String key);

        void onFail();
    }

    /**
     * Runs the request on a new thread. The reply is a JSON object with an "appInfos" array and a
     * "count"; the loop runs to count, so a count larger than the array throws inside the try and
     * ends in onFail. The stored list for a type is replaced only after a full parse, and the
     * callback runs on the network callback thread.
     */
    public static void getMarketAppInfo(final String type, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    API.getApplyByClass(type, new NetCallback() {
                        @Override
                        public void onSucceed(String result) {
                            try {
                                JSONObject objects = new JSONObject(result);
                                JSONArray ja_classes = objects.getJSONArray("appInfos");
                                int count = objects.getInt("count");
                                List<AppInfo> infos = new ArrayList<AppInfo>();
                                for (int i = 0; i < count; i++) {
                                    if (ja_classes != null) {
                                        JSONObject jo_data = (JSONObject) ja_classes.get(i);
                                        AppInfo info = new AppInfo();
                                        info.setPackageName(jo_data.getString("packageName"));
                                        info.setAppName(jo_data.getString("apkName"));
                                        info.setAppVersionName(jo_data.getString("versionName"));
                                        info.setAppVersionCode(jo_data.getString("versionCode"));
                                        info.setUpdateURL("http://www.appstore.example/" + jo_data.getString("downPath"));
                                        info.setIconUrl("http://www.appstore.example/" + jo_data.getString("logoUrl"));
                                        infos.add(info);
                                    }
                                }
                                // The counter is reset on success so later fetches get the full
                                // number of attempts again.
                                num = 1;
                                appsMap.put(type, infos);
                                callback.onSuccess(type);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFail();
                            }
                        }

                        @Override
                        public void onFailure(int errorId, String error) {
                            // Each failure below 3 starts another fetch and then increments the
                            // counter. Failures with num 1 and 2 retry, and a failure with num 3
                            // resets it, shows a toast and calls onFail, which makes three
                            // attempts in all.
                            if (num == 3) {
                                num = 1;
                                KSoap2Utility.showToast("网络请求超时");
                                callback.onFail();
                                return;
                            }
                            getMarketAppInfo(type, callback);
                            num++;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void clickDownload(int position, TextView download) {
        downloadClick(position, download);
    }

    @Override
    public void clickSend(int position) {
        if (appsMap.get(TYPE) != null) {
            AppInfo info = appsMap.get(TYPE).get(position);
            Map<String, String> list = SpUtil.getMap(App.getContext(), "FINISH_APP");
            if (list != null) {
                String pathName = list.get(info.getUpdateURL());
                if (pathName != null) {
                    File file = new File(pathName);
                    if (file.exists()) {
                        //静态推送
                        Bundle bundle = new Bundle();
                        ArrayList<String> data = new ArrayList<String>();
                        data.add(pathName);
                        bundle.putStringArrayList("shared_multipleFile", data);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(AppsDownloadActivity.this, FilePushActivity.class);
                        startActivity(intent);
                    } else {
                        showToast("未下载，请下载后推送");
                    }
                } else {
                    showToast("未下载，请下载后推送");

                }
            }
        }
    }

    //下载的点击
    private void downloadClick(final int position, final TextView download) {
        try {
            if (appsMap.get(TYPE) != null) {
                final AppInfo info = appsMap.get(TYPE).get(position);
                // When isUpdate() returns 3 and FINISH_APP still points to an existing file, only
                // a toast is shown and no download starts.
                if (info.isUpdate() == 3) {
                    Map<String, String> list = SpUtil.getMap(App.getContext(), "FINISH_APP");
                    if (list != null) {
                        String pathName = list.get(info.getUpdateURL());
                        if (pathName != null) {
                            File file = new File(pathName);
                            if (file.exists()) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        KSoap2Utility.showToast(getString(R.string.push_downloading));
                                    }
                                }).start();
                                return;
                            }
                        }
                    }
                }
                // A flag of 0 means the download is running, so this click pauses it: the label
                // changes through the handler, the flag becomes 1 and DownloadManager cancels the
                // URL. A null or 1 flag falls to the start branch.
                if (PackagerUtils.flagMap.get(info.getUpdateURL()) != null && PackagerUtils.flagMap.get(info.getUpdateURL()) == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 200;
                            message.arg1 = 1;
                            message.obj = download;
                            handler.sendMessage(message);
                            KSoap2Utility.showToast(getString(R.string.suspend_download));
                        }
                    }).start();
                    PackagerUtils.flagMap.put(info.getUpdateURL(), 1);
                    DownloadManager.getInstance().cancel(info.getUpdateURL());
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 200;
                            message.arg1 = 0;
                            message.obj = download;
                            handler.sendMessage(message);
                            KSoap2Utility.showToast(getString(R.string.start_downloading));
                        }
                    }).start();
                    // The flag is set to 0 before the download starts, so a second click on the
                    // row takes the pause branch.
                    PackagerUtils.flagMap.put(info.getUpdateURL(), 0);
                    // The row's progress bar and index are recorded only when the row is on
                    // screen; onCreate uses that index to reattach a running download after the
                    // activity is reopened.
                    if (position >= listView.getFirstVisiblePosition() && position <= listView.getLastVisiblePosition()) {
                        int pos = position - listView.getFirstVisiblePosition();
                        ProgressBar progressBar = (ProgressBar) listView.getChildAt(pos).findViewById(R.id.progress_bar);
                        progressBar.setVisibility(View.VISIBLE);
                        if (info != null) {
                            info.setProgressBar(progressBar);
                            info.setDownload(true);
                            info.setIndex(position);
                        }
                    }
                    PackagerUtils.startDownBySelf(info, download);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
