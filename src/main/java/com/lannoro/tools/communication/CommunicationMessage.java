/*
 * Holds the connected EagvisBean and sends music-player commands through
 * ClientUtils.requestEagvis, as a lazily created singleton. Each command method fills a
 * MessageHeaderEntity with body type, executor type, executor action and command text, adds an
 * optional body, and attaches a callback that only logs the result. playSong sends two requests in
 * turn: first a JSON message with the file's metadata, then, once that request's callback reports
 * ENDING, a STREAM request that names the file. The connected bean is written through to SpUtil
 * preferences, and getSavedEagvis reads those preferences back on every call.
 */
package com.lannoro.tools.communication;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.tools.commonBean.EagvisBean;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum.ExecutorType;
import com.lannoro.vis.common.EagvisEnum.FileCategory;
import com.lannoro.vis.common.EagvisEnum.MessageBodyType;
import com.lannoro.vis.common.EagvisEnum.RequestProgress;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MediaFileEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐信息 类
 */

public class CommunicationMessage {

    private static final String MANUFACTURER_HTC = "HTC";
    // 当前的连接地址
    private EagvisBean connectedEagvis;
    // 获取保存的 当前连接的地址
    private EagvisBean savedEagvis;
    /**
     * Log tag for the android Log calls in playSeekbr and playWhereTo.
     */
    private static final String TAG = "newClient";
    private AudioManager audioManager;


    public static int type = -1;
    public static String name = "";
    /**
     * Static, so every reference sees one value. DealContactData and LoadingCotactToVehicle read
     * it through an instance reference and put it in the phone_ip object of their contact JSON. It
     * starts as the loopback address.
     */
    public static String ipAddress="127.0.0.1";
    /**
     * Public and mutable, so assigning it directly changes what later getInstance calls return.
     */
    public static CommunicationMessage INSTANCE;

    // 音频读取
    private MediaExtractor mMediaExtractor = null;
    private MediaCodec mMediaDecode = null;

    //使用懒汉模式进行整个信息管理类
    public static CommunicationMessage getInstance() {
        // The instance is built on the first call and reused after that. The check is not
        // synchronized.
        if (null == INSTANCE) {
            INSTANCE = new CommunicationMessage();
        }

        return INSTANCE;
    }


    public void destroyConnectedEagvis() {
        CommunicationMessage.getInstance().setConnectedEagvis(null);
        EventBus.getDefault().post(".eagvis.DISCONNECTION_ACTION");
    }


    /**
     * Returns only the in-memory value. Unlike getSavedEagvis, it never reads preferences.
     */
    public EagvisBean getConnectedEagvis() {
        return connectedEagvis;
    }


    /**
     * Returns the sample rate of the first track whose MIME type starts with "audio". It returns
     * 44100 when path is null or no such track exists. The extractor and decoder it opens are
     * released before it returns.
     */
    public int getRate(String path) {
        int rate = 44100;

        // Resets the shared fields so the finally block releases only a decoder created in this
        // call, not one left by an earlier call.
        mMediaExtractor = null;
        mMediaDecode = null;
        if (null != path) {
            mMediaExtractor = new MediaExtractor();
            try {
                try {
                    mMediaExtractor.setDataSource(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MediaFormat mAudioFormat;
                for (int i = 0; i < mMediaExtractor.getTrackCount(); i++) {
                    mAudioFormat = mMediaExtractor.getTrackFormat(i);
                    String mime = mAudioFormat.getString(MediaFormat.KEY_MIME);
                    // A MIME such as "audio/mpeg" matches. The first matching track decides the
                    // rate, and later tracks are never examined.
                    if (mime.startsWith("audio")) {
                        mMediaExtractor.selectTrack(i);
                        try {
                            mMediaDecode = MediaCodec.createDecoderByType(mime);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // For a 48 kHz track this returns 48000 instead of the 44100 default.
                        rate = mAudioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        // Returning from inside the try still runs the finally block, so the
                        // extractor and decoder are released on this path as well.
                        return rate;
                    }
                }
            } finally {
                mMediaExtractor.release();
                if (mMediaDecode != null) {
                    mMediaDecode.release();
                }
            }
        }

        return rate;

    }

    public EagvisBean getSavedEagvis() {

        if (null == savedEagvis) {
            savedEagvis = new EagvisBean();
        }


        savedEagvis.setIpAddress(SpUtil.getString(App.getContext(), "EagvisIp"));
        savedEagvis.setName(SpUtil.getString(App.getContext(), "EagvisName"));
        savedEagvis.setNameExt(SpUtil.getString(App.getContext(), "EagvisNameExt"));
        savedEagvis.setEncrypt(SpUtil.getString(App.getContext(), "EagvisEncrypt"));


        return savedEagvis;
    }

    // 跳转到指定的位置进行播放
    public void playSeekbr(int progress) {
        // Seeks the car-side player. With progress 30 the body becomes "@#@" followed by
        // {"progress":30}.
        MessageHeaderEntity info = new MessageHeaderEntity();
        info.setMessageBodyType(MessageBodyType.JSON);
        info.setExecutorType(ExecutorType.ACTIVITY);
        info.setExecutorAction("com.lannoro.vis.MusicPlayer");
        info.setCommandText("sent_json_music_fastforward");
        // If JSON building fails, the body stays as the bare "@#@" prefix.
        String data = "@#@";
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("progress", progress);

            Log.e(TAG, "playSeekbr: progress  =  " + progress);
            data = "@#@" + jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the body's length in bytes in the platform default charset, not its character
        // count.
        Log.i(TAG, "play: data.getBytes() = " + data.getBytes().length);
        info.setMessageBody(data);

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress progress, String message) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + message);
            }
        };

        ClientUtils.getInstance().requestEagvis(info, iRequestProgress);

    }




    /**
     * Sends the file's metadata first and streams the file itself only after the first request's
     * callback reports ENDING. Any exception before the first requestEagvis call is printed, and
     * in that case nothing is sent.
     */
    @SuppressLint("NewApi")
    public void playSong(final String path, final String role, final String message) {
        MediaMetadataRetriever mMeta = null;
        try {
            File file = new File(path);
            // This only logs an empty message and does not change the flow.
            if (file.isFile()) {
                EagLog.e(EagvisConstants.TAG_(this), "");
            }
            final MessageHeaderEntity info = new MessageHeaderEntity();
            info.setMessageBodyType(MessageBodyType.JSON);
            info.setExecutorType(ExecutorType.ACTIVITY);
            info.setExecutorAction("com.lannoro.vis.MusicPlayer");
            info.setCommandText("sent_json_music_playsong");
            // An empty message leaves the command parameter unset. A null message fails this
            // equality check, so it is passed on as null.
            if (!"".equals(message)) {
                info.setCommandParameter(message);
            }
            MediaFileEntity entity = new MediaFileEntity();
            mMeta = new MediaMetadataRetriever();
            // An invalid path makes this call throw, which lands in the outer catch, so no request
            // goes out.
            mMeta.setDataSource(path);

            String title = "";
            if (null != path && !"".equals(path)) {
                // Keeps the text after the last slash: "/sdcard/Music/a.mp3" gives "a.mp3".
                title = path.replaceAll("^.+/", "");
            }
            entity.setIndex(role);
            entity.setTitle(title);
            entity.setMime(mMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            entity.setBitrate(mMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            // getRate opens the file again with its own MediaExtractor, separately from mMeta.
            entity.setSamplerate("" + getRate(path));
            entity.setDuration(mMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            entity.setDate(mMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE));
            // File.length() gives 0 for a file that does not exist.
            entity.setLength("" + file.length());


            info.setMessageBody(entity.toJsonObject().toString());
            IRequestProgress requestProgress = new IRequestProgress() {
                @Override
                public void requestProgress(RequestProgress progress, String result) {
                    // Any progress value other than ENDING is ignored, so the stream request is
                    // sent at most once per callback sequence.
                    if (progress.equals(RequestProgress.ENDING)) {
                        final MessageHeaderEntity info = new MessageHeaderEntity();

                        info.setMessageBodyType(MessageBodyType.STREAM);
                        info.setExecutorType(ExecutorType.ACTIVITY);
                        info.setExecutorAction("com.lannoro.vis.MusicPlayer");
                        info.setFileCategory(FileCategory.TEMP);
                        info.setCommandText("play_client_stream");
                        if (!"".equals(message)) {
                            info.setCommandParameter(message);
                        }

                        // The receiver gets the full local path as the file name, not the trimmed
                        // title.
                        info.setFileName(path);
                        // 响应 发送信息后的返回值
                        IRequestProgress requestProgress = new IRequestProgress() {
                            @Override
                            public void requestProgress(RequestProgress progress, String message) {
                                EagLog.i(getClass().getName(), message);
                            }
                        };


                        ClientUtils.getInstance().requestEagvis(info, requestProgress);
                    }
                }
            };
            ClientUtils.getInstance().requestEagvis(info, requestProgress);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the requests were sent. An exception from release is only
            // printed.
            if (mMeta != null) {
                try {
                    mMeta.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like playSeekbr, but its JSON has an extra EAGVIS key set to WHERETOPLAY next to
     * progress, and it uses its own command text.
     */
    public void playWhereTo(int progress) {
        MessageHeaderEntity info = new MessageHeaderEntity();
        info.setMessageBodyType(MessageBodyType.JSON);
        info.setExecutorType(ExecutorType.ACTIVITY);
        info.setExecutorAction("com.lannoro.vis.MusicPlayer");
        info.setCommandText("sent_json_music_wheretoplay");
        String data = "@#@";
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("EAGVIS", "WHERETOPLAY");
            jsonObject.put("progress", progress);

            Log.e(TAG, "playSeekbr: progress  =  " + progress);
            data = "@#@" + jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "play: data.getBytes() = " + data.getBytes().length);
        info.setMessageBody(data);

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress progress, String message) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + message);
            }
        };

        ClientUtils.getInstance().requestEagvis(info, iRequestProgress);
    }


    /**
     * Sends a header with no body. The caller's action string becomes the command text as given.
     */
    public void playup(String action) {
        MessageHeaderEntity info = new MessageHeaderEntity();
        info.setMessageBodyType(MessageBodyType.ONLY_HEADER);
        info.setExecutorType(ExecutorType.ACTIVITY);
        info.setExecutorAction("com.lannoro.vis.MusicPlayer");
        info.setCommandText(action);

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress progress, String message) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + message);
            }
        };

        ClientUtils.getInstance().requestEagvis(info, iRequestProgress);
    }


    //发送指令，告诉汽车端播放完毕了
    public void sendCommand(String temp) {
        MessageHeaderEntity info = new MessageHeaderEntity();
        info.setMessageBodyType(MessageBodyType.JSON);
        info.setExecutorType(ExecutorType.NONE);
        info.setCommandText("sent_json_data");
        String data = "";

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("EAGVIS", "FINISH");
            jsonObject.put("url", temp);   // 播放的url
            data = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        info.setMessageBody(data);

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress progress, String message) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + message);
            }
        };

        ClientUtils.getInstance().requestEagvis(info, iRequestProgress);
    }


    /**
     * 设置链接的eagvis，同时并保存
     */
    public void setConnectedEagvis(EagvisBean connectedEagvis) {
        // A null bean is not logged, but it is still stored and passed to setSavedEagvis.
        if (connectedEagvis != null) {
            EagLog.i("保存连接的地方", connectedEagvis.getIpAddress());
        }
        // The same object is then passed to setSavedEagvis, so connectedEagvis and savedEagvis
        // refer to one bean. The next getSavedEagvis call overwrites that bean's fields from
        // preferences.
        this.connectedEagvis = connectedEagvis;
        // 保存当前的连接地方
        setSavedEagvis(connectedEagvis);
    }

    public void setSavedEagvis(EagvisBean savedEagvis) {
        if (null != savedEagvis) {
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
     * The body is the mode as decimal text, for example "2", not a JSON object, even though the
     * body type is JSON.
     */
    public void switchmode(int playMode) {
        MessageHeaderEntity info = new MessageHeaderEntity();

        info.setMessageBodyType(MessageBodyType.JSON);
        info.setExecutorType(ExecutorType.ACTIVITY);
        info.setExecutorAction("com.lannoro.vis.MusicPlayer");
        info.setCommandText("sent_json_music_switchmode");
        info.setMessageBody(playMode + "");

        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(RequestProgress progress, String message) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + message);
            }
        };

        ClientUtils.getInstance().requestEagvis(info, iRequestProgress);
    }


}
