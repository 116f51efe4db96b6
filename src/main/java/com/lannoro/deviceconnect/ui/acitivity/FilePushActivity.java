/*
 * Takes content shared into the app (a local file, a list of file paths, a plain URL, or map-share
 * text) and pushes it to a connected car unit through the ClientUtils singleton. onCreate parses
 * the launching intent into shareType, shareFileList and the fileInfo map, then clicks the send
 * button itself when a connection exists. upToDevices runs once per list entry and picks the file,
 * URL or map sender by shareType; each sender reads the fileInfo map. Every UI update runs through
 * integer codes sent to mHandler, so background threads and transfer callbacks never touch views
 * directly.
 */
package com.lannoro.deviceconnect.ui.acitivity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.deviceconnect.R;
import com.lannoro.deviceconnect.ui.view.SaundProgressBar;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.communication.interfaces.OnProgressListener;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum.ExecutorType;
import com.lannoro.vis.common.EagvisEnum.FileCategory;
import com.lannoro.vis.common.EagvisEnum.MessageBodyType;
import com.lannoro.vis.common.EagvisEnum.RequestProgress;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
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

public class FilePushActivity extends PiBaseActivity implements OnProgressListener, View.OnClickListener {

    /**
     * 分享的类型
     */
    private enum ShareType {
        URL,  //分享的是一个URL
        FILE,  //分享的是一个文件
        /**
         * Chosen for ACTION_SEND text; the entry's fileInfo is sent as a map location rather than
         * as a link.
         */
        SEND,
        /**
         * Default when no branch of getIntentExtras matches; upToDevices then sends nothing and
         * only refreshes the info panel.
         */
        NO
    }

    /**
     * Built while the activity is constructed on the main thread, so it runs on the main looper;
     * the geocoding thread and the transfer callbacks post codes here to reach the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // arg2 holds a whole percentage from 0 to 100; the button stays disabled while a
                // transfer runs.
                case 100: //发送进度
                    int progress = msg.arg2;
                    btnSend.setText(progress + "%," + getString(R.string.push_in) + "。。。");
                    btnSend.setEnabled(false);
                    progressBar.setProgress(progress);
                    break;

                // Success closes the activity straight away, so the "complete" text is only
                // briefly visible.
                case 200:
                    btnSend.setText(getString(R.string.complete));
                    progressBar.setProgress(100);
                    btnSend.setEnabled(true);
                    finish();
                    break;

                case 404:
                    btnSend.setText(getString(R.string.file_send_fail));
                    progressBar.setProgress(0);
                    btnSend.setEnabled(true);
                    Toast.makeText(FilePushActivity.this, "请检测车机是否链接正常", Toast.LENGTH_LONG).show();
                    break;

                case 401:
                    Toast.makeText(FilePushActivity.this, "文件不存在", Toast.LENGTH_LONG).show();
                    break;

                // The geocoder answers "longitude,latitude", so index 0 is stored as longitude and
                // index 1 as latitude; "116.48,39.99" gives longitude 116.48 and latitude 39.99.
                // Enabling the button here ends the wait that urlExtras started.
                case 300:
                    Bundle datat = msg.getData();
                    String[] locations = datat.getStringArray("location");
                    fileInfo.put("latitude", locations[1]);//纬度
                    fileInfo.put("longitude", locations[0]);//经度
                    btnSend.setEnabled(true);

                    break;

                // Refreshes the info panel from fileInfo; it reads fileInfo, which getIntentExtras
                // creates, so it must not run before that.
                case 400:
                    progressBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.push_info).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_push_name)).setText(fileInfo.get("name"));//文件名
                    ((TextView) findViewById(R.id.tv_push_size)).setText(fileInfo.get("size"));//文件大小
                    ((TextView) findViewById(R.id.tv_push_path)).setText(fileInfo.get("path"));//文件路径

                    break;
            }
        }
    };

    private SaundProgressBar progressBar;
    private Button btnSend;

    /**
     * Keys used are path, name, type, size, latitude and longitude; each sender reads them back,
     * and fileExtras overwrites them for each file.
     */
    private Map<String, String> fileInfo;
    private Subscription subscription;
    private Intent intent;
    private Bundle extras;
    private String shareURL;
    /**
     * The last matching branch in getIntentExtras decides the value.
     */
    private ShareType shareType = ShareType.NO;
    /**
     * Each entry triggers one send in upToDevices; for URL and map shares the entry itself is
     * unused and only its count matters.
     */
    private List<String> shareFileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_push);

        // Disk and network access on the main thread are only logged, not blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // penaltyDeath kills the process when a leaked SQLite object is detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
        // Order matters: the views must exist before extras are parsed (urlExtras disables
        // btnSend), and the list must be filled before detection clicks send. The 400 message
        // queued by initView runs only after onCreate returns, by which time fileInfo exists.
        initView();
        getIntentExtras();
        detection();
    }

    private void initView() {
        progressBar = (SaundProgressBar) findViewById(R.id.push_progress);
        btnSend = (Button) findViewById(R.id.btn_push);
        btnSend.setOnClickListener(this);
        mHandler.sendEmptyMessage(400);
    }


    /**
     * 检测是否满足推送条件
     */
    private void detection() {

        // Without a connection the user gets a toast and can press the button later.
        boolean connected = ClientUtils.getInstance().isConnected();
        if (!connected) {  //未连接车机
            Toast.makeText(this, R.string.connect_vehicle, Toast.LENGTH_LONG).show();
            return;
        }

        // Starts the push automatically through onClick, as if the user had tapped.
        btnSend.performClick();  //可以推送
    }

    /**
     * 获取文件的详细信息、存入集合中
     *
     * @param shareFile 要推送的文件
     */
    private void fileExtras(String shareFile) {
        if (shareFile == null) return;
        btnSend.setEnabled(false);

        File file = new File(shareFile);
        String name = file.getName();  //获得file的文件名
        // Takes the text after the last dot; a name with no dot yields the whole name, since
        // lastIndexOf returns -1 and the substring starts at 0.
        String type = name.substring(name.lastIndexOf(".") + 1);  //获得file的扩展名
        type = EsnFileUtils.getMimeType(type); //根据扩展名 获得当前文件的 Mime类型
        double size = file.length();  //文件大小
        String sizeText;
        // Empty or missing files give length 0 and show "0 M".
        if (size <= 0) {
            sizeText = "0";
        } else {
            //文件大小 M为单位
            size = size / 1024;
            size = size / 1024;
            String s = BigDecimal.valueOf(size).toPlainString();
            sizeText = s.substring(0, Math.min(4, s.length()));
        }
        fileInfo.put("path", file.getPath()); //获得file的路径

        fileInfo.put("name", name);//获得file的文件名
        fileInfo.put("type", type);//获得file的Mime类型
        fileInfo.put("size", sizeText + " M");//文件大小
        mHandler.sendEmptyMessage(400);
    }

    /**
     * 根据要分享的类型、分别解释提取 URL、空间、文件等信息存入集合
     */
    private void getIntentExtras() {
        intent = getIntent();
        extras = intent.getExtras();
        // fileInfo is created here, before any branch below writes to it.
        fileInfo = new HashMap<>();
        shareURL = extras.getString("shared_url");
        String action = intent.getAction();

        // A URL passed as "shared_url" is parsed first; a file list or a send action below may
        // still replace shareType.
        if (!TextUtils.isEmpty(shareURL)) {  //分享的是一个URL
            shareType = ShareType.URL;
            urlExtras(shareURL);
        }

        // Paths passed by the app's own callers are appended unchanged, without any checks.
        ArrayList<String> sharedMultipleFile = extras.getStringArrayList("shared_multipleFile");
        if (sharedMultipleFile != null) {
            shareFileList.addAll(sharedMultipleFile);
        }

        // Any path in the list switches the type to FILE, even after a URL was found.
        if (shareFileList != null && shareFileList.size() > 0) {
            shareType = ShareType.FILE;  //分享的是一个文件
        }

        // 当Intent Action为分享时的处理
        if (Intent.ACTION_SEND.equals(action)) {

            // A stream extra takes priority over a text extra for the same send.
            boolean hasExtra = extras.containsKey(Intent.EXTRA_STREAM);//是否由文件

            if (hasExtra) {
                Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);

                if (stream != null) {
                    shareType = ShareType.FILE;  //分享的是一个文件
                    String scheme = stream.getScheme();//  判断文件是否是本地文件。
                    String path;
                    if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {//文件在本机
                        path = stream.getPath();
                    }
                    // The path is always resolved through EsnFileUtils here, which replaces any
                    // value taken from a file: URI above.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        path = EsnFileUtils.getPath(this, stream);
                    } else {
                        path = EsnFileUtils.getRealPathFromURI(stream);
                    }
                    // An unresolved URI stops parsing with a toast, leaving the list as it was.
                    if (path == null) {
                        this.showToast(getString(R.string.requ_file_fail));
                        return;
                    }
                    shareFileList.add(path);
                }

            } else if (extras.containsKey(Intent.EXTRA_TEXT)) {  //有可能是分享的是一行地址
                // Text shares are treated as map locations even when the text turns out to be a
                // plain URL.
                shareType = ShareType.SEND;  //高德/百度地图分享的是地址

                String string = extras.getString(Intent.EXTRA_TEXT);

                if (!TextUtils.isEmpty(string)) {
                    urlExtras(string);
                }
            }
        }
    }


    /**
     * 根据分享的文本提取URL、地址信息存入集合
     *
     * @param shareUrl 分享的文本或URL
     */
    private void urlExtras(String shareUrl) {
        try {
            // The URL runs from the first "http" to the end, and the comma-separated text is
            // expected to carry latitude at index 1 and longitude at index 2; fewer pieces throw
            // and are caught below, leaving the earlier fileInfo entries in place.
            if (shareUrl.contains("amap.com")) {  //高德地图
                int indexOf = shareUrl.indexOf("http");
                String path = shareUrl.substring(indexOf);
                fileInfo.put("path", path);  //定位的URL
                fileInfo.put("size", 0 + " M");//文件大小
                fileInfo.put("type", "other/");//文件扩展名
                String[] addressArray = shareUrl.split(",");
                if (addressArray != null) {
                    fileInfo.put("latitude", addressArray[1]);//纬度
                    fileInfo.put("longitude", addressArray[2]);//经度
                }
                // Clearing first means one entry, and therefore one send, per shared location.
                shareFileList.clear();
                shareFileList.add(path);

            } else if (shareUrl.contains("baidu.com")) { //百度地图

                // The link ends at the hashtag marker; without that marker the path is empty and
                // sharedMap later sends an empty url.
                int indexOf = shareUrl.indexOf("http");
                String path = "";
                if (shareUrl.contains("#百度地图#")) {
                    path = shareUrl.substring(indexOf, shareUrl.indexOf("#百度地图#"));

                } else {
                    path = "";

                }

                fileInfo.put("path", path);  //定位的URL


                // Takes the place name between the "这里是" and "查看详情" markers; if either is absent,
                // substring throws and the catch below skips the rest of this branch.
                String address = shareUrl.substring(shareUrl.indexOf("这里是"), shareUrl.indexOf("查看详情"));
                address = address.replaceAll("这里是", "");

                /**根据提取的地名、来解析地址、计算经纬度*/

                sendRequestWithHttpClient(address);

                // Stays disabled until the geocoding thread posts code 300 with coordinates; if
                // the lookup fails, nothing re-enables it.
                btnSend.setEnabled(false);

                fileInfo.put("name", address);//地址

                fileInfo.put("size", 0 + " M");//文件大小
                fileInfo.put("type", "other/");//文件扩展名
                shareFileList.clear();
                shareFileList.add(path);

            } else if (shareUrl.contains("http://") || shareUrl.contains("https://")) { //是一行URL

                fileInfo.put("path", shareUrl);  //定位的URL
                fileInfo.put("name", "URL");//地址

                fileInfo.put("size", 0 + " M");//文件大小
                fileInfo.put("type", "other/");//文件扩展名
                shareFileList.clear();
                shareFileList.add(shareUrl);
            } else {
                // Unrecognised text still yields one empty entry, so one send still runs.
                shareFileList.clear();
                shareFileList.add("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 开启线程、传入地址解析集合中的经纬度
     */
    private void sendRequestWithHttpClient(String str) {


        // Splits on the full-width colon and puts the second part before the first: an address
        // "Foo：Bar" becomes the query "BarFoo". Text without that colon throws here.
        if (str != null && !"".equals(str)) {
            String[] shareUrlArray = str.split("：");
            str = shareUrlArray[1].replaceAll("\n", "").trim();
            str += shareUrlArray[0].trim();
        }
        final String address = str;

        // Runs off the main thread, since the blocking HTTP call must not run on it; results reach
        // the UI only through mHandler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The base URL can be overridden with the "lannoro.server" system property;
                    // the address is URL-encoded as UTF-8.
                    String string = System.getProperty("lannoro.server", "https://restapi.amap.com/") + "v3/geocode/geo?key=YOUR_AMAP_KEY&address="
                            + URLEncoder.encode(String.valueOf(address), "utf-8") + "&city=";
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet(string);
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    // Any other status code sends nothing to the handler, so the button stays
                    // disabled.
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        // 请求和响应都成功了
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity, "utf-8");

                        // 高德返回
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        String info = jsonObject.getString("info");
                        // Only the first geocode match is used; an empty array throws and the
                        // exception is only logged.
                        if ("1".equals(status) && "OK".equals(info)) {
                            JSONArray jsonArray = jsonObject.getJSONArray("geocodes");
                            JSONObject content = jsonArray.getJSONObject(0);
                            String location = content.getString("location");

                            // The location string is forwarded unparsed; the handler does the
                            // splitting.
                            if (location != null && !"".equals(location)) {
                                String[] locations = location.split(",");
                                Message msg2 = Message.obtain();
                                msg2.what = 300;
                                Bundle datat = new Bundle();
                                datat.putString("address", address);
                                datat.putStringArray("location", locations);
                                msg2.setData(datat);
                                mHandler.sendMessage(msg2);
                            }
                        }

                        return;
                    }
                    httpClient.getConnectionManager().shutdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onProgress(long cur) {
    }

    /**
     * 将分享列表中的路径逐个推送到车机
     *
     * @param strings 分享列表的路径
     */
    private void upToDevices(final List<String> strings) {
        try {

            // No scheduler is set, so map runs synchronously on the caller's thread, the main
            // thread when called from onClick, one entry at a time.
            subscription = Observable.from(strings).map(new Func1<String, String>() {

                @Override
                public String call(String s) {

                    EagLog.i(FilePushActivity.class.getSimpleName(), "rx call s=" + s);
                    // 文件分享
                    switch (shareType) {
                        // fileExtras must run before sharedFile, which reads the type and path
                        // that fileExtras just stored for this entry.
                        case FILE:
                            fileExtras(s);
                            sharedFile();
                            break;

                        case URL:
                            sharedURL();
                            break;

                        case SEND:
                            sharedMap();
                            break;

                    }
                    // Refreshes the panel after each entry so it shows the file just processed.
                    mHandler.sendEmptyMessage(400);
                    return s;
                }
            }).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 推送文件到车机
     */
    private void sharedFile() {

        String type = fileInfo.get("type");
        FileCategory fileCategory;
        // Matches MIME prefixes anywhere in the type string; anything else, including an unknown
        // extension, is sent as OTHER.
        if (type.contains("image/")) { //照片类型
            fileCategory = FileCategory.PICTURES;
        } else if (type.contains("video/")) { //视频类型
            fileCategory = FileCategory.MOVIES;
        } else if (type.contains("audio/")) { //音乐类型
            fileCategory = FileCategory.MUSIC;
        } else {
            fileCategory = FileCategory.OTHER;
        }

        try {
            String filePath = fileInfo.get("path");
            final File sFile = new File(filePath);

            // Missing files and files under the app's own data directory are refused with code 401
            // and never sent.
            if (!sFile.exists() || isInAppDataDir(sFile)) {
                mHandler.sendEmptyMessage(401);
                return;
            }
            // A one-element array so the anonymous callback can change the count.
            final int[] isLocalAddressFinish = {0};
            MessageHeaderEntity msgHead = new MessageHeaderEntity();
            msgHead.setMessageBodyType(MessageBodyType.FILE);
            msgHead.setFileName(filePath);
            msgHead.setCommandText("open_file_intent");
            msgHead.setFileCategory(fileCategory);
            IRequestProgress iRequestProgress = new IRequestProgress() {
                @Override
                public void requestProgress(RequestProgress status, String content) {
                    EagLog.i(getClass().getSimpleName(), "与车机连接推送的标识：" + status + "  发送结果：" + content);

                    // The count rises before the check below, so the first ENDING only raises it
                    // to 1 and returns; the second and later ones post code 200.
                    if (RequestProgress.ENDING == status) {
                        isLocalAddressFinish[0]++;
                    }

                    //开始发送数据 progress 的文件 ${file} 当前发送: ${cur} 总数: ${total}
                    if (RequestProgress.LOCAL_ADDRESS != status) {
                        if (RequestProgress.STARTING == status) {//发送进度

                            // content is the byte count sent so far: 524,288 of a 1,048,576-byte
                            // file gives 50. A zero-length file divides by zero in float
                            // arithmetic, and the int cast turns the result into 0 or
                            // Integer.MAX_VALUE instead of throwing.
                            int progress = (int) (Long.parseLong(content) * 1.0f / sFile.length() * 100);
                            Message msg = Message.obtain();
                            msg.arg2 = progress;
                            msg.what = 100;
                            mHandler.sendMessage(msg);

                        } else if (RequestProgress.ENDING == status) {//发送成功
                            if (isLocalAddressFinish[0] == 1) {  //当所有文件同时发送成功则进入
                                return;
                            }
                            mHandler.sendEmptyMessage(200);

                        } else if (RequestProgress.EXCEPTION == status) {//发送失败

                            mHandler.sendEmptyMessage(404);
                        }
                    }
                }
            };
            ClientUtils.getInstance().requestEagvis(msgHead, iRequestProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断文件是否位于本应用的私有数据目录中
     */
    private boolean isInAppDataDir(File file) {
        try {
            // Canonical paths resolve ".." and symlinks before comparing, and the trailing
            // separator stops a sibling folder whose name begins with the data directory's name
            // from matching.
            String base = new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // Failing to resolve a path counts as inside the data directory, so the file is
            // refused.
            return true;
        }
    }


    /**
     * 分享系统URL
     */
    private void sharedURL() {

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress status, String content) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + content);
                // Any callback, whatever its status, counts as success and closes the activity.
                mHandler.sendEmptyMessage(200);
            }
        };
        sharedURL(fileInfo, iRequestProgress);
    }

    /**
     * Sends fileInfo's "path" to the car as a link to open; the auto assistant's share entry sends links here too.
     */
    public static void sharedURL(Map<String, String> fileInfo, IRequestProgress iRequestProgress) {
        MessageHeaderEntity msgHead = new MessageHeaderEntity();
        msgHead.setMessageBodyType(MessageBodyType.JSON);

        msgHead.setExecutorType(ExecutorType.ACTIVITY);

        msgHead.setCommandText("open_url_intent");
        msgHead.setMessageBody(fileInfo.get("path"));
        ClientUtils.getInstance().requestEagvis(msgHead, iRequestProgress);
    }


    private void sharedMap() {
        String url = fileInfo.get("path");

        EagLog.i("解析的地图信息1", url);

        if (!"".equals(url)) {
            if (url.indexOf("@@") != -1) {
                url = url.substring(url.indexOf("@@") + 2);
            }
        }
        String name = fileInfo.get("name");
        String latitude = fileInfo.get("latitude");
        String longitude = fileInfo.get("longitude");

        // The body is built by plain concatenation, and a coordinate that was never set appears as
        // the text "null".
        String msg = "{\"url\":\"" + url + "\"" + "," + "\"name\":\"" + name + "\",\"latitude\":\"" + latitude + "\",\"longitude\":\"" + longitude + "\"}";
        EagLog.i("解析的地图信息2", name + ":  " + latitude + ":    " + longitude);
        EagLog.i("解析的地图信息3", msg);
        MessageHeaderEntity msgHead = new MessageHeaderEntity();
        msgHead.setMessageBodyType(MessageBodyType.JSON);
        msgHead.setExecutorType(ExecutorType.NONE);
        msgHead.setCommandText("open_map_intent");
        msgHead.setMessageBody(msg);

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress status, String content) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + content);

                mHandler.sendEmptyMessage(200);
            }
        };
        ClientUtils.getInstance().requestEagvis(msgHead, iRequestProgress);

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.btn_push:
                // The success handler sets this text, so a tap on a finished push closes the
                // screen instead of sending again.
                if (btnSend.getText().toString().equals(getString(R.string.complete))) {
                    finish();
                } else {
                    // Sends the whole list again; each entry triggers its own send.
                    upToDevices(shareFileList);
                }
                break;

            default:
                break;
        }
    }
}
