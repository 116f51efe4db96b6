/*
 * Builds player control messages and sends them to the connected device through
 * ClientUtils.requestEagvis, and keeps the connected device both in memory and in preferences.
 * Most send methods fill a MessageHeaderEntity with a body type, executor type ACTIVITY,
 * playerAction and a command text, then attach a callback that only logs the result. playSong
 * works in two phases: it sends a JSON metadata message first, then a stream message carrying the
 * file once that request reports ENDING. Static musicName and musicIndex feed the play command,
 * and shutdown is the teardown used by ConnectManager and HeartbeatChecker.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.util.IpUtils;
import app.util.PreferenceUtil;

import com.lannoro.service.NotificationService;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.MediaFileEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.IOException;

import holder.EagVisHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicPlayerClient {
    public final static String BRAND_HTC="HTC";
    public static final String NEW_CLIENT = "newClient";
    /**
     * Title sent with the next play command; it stays empty until a caller sets it.
     */
    public static String musicName = "";
    /**
     * Index sent with the play command; it is -1 until a caller sets it.
     */
    public static int musicIndex=-1;
    public static MusicPlayerClient instance;
    /**
     * Executor action for every ACTIVITY message here; getAction also reads it.
     */
    public String playerAction = "com.lannoro.vis.MusicPlayer";
    /**
     * Sent as the IPaddress field of the play command.
     */
    public static String defaultIp = "127.0.0.1";
    /**
     * Device last passed to connectDevice; it is null after shutdown.
     */
    public AutoDeviceEty connectedDevice;
    /**
     * loadSavedDevice reuses and overwrites this object, and saveDevice replaces it.
     */
    public AutoDeviceEty savedDevice;
    public AudioManager audioManager;

    public static MusicPlayerClient getInstance() {
        if (instance == null) {
            instance = new MusicPlayerClient();
        }
        return instance;
    }

    /**
     * Order matters: stop the notification service, drop the client connection, clear the
     * selection so the heartbeat and connect receiver find no device, then record null, which
     * persists the loopback IP.
     */
    public void shutdown(Context context) {
        context.stopService(new Intent(context, NotificationService.class));
        ClientUtils.getInstance().disConnect();
        if (EagVisHolder.devices != null) {
            EagVisHolder.devices.setValue(null);
        }
        MusicPlayerClient.getInstance().connectDevice(context, null);
    }

    public AutoDeviceEty getConnectedDevice() {
        return connectedDevice;
    }
    public MediaExtractor extractor = null;
    public MediaCodec decoder = null;
    /**
     * Returns the sample rate of the first track whose MIME starts with "audio", or 44100 when the
     * path is null or no audio track exists. For a file with video on track 0 and 48000 Hz audio
     * on track 1, it selects track 1 and returns 48000.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public int getSampleRate(String mDecodeFile) {
        // Both fields are cleared first, then point at this call's objects, which are released
        // before it returns.
        extractor = null;
        decoder = null;
        if (mDecodeFile != null) {
            extractor = new MediaExtractor();
            try {
                extractor.setDataSource(mDecodeFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio")) {
                    extractor.selectTrack(i);
                    try {
                        decoder = MediaCodec.createDecoderByType(mime);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The rate is read from the track format; the decoder plays no part in it and
                    // is released together with the extractor.
                    int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    extractor.release();
                    if (decoder != null) {
                        decoder.release();
                    }
                    return sampleRate;
                }
            }
            extractor.release();
        }
        return 44100;
    }

    public AutoDeviceEty loadSavedDevice(Context context) {
        if (savedDevice == null) {
            savedDevice = new AutoDeviceEty();
        }
        savedDevice.setWlanIp(PreferenceUtil.getString2(context, "EagvisIp"));
        savedDevice.setSettingName(PreferenceUtil.getString2(context, "EagvisName"));
        return savedDevice;
    }

    public synchronized void sendPlayCommand() {
        MessageHeaderEntity header = new MessageHeaderEntity();
        //必填字段
        header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        header.setExecutorAction(playerAction);
        header.setCommandText("sent_json_music_play");

        // The phone's own address from IpUtils goes in IP, while IPaddress carries defaultIp.
        String ip = IpUtils.getIpAddress(true);
        // The body is "@#@" followed by JSON; if building the JSON fails, the marker alone is
        // sent.
        String body = "@#@";
        try {
            JSONObject jo = new JSONObject();
            jo.put("EAGVIS","PLAY");
            jo.put("MusicName",musicName);
            jo.put("index",musicIndex);
            jo.put("IP",ip);
            jo.put("IPaddress",defaultIp);
            body="@#@"+jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        header.setMessageBody(body);
        IRequestProgress callback = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + msg);
            }
        };
        ClientUtils.getInstance().requestEagvis(header, callback);
    }
    /**
     * Sends a position as "@#@" plus {"progress":N}, so 30 gives the body @#@{"progress":30}.
     */
    public void sendFastForward(int progress) {
        MessageHeaderEntity header = new MessageHeaderEntity();
        //必填字段
        header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        header.setExecutorAction(playerAction);
        header.setCommandText("sent_json_music_fastforward");

        String body = "@#@";
        try {
            JSONObject jo = new JSONObject();
            jo.put("progress",progress);
            body="@#@"+jo.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new StringBuilder().append("play: data.getBytes() = ").append(body.getBytes().length);
        header.setMessageBody(body);
         IRequestProgress callback = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + msg);
            }
        };
        ClientUtils.getInstance().requestEagvis(header, callback);
    }
    /**
     * Sends the file in two requests: metadata first, then a stream message naming the same file
     * from that request's callback. Any exception, such as a bad path in setDataSource, is logged
     * and ends the call, so nothing further is sent.
     */
    @SuppressLint("NewApi")
    public void playSong(final String filename, final String sysNum, final String brand) {
        MediaMetadataRetriever retriever = null;
        try {
            File file = new File(filename);
            if (file.isFile()) {
                EagLog.e(EagvisConstants.TAG_(this), "");
            }
            MessageHeaderEntity header = new MessageHeaderEntity();
            header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
            header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
            header.setExecutorAction(playerAction);
            header.setCommandText("sent_json_music_playsong");
            // Only the empty string skips the command parameter; any other value, null included,
            // is set as given.
            if (!"".equals(brand)) {
                header.setCommandParameter(brand);
            }

            MediaFileEntity mediaFile = new MediaFileEntity();
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filename);
            String title = filename;
            if (title != null && !"".equals(title)) {
                // The greedy pattern strips everything through the last slash, so
                // "/sdcard/Music/a.mp3" becomes "a.mp3", and a name without a slash is kept whole.
                title = filename.replaceAll("^.+/", "");
            } else {
                title = "";
            }
            mediaFile.setIndex(sysNum);
            mediaFile.setTitle(title);
            mediaFile.setMime(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            mediaFile.setBitrate(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            // Taken through getSampleRate, so a file with no audio track reports 44100.
            mediaFile.setSamplerate(getSampleRate(filename) + "");
            mediaFile.setDuration(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mediaFile.setDate(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE));
            // File.length() gives 0 for a missing file.
            mediaFile.setLength(file.length() + "");
            header.setMessageBody(mediaFile.toJsonObject().toString());

            IRequestProgress calback = new IRequestProgress() {
                @Override
                public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                    // The stream request is issued only after the metadata request reports ENDING;
                    // other progress values are ignored.
                    if (progressInfo.equals(EagvisEnum.RequestProgress.ENDING)) {
                        //发送文件类消息
                        MessageHeaderEntity header = new MessageHeaderEntity();
                        //必填字段
                        header.setMessageBodyType(EagvisEnum.MessageBodyType.STREAM);
                        header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
                        // getAction returns playerAction, so both messages target the same
                        // executor action.
                        header.setExecutorAction(getAction(MusicPlayerClient.this));
                        header.setFileCategory(EagvisEnum.FileCategory.TEMP);
                        header.setCommandText("play_client_stream");
                        if (!"".equals(brand)) {
                            header.setCommandParameter(brand);
                        }
                        // The full path, not the stripped title, is the file name given to the
                        // stream request.
                        header.setFileName(filename);
                        IRequestProgress callback = new IRequestProgress() {
                            @Override
                            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                                EagLog.i(getClass().getName(), msg);
                            }
                        };
                        ClientUtils.getInstance().requestEagvis(header, callback);
                    }
                }
            };
            ClientUtils.getInstance().requestEagvis(header, calback);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The retriever is released whether or not sending succeeded.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Body is "@#@" plus JSON holding EAGVIS set to WHERETOPLAY and the progress value.
     */
    public void sendWhereToPlay(int progress) {
        MessageHeaderEntity header = new MessageHeaderEntity();
        //必填字段
        header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        header.setExecutorAction(playerAction);
        header.setCommandText("sent_json_music_wheretoplay");

        String body = "@#@";
        try {
            JSONObject jo = new JSONObject();
            jo.put("EAGVIS","WHERETOPLAY");
            jo.put("progress",progress);
            body="@#@"+jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new StringBuilder().append("play: data.getBytes() = ").append(body.getBytes().length);
        header.setMessageBody(body);
        IRequestProgress callback = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + msg);
            }
        };
        ClientUtils.getInstance().requestEagvis(header, callback);
    }
        /**
         * Header-only message: the caller's string is the whole command and no body is attached.
         */
        public void sendCommand(final String command) {
        MessageHeaderEntity header = new MessageHeaderEntity();
        //必填字段
        header.setMessageBodyType(EagvisEnum.MessageBodyType.ONLY_HEADER);
        header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        header.setExecutorAction(playerAction);
        header.setCommandText(command);

        IRequestProgress callback = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + msg);
            }
        };
        ClientUtils.getInstance().requestEagvis(header, callback);
    }

    public static String getAction(MusicPlayerClient mainActivity) {
        return mainActivity.playerAction;
    }

    /**
     * Unlike the player commands, this uses executor type NONE with no executor action, and its
     * body is plain JSON without the "@#@" prefix; a JSON failure sends an empty body.
     */
    public void sendFinish(String url) {
        MessageHeaderEntity header = new MessageHeaderEntity();
        header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        header.setExecutorType(EagvisEnum.ExecutorType.NONE);
        header.setCommandText("sent_json_data");

        String body = "";
        try {
            JSONObject jo = new JSONObject();
            jo.put("EAGVIS", "FINISH");
            jo.put("url", url);
            body = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        header.setMessageBody(body);

        IRequestProgress callback = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + msg);
            }
        };
        ClientUtils.getInstance().requestEagvis(header, callback);
    }

    /**
     * Passing null, as shutdown does, clears the in-memory device and the saved IP.
     */
    public void connectDevice(Context context, AutoDeviceEty connectedEagvis) {
        // 存储、记录当下最新连接上的设备
        connectedDevice = connectedEagvis;
        this.saveDevice(context, connectedEagvis);
    }

    public void saveDevice(Context context, AutoDeviceEty savedEagvis) {
        if (savedEagvis != null) {
            PreferenceUtil.putString(context, "EagvisIp", savedEagvis.getWlanIp());
            PreferenceUtil.putString(context, "EagvisName", savedEagvis.getSettingName());
        } else {
            // 为null
            PreferenceUtil.putString(context, "EagvisIp", "127.0.0.1");
        }
        // Replaced even when null, in which case loadSavedDevice creates a new object.
        savedDevice = savedEagvis;
    }

    public void sendSwitchMode(int switchmode) {
        MessageHeaderEntity header = new MessageHeaderEntity();
        //必填字段
        header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        header.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        header.setExecutorAction(playerAction);
        header.setCommandText("sent_json_music_switchmode");

        // The body is the bare decimal integer, for example "2", with no "@#@" prefix, even though
        // the body type is JSON.
        header.setMessageBody("" + switchmode);
        IRequestProgress callback = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress progressInfo, String msg) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + msg);
            }
        };
        ClientUtils.getInstance().requestEagvis(header, callback);
    }

}
