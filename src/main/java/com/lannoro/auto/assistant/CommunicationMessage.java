/*
 * Builds request headers for a remote music player and sends each one through
 * ClientUtils.requestEagvis, with a callback that logs the reply. It also saves the connected
 * device's IP, name, name extension and encrypt value to SpUtil preferences and reads them back.
 * play() uses the static fields ipAddress, name and type as they are at call time, so callers set
 * them first. playSong is a two-step exchange: a JSON description of the file goes out first, and
 * only when that request reports ENDING is a second STREAM request for the same path sent. One
 * shared instance is created lazily by getInstance().
 */
package com.lannoro.auto.assistant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.module.NotificationService;
import com.lannoro.pi.socket.MusicLocalData;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MediaFileEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach this class through getInstance(). The device beans and the sample-rate helpers are
 * per-instance, while ipAddress, name and type are shared statics.
 */
public class CommunicationMessage {

    private static final String TAG = "newClient";
    private static final String MANUFACTURER_HTC = "HTC";

    /**
     * Read by play(), which sends both this full string and the value MyUtil.getEndIp derives from
     * it.
     */
    public static String ipAddress = "127.0.0.1";
    public static String name = "";
    public static CommunicationMessage INSTANCE;
    private AudioManager audioManager;
    private EagvisBean connectedEagvis;
    private EagvisBean savedEagvis;
    /**
     * Sent as the "index" field by play(). It stays -1 until a caller assigns it.
     */
    public static int type = -1;

    public EagvisBean getConnectedEagvis() {
        return connectedEagvis;
    }

    public void setConnectedEagvis(EagvisBean connectedEagvis) {
        this.connectedEagvis = connectedEagvis;
        setSavedEagvis(connectedEagvis);
    }

    /**
     * The steps run in order. First NotificationService is stopped. Then the connected device is
     * cleared, which also resets the stored IP. Last, a local broadcast goes out whose action is
     * the package name plus ".eagvis.DISCONNECTION_ACTION"; for package "a.b" that is
     * "a.b.eagvis.DISCONNECTION_ACTION". Only receivers registered with LocalBroadcastManager in
     * this process receive it.
     */
    public void destroyConnectedEagvis() {
        App.getContext().stopService(new Intent(App.getContext(), NotificationService.class));
        CommunicationMessage.getInstance().setConnectedEagvis(null);
        // 发送断开连接广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
        String action = App.getContext().getApplicationInfo().packageName +
                ".eagvis.DISCONNECTION_ACTION";
        Intent intent = new Intent(action);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * All four fields are reread from preferences on every call, overwriting what the cached bean
     * held. After setSavedEagvis(null) the field is null, so a fresh bean is created and filled
     * from whatever values are still stored.
     */
    public EagvisBean getSavedEagvis() {

        if (savedEagvis == null) {
            savedEagvis = new EagvisBean();
        }

        this.savedEagvis.setIpAddress(SpUtil.getString(App.getContext(), "EagvisIp"));
        this.savedEagvis.setName(SpUtil.getString(App.getContext(), "EagvisName"));
        this.savedEagvis.setNameExt(SpUtil.getString(App.getContext(), "EagvisNameExt"));
        this.savedEagvis.setEncrypt(SpUtil.getString(App.getContext(), "EagvisEncrypt"));

        return savedEagvis;
    }

    /**
     * The four keys are written only for a non-null bean. Otherwise only "EagvisIp" is reset, and
     * the field is set to the argument in both cases.
     */
    public void setSavedEagvis(EagvisBean savedEagvis) {
        // 未设置值则将IP地址重置为本机地址
        if (savedEagvis != null) {
            SpUtil.putString(App.getContext(), "EagvisIp", savedEagvis.getIpAddress());
            SpUtil.putString(App.getContext(), "EagvisName", savedEagvis.getName());
            SpUtil.putString(App.getContext(), "EagvisNameExt", savedEagvis.getNameExt());
            SpUtil.putString(App.getContext(), "EagvisEncrypt", savedEagvis.getEncrypt());
        } else {
            SpUtil.putString(App.getContext(), "EagvisIp", "127.0.0.1");
        }
        this.savedEagvis = savedEagvis;
    }

    /**
     * Lazy creation without locking. The first caller builds the instance and later calls return
     * it.
     */
    public static CommunicationMessage getInstance() {

        if (CommunicationMessage.INSTANCE == null) {
            CommunicationMessage.INSTANCE = new CommunicationMessage();
        }

        return CommunicationMessage.INSTANCE;
    }

    /**
     * The body is {"EAGVIS":"FINISH","url":url}. ExecutorType NONE names no executor action. If
     * building the JSON throws, the body remains the empty string.
     */
    public void sendCommand(String url) {

        MessageHeaderEntity headerEntity = new MessageHeaderEntity();
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.NONE);
        headerEntity.setCommandText("sent_json_data");

        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EAGVIS", "FINISH");
            jsonObject.put("url", url);
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        headerEntity.setMessageBody(jsonStr);

        IRequestProgress requestProgress = new IRequestProgress() {

            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };

        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);
    }

    /**
     * The body is the marker "@#@" followed directly by the JSON text, for example
     * "@#@{"EAGVIS":"PLAY",...}". If building the JSON fails, only "@#@" is sent.
     */
    public synchronized void play() {
        MessageHeaderEntity headerEntity = new MessageHeaderEntity();
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        headerEntity.setExecutorAction("com.lannoro.vis.MusicPlayer");
        headerEntity.setCommandText("sent_json_music_play");

        MusicLocalData data1 = new MusicLocalData();
        // Sent under the "IP" key, while the full ipAddress goes under "IPaddress".
        String end = MyUtil.getEndIp(ipAddress);

        String data = "@#@";
        try {
            JSONObject json2 = new JSONObject();
            json2.put("EAGVIS", "PLAY");
            json2.put("MusicName", name);
            Log.e("123456","play: type  =  "+type);
            json2.put("index", type);
            json2.put("IP", end);
            json2.put("IPaddress", ipAddress);
            data = data + json2.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        headerEntity.setMessageBody(data);
        IRequestProgress requestProgress = new IRequestProgress() {

            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };
        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);

    }


    /**
     * Sends a header-only request with no body. The caller's string becomes the command text, so s
     * selects what the player does.
     */
    public void playup(String s) {
        MessageHeaderEntity headerEntity = new MessageHeaderEntity();
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.ONLY_HEADER);
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        headerEntity.setExecutorAction("com.lannoro.vis.MusicPlayer");
        headerEntity.setCommandText(s);
        IRequestProgress requestProgress = new IRequestProgress() {

            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };
        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);

    }

    /**
     * The body is the plain decimal text of mode rather than a JSON object, so mode 2 is sent as
     * "2".
     */
    public void switchmode(int mode) {
        MessageHeaderEntity headerEntity = new MessageHeaderEntity();
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        headerEntity.setExecutorAction("com.lannoro.vis.MusicPlayer");
        headerEntity.setCommandText("sent_json_music_switchmode");
        headerEntity.setMessageBody(mode+"");
        IRequestProgress requestProgress = new IRequestProgress() {

            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };
        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);
    }


    /**
     * Any exception, including one from setDataSource on a path it cannot read, is caught and
     * printed, and nothing is sent. The finally block always releases the retriever it created.
     */
    @SuppressLint("NewApi")
    public void playSong(String path, String client, String executorCommand) {
        MediaMetadataRetriever metadataRetriever = null;
        try {
            File f = new File(path);
            if (f.isFile()) {
                EagLog.e(EagvisConstants.TAG_(this), "");
            }

            MessageHeaderEntity headerEntity = new MessageHeaderEntity();
            headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
            headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
            headerEntity.setExecutorAction("com.lannoro.vis.MusicPlayer");
            headerEntity.setCommandText("sent_json_music_playsong");
            // A command parameter is attached only when executorCommand differs from "". The same
            // check guards the second request.
            if (!"".equals(executorCommand)) {
                headerEntity.setCommandParameter(executorCommand);
            }

            MediaFileEntity mediaFileEntity = new MediaFileEntity();

            metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(path);

            String fileTitle = "";
            if (path != null && !"".equals(path)) {
                // The greedy pattern removes everything up to the last slash, so
                // "/sdcard/Music/a.mp3" becomes "a.mp3". The pattern needs at least one character
                // before a slash, so a name without a slash stays unchanged.
                fileTitle = path.replaceAll("^.+/", "");
            }

            mediaFileEntity.setIndex(client); // 客户端对象
            mediaFileEntity.setTitle(fileTitle); // 文件名
            mediaFileEntity.setMime(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)); // 类型
            mediaFileEntity.setBitrate(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)); // 比特率
            // getRate opens the file a second time with MediaExtractor, and its int result is sent
            // as text, for example "44100".
            mediaFileEntity.setSamplerate(getRate(path) + ""); // 采样率

            mediaFileEntity
                    .setDuration(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)); // 时长
            mediaFileEntity.setDate(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)); // 创建时间
            // The file size in bytes, taken from File.length(), sent as a string.
            mediaFileEntity.setLength(f.length() + "");

            headerEntity.setMessageBody(mediaFileEntity.toJsonObject().toString());

            // Only the ENDING progress event starts the stream request. Other progress types are
            // ignored, so the stream is never sent unless the description request reaches ENDING.
            ClientUtils.getInstance().requestEagvis(headerEntity, new IRequestProgress() {

                @Override
                public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {

                    if (requestProgressType.equals(EagvisEnum.RequestProgress.ENDING)) {
                        // 文件声明结束
                        MessageHeaderEntity headerEntity2 = new MessageHeaderEntity();
                        // The second request uses the STREAM body type with file category TEMP and
                        // passes the full path as its file name, unlike the first request, which
                        // carried only the title.
                        headerEntity2.setMessageBodyType(EagvisEnum.MessageBodyType.STREAM);
                        headerEntity2.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
                        headerEntity2.setExecutorAction("com.lannoro.vis.MusicPlayer");
                        headerEntity2.setFileCategory(EagvisEnum.FileCategory.TEMP);
                        headerEntity2.setCommandText("play_client_stream");
                        if (!"".equals(executorCommand)) {
                            headerEntity2.setCommandParameter(executorCommand);
                        }
                        headerEntity2.setFileName(path);
                        IRequestProgress requestProgress = new IRequestProgress() {

                            @Override
                            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                                EagLog.i(this.getClass().getName(), data);
                            }
                        };
                        ClientUtils.getInstance().requestEagvis(headerEntity2, requestProgress);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (metadataRetriever != null) {
                try {
                    metadataRetriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Both fields are set to null at the start of each getRate call and released in its finally
     * block, so no open extractor or codec carries over between calls.
     */
    private MediaExtractor mMediaExtractor = null;
    private MediaCodec mMediaDecode = null;

    /**
     * Returns the KEY_SAMPLE_RATE of the first track whose MIME type starts with "audio". It
     * returns 44100 when filePath is null or when no track matches; for a file with a video track
     * first and an audio track second, the second track's rate is returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public int getRate(String filePath) {

        mMediaExtractor = null;
        mMediaDecode = null;
        if (filePath != null) {
            mMediaExtractor = new MediaExtractor();
            try {
                try {
                    mMediaExtractor.setDataSource(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Default kept when no audio track is found in the loop.
                int _sampleRate = 44100;// 采样率，默认44100
                // 获取音频文件的信息
                for (int i = 0; i < mMediaExtractor.getTrackCount(); i++) {
                    MediaFormat mediaFormat = mMediaExtractor.getTrackFormat(i);
                    String mine = mediaFormat.getString(MediaFormat.KEY_MIME); // 获取音频的类型
                    if (mine.startsWith("audio")) {
                        // The audio track is selected, and a decoder is created for its MIME type
                        // before the rate is read. The finally block releases both, including on
                        // the early return.
                        mMediaExtractor.selectTrack(i);
                        try {
                            mMediaDecode = MediaCodec.createDecoderByType(mine);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        _sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        return _sampleRate;
                    }
                }
                return _sampleRate;
            } finally {
                mMediaExtractor.release();
                if (mMediaDecode != null) {
                    mMediaDecode.release();
                }
            }
        }

        return 44100;
    }

    /**
     * The body is "@#@" followed by {"progress":n}. For progress 30 that is "@#@{"progress":30}",
     * and the logged length is 18 bytes: 3 for the marker plus 15 for the JSON.
     */
    public void playSeekbr(int progress) {
        MessageHeaderEntity headerEntity = new MessageHeaderEntity();
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        headerEntity.setExecutorAction("com.lannoro.vis.MusicPlayer");
        headerEntity.setCommandText("sent_json_music_fastforward");

        String data = "@#@";
        try {
            JSONObject json2 = new JSONObject();
            // Only the progress value is sent here, with no "EAGVIS" key. The command text
            // "sent_json_music_fastforward" tells the receiver how to read it.
            json2.put("progress",progress);
            Log.e(TAG,"playSeekbr: progress  =  "+progress);
            data = data + json2.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 设置执行动作回传数据内容，一般为json字符串
        Log.i(TAG, "play: data.getBytes() = " + data.getBytes().length);
        headerEntity.setMessageBody(data);

        IRequestProgress requestProgress = new IRequestProgress() {

            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };
        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);
    }

    /**
     * Builds the same "@#@"-prefixed body as playSeekbr but adds "EAGVIS":"WHERETOPLAY" and uses
     * the command text "sent_json_music_wheretoplay", so the player receives a separate command
     * for the same progress value.
     */
    public void  playWhereTo(int progress) {
        MessageHeaderEntity headerEntity = new MessageHeaderEntity();
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        headerEntity.setExecutorAction("com.lannoro.vis.MusicPlayer");
        headerEntity.setCommandText("sent_json_music_wheretoplay");

        String data = "@#@";
        try {
            JSONObject json2 = new JSONObject();
            json2.put("EAGVIS","WHERETOPLAY");
            json2.put("progress",progress);
            Log.e(TAG,"playSeekbr: progress  =  "+progress);
            data = data + json2.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 设置执行动作回传数据内容，一般为json字符串
        Log.i(TAG, "play: data.getBytes() = " + data.getBytes().length);
        headerEntity.setMessageBody(data);

        IRequestProgress requestProgress = new IRequestProgress() {

            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgressType, String data) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + data);
            }
        };
        // As with the other senders, the reply only reaches the log, and callers get no result
        // back from this method.
        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);
    }

}
