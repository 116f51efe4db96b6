/*
 * Sends local files, web links and map locations from the phone to a car unit as
 * MessageHeaderEntity requests through ClientUtils. Callers first fill the static fileInfo map
 * (fileExtras for files, urlExtras for links and map shares) and set the static shareType, then
 * call upToDevices, which picks a sender for each list entry by shareType. Each sender reads its
 * fields back out of fileInfo and turns the transfer's progress into ShareCallback codes: 400 when
 * an entry is handled, 401 for a missing file, 200 when the unit finishes and 404 on errors.
 * urlExtras can also start a background geocoding request whose coordinates come back through
 * onLocation.
 */
package com.lannoro.pi.utils;


import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum.ExecutorType;
import com.lannoro.vis.common.EagvisEnum.FileCategory;
import com.lannoro.vis.common.EagvisEnum.MessageBodyType;
import com.lannoro.vis.common.EagvisEnum.RequestProgress;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;
import com.google.gson.Gson;

import app.util.TypeEnums;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import callback.ShareCallback;

import okhttp3.Response;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Request;

import rx.Observable;
import rx.Subscription;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Describe: 推送本地文件或内容到车机.
 */
public class LocalFilesTransfer {

    /**
     * Set by upToDevices to the chain it starts; it stays null until the first call, which
     * unsubscribe checks for.
     */
    public Subscription subscription;
    /**
     * Holds the entries of the current share; upToDevices replaces it with the caller's list, and
     * urlExtras later clears whatever list it holds and puts in the one link it resolved.
     */
    private List<String> shareFileList = new ArrayList<>();
    /**
     * 共享文件所需的参数信息
     */
    public static Map<String, String> fileInfo = new HashMap<>();

    /**
     * Created eagerly when the class loads, so getInstance returns the same object on every call;
     * fileInfo and shareType are static and are shared no matter which instance is used.
     */
    private static LocalFilesTransfer mInstance = new LocalFilesTransfer();

    public static LocalFilesTransfer getInstance() {
        return mInstance;
    }

    /**
     * 分享的数据类型
     */
    public enum ShareType {
        URL,        //网址的分享
        FILE,       //文件的分享
        SEND, //地图的分享
        NO          //未做分享选择
    }

    /**
     * Chooses the sender that upToDevices uses for every entry; at NO, entries only get the 400
     * status and nothing is sent.
     */
    public static ShareType shareType = ShareType.NO;


    /**
     * 共享文件
     * @param shareFileList 要发送的文件路径或链接集合
     */
    public void upToDevices(List<String> shareFileList, ShareCallback callback) {
        try {
            this.shareFileList = shareFileList;

            // Observable.from emits the entries in list order, and with no scheduler given, the
            // mapping runs on the calling thread during subscribe. URL and SEND read only fileInfo
            // and not the entry, so a list of three entries sends the same link or map three
            // times; FILE uses each entry's own path.
            subscription = Observable.from(shareFileList)
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String filePath) {

                            switch (shareType) {
                                case NO:
                                    break;
                                case URL:
                                    sharedURL(callback);
                                    break;
                                case FILE:
                                    // fileExtras has to run first, because sharedFile reads "type"
                                    // and "path" from the fileInfo it fills; concurrent uploads
                                    // take turns so each sends its own file.
                                    synchronized (fileInfo) {
                                        fileExtras(filePath, callback);
                                        sharedFile(callback);
                                    }
                                    break;
                                case SEND:
                                    //地图
                                    sharedMap(callback);
                                    break;
                            }
                            // 400 is reported for each entry once its sender returns, including
                            // under NO; the senders' own progress callbacks report their results
                            // separately.
                            if (callback != null) {
                                callback.onStatus(400);
                            }
                            return filePath;
                        }
                    })
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String o) {
                        }
                    });
        } catch (Exception e) {
            // Exceptions that reach here are reported as 404; entries handled before the failure
            // have already reported 400.
            e.printStackTrace();
            if (callback != null) {
                callback.onStatus(404);
            }
        }
    }

    /**
     * Stops the chain from upToDevices if it is still active; before any upload the field is null
     * and nothing happens.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    //文件共享
    private void sharedFile(final ShareCallback callback) {
        // The MIME type stored by fileExtras picks the category by substring: "image/png" gives
        // PICTURES, "video/mp4" gives MOVIES, and a type matching none of the three gives OTHER.
        // Audio becomes MUSIC, or VOICE when the callback's message type is VOICE.
        final String fileType = fileInfo.get("type");
        FileCategory fileCategory ;

        if(fileType.contains("image/")) {
            fileCategory = FileCategory.PICTURES;
        } else if(fileType.contains("video/")) {
            fileCategory = FileCategory.MOVIES;
        } else if(fileType.contains("audio/")) {
                fileCategory = FileCategory.MUSIC;
                if (callback != null && callback.getMessageType() == TypeEnums.MessageType.VOICE) {
                    fileCategory = FileCategory.VOICE;
                }
        } else {
            fileCategory = FileCategory.OTHER;
        }
        try {
            final String path = fileInfo.get("path");
            final File file = new File(path);
            // A path that no longer exists reports 401 and sends nothing.
            if (!file.exists()) {
                if (callback != null) {
                    callback.onStatus(401);
                }
                return;
            }

            // The ENDING count lives in a one-element array so the anonymous callback below can
            // change it.
            final int[] count = {0};

            MessageHeaderEntity mce = new MessageHeaderEntity();
            mce.setMessageBodyType(MessageBodyType.FILE);
            mce.setFileName(path);
            mce.setCommandText("open_file_intent");
            mce.setFileCategory(fileCategory);
            final FileCategory finalFileCategory = fileCategory;
            IRequestProgress callback2 = new IRequestProgress() {
                @Override
                public void requestProgress(RequestProgress requestProgress, String body) {
                    //body : 大小(进度)
                    ELogUtils.i(ELogUtils.TAG(LocalFilesTransfer.this), "与车机连接推送的标识：" + requestProgress + "  发送人信息：" + body);

                    // Counting happens before the branches below, so the first ENDING sees a count
                    // of 1 and returns early; the second (count 2) and any later ones report 200.
                    if (RequestProgress.ENDING == requestProgress) {
                        count[0]++;
                    }

                    // LOCAL_ADDRESS needs no handling here; it is only logged above.
                    if (RequestProgress.LOCAL_ADDRESS == requestProgress) {

                    } else if (RequestProgress.STARTING == requestProgress) {
                        // The body holds the bytes sent so far: 512000 bytes of a 1024000-byte
                        // file gives 0.5 * 100 = 50. Reaching exactly 100 also fires onComplete
                        // with the category chosen above.
                        int progress =
                                (int)(Long.parseLong(body)*1.0f / file.length() * 100);
                        ELogUtils.i(ELogUtils.TAG(LocalFilesTransfer.this), "正在上传：" + progress);
                        if (callback != null) {
                            callback.onProgress(100, progress);
                        }

                        if (progress == 100 && callback != null) {
                            callback.onComplete(finalFileCategory);
                            ELogUtils.i(ELogUtils.TAG(LocalFilesTransfer.this), "上传完成");
                        }

                    } else if (RequestProgress.ENDING == requestProgress) {
                        if (count[0] == 1) {
                            return;
                        }
                        //服务器处理交互命令完成
                        if (callback != null) {
                            callback.onStatus(200);
                        }
                    }
                    else if (RequestProgress.EXCEPTION == requestProgress) {
                        // Transfer errors reported by the client are passed on as 404.
                        if (callback != null) {
                            callback.onStatus(404);
                        }
                        ELogUtils.e(ELogUtils.TAG(LocalFilesTransfer.this) , "上传异常");
                    }
                }
            };

            ELogUtils.i(ELogUtils.TAG(this),  "------ 开始发送消息 ------");
            ELogUtils.i(ELogUtils.TAG(this),  "消息类型:File");
            ELogUtils.i(ELogUtils.TAG(this),  "文件: " + path);
            ELogUtils.i(ELogUtils.TAG(this),  "消息内容: " + new Gson().toJson(mce));
            // The request goes out with callback2, which turns each progress event into the
            // ShareCallback calls above.
            ClientUtils.getInstance().requestEagvis(mce, callback2);
        } catch (Exception e) {
            // Exceptions while the request is built are only logged; the callback gets no status
            // for them.
            e.printStackTrace();
            ELogUtils.e(ELogUtils.TAG(this) , "局域网-文件消息发送异常: " + e.getMessage());
        }
    }

    /**
     * 传递地址(百度/高德)
     */
    private void sharedMap(final ShareCallback callback) {
        try {
            // The path is the link stored by urlExtras. When the text contains "@@", only the part
            // after the first "@@" is kept, so "abc@@def" becomes "def"; an empty path stays
            // empty.
            final String path = fileInfo.get("path");//url
            EagLog.i("解析的地图信息1", path);
            String address = "";
            if (!"".equals(path)) {
                if (path.indexOf("@@") != -1) {
                    address = path.substring(path.indexOf("@@") + 2);
                } else {
                    address = path;
                }
            }
            final String name = fileInfo.get("name");
            String latitude = fileInfo.get("latitude");
            String longitude = fileInfo.get("longitude");
            // The four values are put between quotes as they are, forming a JSON object with the
            // string fields url, name, latitude and longitude.
            String mapInfo = "{\"url\":\"" + address
                    + "\",\"name\":\"" + name
                    + "\",\"latitude\":\"" + latitude
                    + "\",\"longitude\":\"" + longitude + "\"}";
            EagLog.i("解析的地图信息2", name + ":  " + latitude + ":    " + longitude);
            EagLog.i("解析的地图信息3", mapInfo);
            MessageHeaderEntity mce = new MessageHeaderEntity();
            mce.setMessageBodyType(MessageBodyType.JSON);
            mce.setExecutorType(ExecutorType.NONE);
            mce.setCommandText("open_map_intent");
            mce.setMessageBody(mapInfo);
            // Every progress event, whatever its kind, is passed on as onProgress(200, 0); the
            // body is only logged.
            IRequestProgress callback2 = new IRequestProgress() {
                @Override
                public void requestProgress(RequestProgress requestProgress, String body) {
                    EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + body);
                    if (callback != null) {
                        callback.onProgress(200, 0);
                    }
                }
            };
            ClientUtils.getInstance().requestEagvis(mce, callback2);
        } catch (Exception e) {
            // Failures are only logged; no status reaches the callback.
            e.printStackTrace();

        }

    }

    /**
     * url分享
     */
    private void sharedURL(final ShareCallback callback) {

        // The stored link goes out unchanged as the message body, with the ACTIVITY executor,
        // where the map share uses NONE.
        MessageHeaderEntity mce = new MessageHeaderEntity();
        mce.setMessageBodyType(MessageBodyType.JSON);
        mce.setExecutorType(ExecutorType.ACTIVITY);
        mce.setCommandText("open_url_intent");
        String msgBody = fileInfo.get("path");
        mce.setMessageBody(msgBody);
        // As with the map share, any progress event becomes onProgress(200, 0).
        IRequestProgress callback2 = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress requestProgress, String body) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + body);
                if (callback != null) {
                    callback.onProgress(200, 0);
                }
            }
        };
        ClientUtils.getInstance().requestEagvis(mce, callback2);
    }

    /**
     * 获取/计算文件参数
     */
    public void fileExtras(String path, ShareCallback callback) {
        // A null path returns before onStart, so the callback hears nothing.
        if (path == null) {
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        File file = new File(path);
        String fileName = file.getName();
        // The suffix is the text after the last dot, so "clip.mp4" gives "mp4". A name without a
        // dot gives the whole name, because lastIndexOf returns -1 and the substring then starts
        // at 0.
        String suffix = file.getName().substring(fileName.lastIndexOf(".") + 1);
        String type = EsnFileUtils.getMimeType(suffix);

        //文件大小
        long fileS = file.length();
        String filesize = null;
        // File.length returns 0 for a missing file, so such a file is listed with size "0".
        if (fileS <= 0) {
            filesize = "0";
        } else {
            // The size in megabytes is cut to its first four characters: 1572864 bytes formats as
            // "1.500000" and becomes "1.50", and 25 MB becomes "25.0".
            double old = Double.valueOf(fileS).doubleValue();
            //固定小数位，避免科学计数法和过短的字符串
            filesize = String.format(Locale.US, "%.6f", old / 1024 / 1024).substring(0, 4);
        }
        // These puts overwrite the previous share's values; keys this method does not set, such as
        // latitude and longitude from an earlier map share, stay in the map.
        fileInfo.put("path", file.getPath());
        fileInfo.put("name", fileName);
        fileInfo.put("type", type);
        fileInfo.put("size", filesize + " M");
        fileInfo.put("category", "file");

        // 400 here means the parameters are in fileInfo; nothing has been sent yet.
        if (callback != null) {
            callback.onStatus(400);
        }

    }

    /**
     * 链接参数 名称，大小，类型
     */
    public void urlExtras(String url, ShareCallback callback) {
        try {
            // The path starts at the first "http". The whole text is split on commas, and the
            // first three fields become the name, latitude and longitude. Fewer than three fields
            // throws, the handler below catches it, empties fileInfo and the list, and reports 404.
            if (url.contains("amap.com")) {
                String address = "";
                int j = url.indexOf("http");
                address = url.substring(j);
                fileInfo.put("path", address);
                fileInfo.put("size", "0 M");
                fileInfo.put("type", "other/");
                fileInfo.put("category", "map");
                String[] splits = url.split(",");
                if (splits != null ) {
                    fileInfo.put("name", splits[0]);
                    fileInfo.put("latitude", splits[1]);
                    fileInfo.put("longitude", splits[2]);
                }
                // url becomes the bare link, and that is what goes into the list below.
                url = address;
            } else if (url.contains("baidu.com")) {
                String address = "";
                // For Baidu text, the link runs from the first "http" up to the "#百度地图#" marker;
                // without the marker the stored path is empty.
                int j = url.indexOf("http");
                if (url.contains("#百度地图#")) {
                    address = url.substring(j, url.indexOf("#百度地图#"));
                }
                fileInfo.put("path", address);
                // The place text lies between "这里是" and "查看详情". A text missing either marker makes
                // substring throw here, and the handler below catches it.
                String location = url.substring(url.indexOf("这里是"), url.indexOf("查看详情")).replaceAll("这里是", "");
                // Geocoding runs on its own thread, so onLocation may arrive after this method
                // returns. Only the text split inside sendRequestWithHttpClient runs here, and it
                // can throw into the handler below.
                sendRequestWithHttpClient(location, callback);
                if (callback != null) {
                    callback.onStart();
                }
                fileInfo.put("name", location);
                fileInfo.put("size", "0 M");
                fileInfo.put("type", "other/");
                fileInfo.put("category", "map");
                url = address;
            } else if (url.contains("http://") || url.contains("https://")) {
                fileInfo.put("path", url);
                fileInfo.put("name", url);
                fileInfo.put("size", "0 M");
                fileInfo.put("type", "other/");
                fileInfo.put("category", "url");
            } else {
                // Text with no known host and no http or https scheme leaves fileInfo untouched,
                // and an empty string goes into the list.
                url = "";
            }
            // The list ends up with exactly one entry: the resolved link, or the empty string.
            shareFileList.clear();
            shareFileList.add(url);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure both fileInfo and the list are emptied, which leaves nothing for a later
            // upToDevices to send.
            fileInfo.clear();
            shareFileList.clear();
            if (callback != null) {
                callback.onStatus(404);
            }
        }

    }

    /**
     * 获取百度地图分享地址的经纬度
     */
    private void sendRequestWithHttpClient(String sharedText,  final ShareCallback callback) {

        String address = sharedText;
        if (sharedText != null && !"".equals(sharedText)) {
            // The text is split on the full-width colon, and the part after it (with newlines
            // removed) is put before the part ahead of it, so "A：B" gives "BA". Text without that
            // colon throws here, on the caller's thread; an empty or null text is used as it is.
            String[] addresss = sharedText.split("：");
            address = addresss[1].replaceAll("\n", "").trim() + addresss[0].trim();
        }
        final String geocodeAddress = address;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient httpClient = new OkHttpClient();
                    // The base address comes from the "lannoro.server" system property when it is
                    // set, otherwise from the public AMap REST host; the address is URL-encoded as
                    // UTF-8.
                    Request httpRequest = new Request.Builder().url(System.getProperty("lannoro.server", "https://restapi.amap.com/") + "v3/geocode/geo?key=YOUR_AMAP_KEY&address=" + URLEncoder.encode(geocodeAddress, "UTF-8") + "&city=").build();
                    Response httpResponse = httpClient.newCall(httpRequest).execute();
                    if (httpResponse.code() == 200) {
                        String answerStr = null;
                        answerStr = httpResponse.body().string();

                        JSONObject answerJson = new JSONObject(answerStr);
                        String status = answerJson.getString("status");
                        String info = answerJson.getString("info");
                        // Only a reply with status "1" and info "OK" is used, taking the first
                        // geocode's location split on commas. Any other reply, or a missing field,
                        // ends without calling the callback.
                        if ("1".equals(status) && "OK".equals(info)) {
                            JSONArray geocodes = answerJson.getJSONArray("geocodes");
                            JSONObject obj1 = geocodes.getJSONObject(0);
                            String location = obj1.getString("location");
                            if (location != null && !"".equals(location)) {
                                String[] arr = location.split(",");
                                if (callback != null) {
                                    callback.onLocation(300, geocodeAddress, arr);
                                }

                            }
                        }

                    } else {
                        // Non-200 responses are closed without being read; on the 200 path,
                        // string() reads the body and closes it.
                        httpResponse.close();
                    }
                } catch (Exception e) {
                    // Network and JSON errors are only logged, and the callback is not told.
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
