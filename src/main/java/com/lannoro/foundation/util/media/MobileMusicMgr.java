/*
 * Keeps one process-wide manager for playing music stored on the phone and tracks whether the
 * terminal side plays along. The constructor loads the local list and indexes it by file name.
 * playNewMusic stops any current player, looks the track up in that index and starts a new
 * YxAudioPlayer, muted when currentSpeakerType is 1. finished and stopped clear isPlayingState,
 * and finished forwards to the MediaCallback. setSpeakerType moves between types 1 and 2 and
 * toggles the player's mute flag to match.
 */
package com.lannoro.foundation.util.media;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileMusicMgr implements IAudioPlayCallback {
    private static final String TAG = "MobileMusicMgr";

    //是否处于播放状态（为了和车机端保持一致性）
    private boolean isPlayingState = false;
    //手机中的音乐列表
    private List<MusicBean> musicList = new ArrayList<>();
    //当前正在播放的歌曲
    private MusicBean currentMusicBean = null;
    //音乐播放器对象
    private IAudioPlayer currentPlayer;
    private static MobileMusicMgr mInstance = null;
    private MediaCallback callback;
    /**
     * Keyed by each bean's mFileName and filled only in the constructor. getMusicItem looks tracks
     * up here, and later calls to getLocalMusicList do not refresh it.
     */
    private Map<String, MusicBean> musicMap = new HashMap<>();
    //静音类型，1车机端播放，2手机端播放。
    private int currentSpeakerType = 2;
    //车机端是否同步播放
    private boolean isTerminalSideAlsoPlaying = false;

    /**
     * Returns null when the path cannot be opened. Otherwise the caller owns the returned stream
     * and must close it.
     */
    private DataInputStream getDataInputStream(String musicPath) {
        FileInputStream fStream = null;

        try {
            fStream = new FileInputStream(musicPath);

        } catch (FileNotFoundException e) {

            e.printStackTrace();
            return null;
        }

        BufferedInputStream bf = new BufferedInputStream(fStream);

        DataInputStream inputStream = new DataInputStream(bf);

        return inputStream;
    }

    /**
     * Lazily creates the single instance. The first call loads the local music list, which reads
     * UserMgr's current user.
     */
    public static MobileMusicMgr getInstance() {
        if (mInstance == null)
            mInstance = new MobileMusicMgr();

        return mInstance;
    }

    private MobileMusicMgr() {
        isPlayingState = false;
        musicList.addAll(getLocalMusicList());
        if (musicList !=null){
            for (MusicBean musicBean :
                    musicList) {
                musicMap.put(musicBean.mFileName,musicBean);
            }
        }
    }


    private int getMusicIdInList(String musicName) {
        int index = 0;
        for (MusicBean music :
                musicList) {
            if (music.mFileName.equals(musicName))
                return index;
            index++;
        }

        return -1;
    }


    /**
     * Returns -1 when no player exists. The player's long position is narrowed to int.
     */
    public int getPlayingPosition() {
        return (null != currentPlayer) ? (int) currentPlayer.getPlayingPosition() : -1;
    }

    public int getDuration() {
        return (null != currentPlayer) ? currentPlayer.getDuration() : -1;
    }


    /**
     * 如果当前有音乐正在播放，则会先停止后再播放
     */
    public void playNewMusic(int id, String filePath, boolean isSilence) {
        stopCurrentPlayer();
        isPlayingState = true;
        // Speaker type 2 plays audibly on the phone. Type 1 plays the same file locally but muted,
        // leaving the sound to the terminal.
        if (currentSpeakerType == 2) {
            playNewMusicAtLocal(filePath, false);
        } else if (currentSpeakerType == 1) {
            playNewMusicAtLocal(filePath, true);
        }
    }


    private void playNewMusicAtLocal(String filePath, boolean isSile) {
        try {

            // filePath is used as the map key, and the map holds file names. When it has no entry,
            // currentMusicBean is null, the next line throws, and the catch resets isPlayingState
            // to false.
            currentMusicBean = getMusicItem(filePath);
            DataInputStream inputStream = getDataInputStream(currentMusicBean.mAbsolutePath);
            if (null == inputStream) {
                isPlayingState = false;
                return;
            }
            // The stream is opened only to confirm the file is readable and is closed straight
            // away. The player receives only the path.
            inputStream.close();
            currentPlayer = new YxAudioPlayer(currentMusicBean.mAbsolutePath, this);
            currentPlayer.setKeepSilence(isSile);
            currentPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
            isPlayingState = false;
        }
    }

    public void stopCurrentPlayer() {
        if (null != currentPlayer) {
            currentPlayer.stopPlay();
        }
        currentPlayer = null;
        currentMusicBean = null;
        isPlayingState = false;
    }

    public void pauseMusic() {
        if (null != currentPlayer) {
            currentPlayer.pausePlay();
        }
    }

    public void resumeMusic() {
        if (null != currentPlayer) {
            currentPlayer.resumePlay();
        }
    }

    public void seekTo(int msec) {
        JSONObject jsonObject = new JSONObject();
        if (isTerminalSideAlsoPlaying) {
            try {
                jsonObject.put("phoneNumber", UserMgr.getInstance().getPhoneNumber());
                jsonObject.put("position", msec);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (null != currentPlayer) {
            currentPlayer.seekTo(msec);
        }
    }

    /**
     * 获取本地音乐列表
     */
    public List<MusicBean> getLocalMusicList() {
        // Each bean's mSource is overwritten with the current user's phone number, replacing the
        // artist set by MusicLoader. The musicList field is then replaced by this list.
        List<MusicBean> musicList = MusicLoader.getLocalMusicList();
        String phoneNumber = UserMgr.getInstance().getCurrentUser().getPhone();
        for (MusicBean musicBean :
                musicList) {
            musicBean.mSource = phoneNumber;
        }
        this.musicList = musicList;
        return musicList;
    }

    public MusicBean getMusicItem(String musicPath) {
        MusicBean musicBean = musicMap.get(musicPath);
        return musicBean;
    }

    public boolean isPlaying() {
        return isPlayingState;
    }

    public void setMediaCallback(MediaCallback c) {
        callback = c;
    }

    @Override
    public void started() {

    }

    @Override
    public void finished() {
        isPlayingState = false;
        // callback is not null-checked, so setMediaCallback must be called before any track can
        // finish.
        callback.finish();
    }

    @Override
    public void stopped() {
        isPlayingState = false;
    }

    @Override
    public void paused() {

    }

    @Override
    public void resumed() {

    }

    @Override
    public void seeked() {

    }

    /**
     * With the terminal also playing, a change to 2 unmutes and a change from 2 to 1 mutes.
     * Without it, only 2 to 1 is accepted, and that starts terminal playback. Any other
     * combination, such as 1 to 1, just logs that the state is unchanged.
     */
    public void setSpeakerType(int type) {
        if (isTerminalSideAlsoPlaying) {
            if (currentSpeakerType != 2 && type == 2) {
                if (null != currentPlayer) {
                    this.currentPlayer.setKeepSilence(false);
                }
                currentSpeakerType = type;
                return;
            }
            if (currentSpeakerType == 2 && type == 1) {
                if (null != currentPlayer) {
                    this.currentPlayer.setKeepSilence(true);
                }
                currentSpeakerType = type;
                return;
            }
        } else {
            // Without terminal playback the type is expected to stay 2. Any other current value is
            // logged as an error and left alone.
            if (currentSpeakerType != 2) {
                EagLog.e(TAG, "逻辑错误，不可能出现手机端播放状态为车机端，而车机端又没有处于播放状态的情况");
                return;
            }
            if (type == 1) {
                playMusicOnTerminal();
                currentSpeakerType = type;
                return;
            }
        }
        EagLog.i(TAG, "待切换的状态与当前状态相同。");
    }

    /**
     * 当前正在播放的音乐来源于手机端，并且希望同步到车机端一块播放
     */
    private void playMusicOnTerminal() {
        //执行此保证车机端切换至同步播放状态，车机端不能因为自身处于未播放状态导致切换操作被拒绝。
        isTerminalSideAlsoPlaying = true;
        //车机端放着后，手机端也在播放状态，并同步到车机端播放那首音乐
        isPlayingState = true;
        EagLog.d(TAG, "Set isPlayingState=true in playMusicOnTerminal");
        if (null != currentPlayer) {
            currentPlayer.setKeepSilence(true);
        }
    }

    /**
     * 通知手机道当前正在播放的音源为车机端，当下的滚动条或暂停状态不需要同步，只同步播放静音属性就可以
     */
    public void setMute() {
        if (null != currentPlayer) {
            currentPlayer.setKeepSilence(true);
        }
    }
}
