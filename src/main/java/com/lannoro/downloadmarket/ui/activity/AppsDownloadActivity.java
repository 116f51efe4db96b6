/*
 * Shows the apps of one category in a list, loads them from the server and lets the user start,
 * pause or send their downloads. Lists are cached per category in the static appsMap, so reopening
 * a category reuses them. getMarketAppInfo fetches on a worker thread and reports through
 * Callback, and results reach the views through the handler. Download clicks toggle
 * PackagerUtils.flagMap and call PackagerUtils.startDownBySelf, whose completion triggers a list
 * reload. On creation, apps still listed in PackagerUtils.taskMap get their rows rebound and their
 * download started again.
 */
package com.lannoro.downloadmarket.ui.activity;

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
import android.widget.Toast;

import com.lannoro.downloadmarket.R;
import com.lannoro.downloadmarket.bean.AppInfo;
import com.lannoro.downloadmarket.tools.DownloadManager;
import com.lannoro.downloadmarket.tools.PackagerUtils;
import com.lannoro.downloadmarket.ui.adapter.AppsPlayAdapter;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.base.Pi;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.pi.utils.QQRefreshHeader;
import com.lannoro.pi.utils.RefreshLayout;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.tools.communication.interfaces.WXCallBack;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppsDownloadActivity extends PiBaseActivity implements AppsPlayAdapter.ClickListener {

    private ListView listView;
    /**
     * Category id to app list; it is written from the network worker thread and read on the UI
     * thread, hence the synchronized wrapper.
     */
    public static Map<String,List<AppInfo>> appsMap = Collections.synchronizedMap(new HashMap<String,List<AppInfo>>());
    /**
     * Attempt counter for getMarketAppInfo, shared by every category and guarded by the class
     * lock; 1 means the first attempt.
     */
    private static int num = 1;
    /**
     * Current category id, set from the intent's "type" extra in onCreate; being static, it is
     * shared by all instances.
     */
    public static String TYPE= "3";
    private AppsPlayAdapter mAdapter = null;
    private WXCallBack wxCallBack;
    private RefreshLayout refreshLayout;
    ImageView ivProgress;
    Animation animation;
    /**
     * Position of the last clicked download row, restored when message 100 rebuilds the list; a
     * pull-to-refresh sets it to 0, which skips the restore.
     */
    private int rememberIndex;


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    int flag = msg.arg1;
                    TextView download =(TextView)msg.obj;
                    // arg1 0 means a download is running, so the button offers pause; any other
                    // value offers download.
                    download.setText((flag == 0)? "暂停" : "下载");
                    break;
                case 100:{
                    // A missing or empty list keeps the current adapter, but the loading spinner
                    // is hidden either way.
                    if(appsMap.get(TYPE)!=null && !appsMap.get(TYPE).isEmpty()){
                        mAdapter = new AppsPlayAdapter(AppsDownloadActivity.this, appsMap.get(TYPE));
                        mAdapter.setListener(AppsDownloadActivity.this);
                        listView.setAdapter(mAdapter);

                        if(rememberIndex !=0 ){
                            EagLog.i("位置出来",rememberIndex+"");
                            listView.setSelection(rememberIndex);
                        }


                    }
                    ivProgress.clearAnimation();
                    ivProgress.setVisibility(View.GONE);
                    break;
                }
                case 300:{
                    try{
                        refreshLayout.refreshComplete();
                        // The refresh is completed before the fetch, so a failed reload needs no
                        // handling here.
                        getMarketAppInfo(TYPE, new AppsDownloadActivity.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Message message = handler.obtainMessage();
                                message.what = 100;
                                handler.sendMessage(message);
                            }
                            @Override
                            public void onFail() { }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Fetches the apps of classId on a new thread, stores them in appsMap and calls
     * callback.onSuccess(classId); callback.onFail is called on a parse error or after three
     * failed requests. Callers hand the result to the handler rather than touching views in the
     * callback.
     */
    public static void getMarketAppInfo(String classId, Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    API.getApplyByClass(classId, new NetCallback() {
                        @Override
                        public void onFailure(int i, String s) {
                            boolean giveUp;
                            // The counter is read and advanced under the class lock: starting at
                            // 1, failures one and two raise it to 2 and 3 and retry, and the third
                            // failure sees 3, resets it to 1 and gives up, so three attempts are
                            // made in total.
                            synchronized (AppsDownloadActivity.class) {
                                giveUp = num >= 3;
                                num = giveUp ? 1 : num + 1;
                            }
                            if(giveUp){
                                Pi.showToast(App.getContext().getString(R.string.network_timeout));
                                callback.onFail();
                            }else{
                                getMarketAppInfo(classId,callback);
                            }
                        }

                        @Override
                        public void onSucceed(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                JSONArray jsonArray = jsonObject.getJSONArray("appInfos");
                                int count = jsonObject.getInt("count");
                                List<AppInfo> list = new ArrayList<>();
                                // The loop runs count times, reading entry i of appInfos on each
                                // pass.
                                for (int i = 0; i < count; i++) {
                                    if(jsonArray!=null){
                                        JSONObject jsoninfo = (JSONObject) jsonArray.get(i);
                                        AppInfo appInfo = new AppInfo();
                                        appInfo.setPackageName(jsoninfo.getString("packageName"));
                                        appInfo.setAppName(jsoninfo.getString("apkName"));
                                        appInfo.setAppVersionName(jsoninfo.getString("versionName"));
                                        appInfo.setAppVersionCode(jsoninfo.getString("versionCode"));
                                        // Download and icon paths are relative; they are prefixed
                                        // with the lannoro.server system property, or the default
                                        // base when it is unset.
                                        appInfo.setUpdateURL(System.getProperty("lannoro.server", "http://apps.example/") + jsoninfo.getString("downPath"));
                                        appInfo.setIconUrl(System.getProperty("lannoro.server", "http://apps.example/") + jsoninfo.getString("logoUrl"));
                                        list.add(appInfo);
                                    }
                                }
                                // A success resets the shared counter, so the next fetch of any
                                // category gets three attempts again.
                                synchronized (AppsDownloadActivity.class) {
                                    num = 1;
                                }
                                // The parsed list replaces any list cached for this category.
                                appsMap.put(classId, list);
                                callback.onSuccess(classId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFail();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_play);
        init();

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with a "type" string; TYPE has to be set before appsMap is
        // consulted below.
        TYPE = bundle.getString("type");

        ivProgress = (ImageView) findViewById(R.id.ivProgress);
        animation = AnimationUtils.loadAnimation(AppsDownloadActivity.this, R.anim.dialog_progress_anim);
        listView = (ListView) findViewById(R.id.app_list_view);
        // First visit to a category: an empty list is cached and the spinner shown until the fetch
        // ends, when message 100 hides it.
        if (null == appsMap.get(TYPE)) {
            List<AppInfo> list = new ArrayList<>();
            appsMap.put(TYPE,list);
            ivProgress.setVisibility(View.VISIBLE);
            ivProgress.startAnimation(animation);
        } else {
            listView.setAdapter(null);
        }
        // The adapter starts on the cached list object; message 100 later swaps in a new adapter
        // on the fetched list.
        mAdapter = new AppsPlayAdapter(this,appsMap.get(TYPE));
        mAdapter.setListener(this);
        listView.setAdapter(mAdapter);

        //下拉刷新
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // rememberIndex is cleared so the reload starts at the top; the reload itself runs
                // through message 300 on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                       try{
                           rememberIndex = 0;
                           handler.sendEmptyMessage(300);
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                    }
                }).start();
            }
        });
        refreshLayout.setEnabled(true);

        // Empty means a first visit or an earlier fetch that found no apps; both fetch again, and
        // a failure still sends 100 so the spinner stops.
        if(appsMap.get(TYPE).isEmpty()){
            getMarketAppInfo(TYPE, new Callback() {
                @Override
                public void onSuccess(String res) {
                    Message message = handler.obtainMessage();
                    message.what = 100;
                    handler.sendMessage(message);
                }

                @Override
                public void onFail() {
                    handler.sendEmptyMessage(100);
                }
            });
        }else{
            try{
                // Cached list with running tasks: the rows of those apps are rebound to this
                // screen's views, since the progress bars kept in AppInfo belong to the previous
                // screen.
                if(!PackagerUtils.taskMap.isEmpty()) {
                    List<AppInfo> appInfos = appsMap.get(TYPE); //获取要显示的应用
                    for (AppInfo info : appInfos) {
                        if (PackagerUtils.taskMap.containsKey(info.getUpdateURL())) { //如果这个应用有下载任务
                            // Posted to run after the list has been laid out, when the visible
                            // positions and child rows can be read.
                            listView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        // Only a visible row can be rebound; the index is the one
                                        // saved at the download click, e.g. index 7 with first
                                        // visible position 5 gives child 2.
                                        if (info.getIndex() >= listView.getFirstVisiblePosition() && info.getIndex() <= listView.getLastVisiblePosition()) {
                                            int pos = info.getIndex() - listView.getFirstVisiblePosition();
                                            ProgressBar progressBar = (ProgressBar) listView.getChildAt(pos).findViewById(R.id.progress_bar);
                                            TextView download = (TextView) listView.getChildAt(pos).findViewById(R.id.download);
                                            progressBar.setVisibility(View.VISIBLE);
                                            if (null !=info) {
                                                info.setDownload(true);
                                                info.setProgressBar(progressBar);
                                            }

                                            Message message = handler.obtainMessage();
                                            message.what = 200;
                                            message.arg1 = 0;
                                            message.obj = download;
                                            handler.sendMessage(message);

                                            // A new download is started with a fresh observer
                                            // bound to this screen's row and button.
                                            PackagerUtils.startDownBySelf(info,download,wxCallBack);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void init() {
        // A finished download sends 300, so the list is reloaded and the row redrawn; failures do
        // nothing here.
        wxCallBack = new WXCallBack() {
            @Override
            public void onSuccess(String response) {
                handler.sendEmptyMessage(300);
            }

            @Override
            public void onFail(int errCode) {

            }
        };
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Toggles the download of the app at position: a finished app whose file still exists only
     * gets a toast, a running one with flag 0 is paused, and anything else is started and bound to
     * its row if that row is visible.
     */
    private void downloadClick(int position, TextView download) {
        try{
            if(appsMap.get(TYPE)!=null){
                AppInfo info = appsMap.get(TYPE).get(position);
                // State 3 is set on completion; the file check lets an app be downloaded again
                // once its file is deleted.
                if(info.isUpdate() == 3) {
                    Map<String,String> map = (Map<String, String>) SpUtil.getMap(App.getContext(),"FINISH_APP");
                    if (map != null) {
                        String path = map.get(info.getUpdateURL());
                        if (path != null){
                            if (new File(path).exists()){
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Pi.showToast(getString(R.string.push_downloading));
                                    }
                                }).start();
                                return;
                            }
                        }
                    }
                }

                // Both null and 1 fall to the else branch, so a first click and a click after a
                // pause both start the download.
                if(PackagerUtils.flagMap.get(info.getUpdateURL()) !=null && PackagerUtils.flagMap.get(info.getUpdateURL()) == 0 ){   //暂停
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 200;
                            message.arg1 = 1;
                            message.obj = download;
                            handler.sendMessage(message);

                            EagToast.showToastCenter(AppsDownloadActivity.this,getString(R.string.suspend_download), Toast.LENGTH_SHORT);
                        }
                    }).start();
                    // The flag is set to 1 before cancelling, so the observer's onError can tell
                    // this pause from a failure and keep the task's state.
                    PackagerUtils.flagMap.put(info.getUpdateURL(),1);
                    DownloadManager.getInstance().cancel(info.getUpdateURL());
                }else{
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 200;
                            message.arg1 = 0;
                            message.obj = download;
                            handler.sendMessage(message);
                        }
                    }).start();
                    PackagerUtils.flagMap.put(info.getUpdateURL(),0);
                    // e.g. position 12 with first visible position 10 is child 2; the index saved
                    // here is what onCreate uses to find the row later.
                    if(position >= listView.getFirstVisiblePosition() && position <= listView.getLastVisiblePosition()){
                        int pos = position - listView.getFirstVisiblePosition();
                        ProgressBar progressBar =(ProgressBar)listView.getChildAt(pos).findViewById(R.id.progress_bar);
                        progressBar.setVisibility(View.VISIBLE);
                        if(null !=info) {
                            info.setProgressBar(progressBar);
                            info.setDownload(true);
                            info.setIndex(position);
                        }
                    }
                    // Started even when the row is off screen; the app then keeps whatever
                    // progress bar it had before.
                    PackagerUtils.startDownBySelf(info,download,wxCallBack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickDownload(int position, TextView download) {
        // Remembered so the list scrolls back to this row when message 100 rebuilds it.
        rememberIndex = position;
        downloadClick(position,download);
    }

    /**
     * Opens the push screen with the finished file's path as a one-item list under
     * shared_multipleFile. Without a FINISH_APP map nothing happens, and a toast shows when the
     * path is unknown or the file is gone. The target class is looked up by name, so a missing
     * class throws ClassNotFoundException to the caller.
     */
    @Override
    public void clickSend(int position) throws ClassNotFoundException {
        if(appsMap.get(TYPE)!=null) {
            AppInfo info = appsMap.get(TYPE).get(position);
            Map<String, String> map = (Map<String, String>) SpUtil.getMap(App.getContext(), "FINISH_APP");
            if (null == map) {
                return;
            }else{
                String path = map.get(info.getUpdateURL());
                if(path != null &&  new File(path).exists()){
                    Bundle bundle = new Bundle();
                    ArrayList<String> arr = new ArrayList<>();
                    arr.add(path);
                    bundle.putStringArrayList("shared_multipleFile",arr);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(this, Class.forName("com.lannoro.deviceconnect.ui.acitivity.FilePushActivity"));
                    startActivity(intent);
                }else{
                    showToast(getString(R.string.not_downloaded));
                }
            }
        }
    }

    /**
     * Result of getMarketAppInfo: onSuccess receives the category id, and onFail carries no
     * details.
     */
    public interface Callback {
        void onSuccess(String res);

        void onFail();
    }
}
