/*
 * Plays tracks from the device's media library on the phone through one shared manager, and tracks
 * whether the terminal side is also playing. The constructor loads the track list through
 * MusicLoader and indexes it by fileName. playNewMusic stops any current player, looks the track
 * up and starts a YxAudioPlayer, which reports back through the IAudioPlayCallback methods here.
 * The speaker type decides whether the local player is audible, and setSpeakerType switches it.
 * isPlayingState is written by playback, stop, failures and the player callbacks, and isPlaying
 * reports it.
 */
package com.lannoro.pi.utils;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.App;
import com.lannoro.pi.bean.MusicBean;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lannoro.foundation.util.media.IAudioPlayCallback;
import com.lannoro.foundation.util.media.IAudioPlayer;
import com.lannoro.foundation.util.media.YxAudioPlayer;
import player.MediaCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileMusicMgr implements IAudioPlayCallback {
    private static final String TAG = "MobileMusicMgr";
    /**
     * Set by playMusicOnTerminal and not cleared by stopCurrentPlayer, so once set, setSpeakerType
     * takes the branch that only mutes or unmutes the local player.
     */
    private boolean isTerminalSideAlsoPlaying = false;
    /**
     * Null when nothing is loaded; every control method checks it before delegating, so calling
     * them while idle does nothing.
     */
    private IAudioPlayer currentPlayer;
    private static MobileMusicMgr mInstance;
    // 1：车机端外放，2：手机端外放
    private int currentSpeakerType = 2;

    private List<MusicBean> musicList = new ArrayList<>();
    private MusicBean currentMusicBean = null;
    /**
     * Filled only in the constructor and keyed by fileName, so a later bean with the same fileName
     * replaces an earlier one.
     */
    private Map<String, MusicBean> musicMap = new HashMap<>();

    private boolean isPlayingState = false;

    private MediaCallback callback;

    /**
     * Lazily creates the single manager on first call; the constructor's media query runs at that
     * moment.
     */
    public static MobileMusicMgr getInstance() {
        if (mInstance == null) {
            mInstance = new MobileMusicMgr();
        }
        return mInstance;
    }

    private MobileMusicMgr() {
        isPlayingState = false;
        musicList.addAll(getLocalMusicList());
        if (musicList != null) {
            for (MusicBean musicBean : musicList) {
                musicMap.put(musicBean.fileName, musicBean);
            }
        }
    }

    public MusicBean getMusicItem(String musicItem) {
        return musicMap.get(musicItem);
    }

    /**
     * Linear search by fileName giving the zero-based position of the first match, or -1 when no
     * entry matches.
     */
    private int getMusicIdInList(String fileName) {
        int i = 0;

        for (MusicBean item : musicList) {
            if (item.fileName.equals(fileName)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * 播放手机端的新歌时，
     * 首先需要停止当前歌曲的播放。
     *
     * @param position     要播放歌曲的索引号
     * @param musicFile    要播放的歌曲名称
     */
    public void playNewMusic(int position, String musicFile, boolean createPlayer) {
        // Stopping first releases the old player and clears currentMusicBean, so only one player
        // is active at a time.
        stopCurrentPlayer();
        isPlayingState = true;

        /**
         * 播放当前歌曲。
         */
        if (currentSpeakerType == 2) {
            // Type 2 plays aloud on the phone; type 1 plays with keepSilence on so the phone stays
            // quiet. Any other value starts nothing but leaves isPlayingState true.
            playNewMusicAtLocal(musicFile, false);
        } else if (currentSpeakerType == 1) {
            playNewMusicAtLocal(musicFile, true);
        }
    }

    private void playNewMusicAtLocal(String musicFile, boolean keepSilence) {
        try {
            // An unknown name yields a null bean, and the next line's exception is caught below,
            // which resets isPlayingState.
            currentMusicBean = getMusicItem(musicFile);

            // MusicLoader stores the media file path in title, so this is the path on disk.
            String mp3Path = currentMusicBean.title;

            // Opening the file only checks that it is readable; the stream is closed right away
            // and the player opens the path itself.
            DataInputStream datainputstream = this.getDataInputStream(mp3Path);
            if (datainputstream == null) {
                isPlayingState = false;
                return;
            }
            datainputstream.close();

            // Passing this makes the manager receive the player's finished and stopped events,
            // which clear isPlayingState.
            currentPlayer = new YxAudioPlayer(mp3Path, this);
            currentPlayer.setKeepSilence(keepSilence);
            currentPlayer.play();
        } catch (Exception ex) {
            ex.printStackTrace();
            isPlayingState = false;
        }
    }

    public void pauseMusic() {
        if (currentPlayer != null) {
            currentPlayer.pausePlay();
        }
    }

    public void resumeMusic() {
        if (currentPlayer != null) {
            currentPlayer.resumePlay();
        }
    }

    public void stopCurrentPlayer() {
        if (currentPlayer != null) {
            currentPlayer.stopPlay();
        }
        // Fields are reset even when no player existed, so a stop always leaves the manager idle.
        currentPlayer = null;
        currentMusicBean = null;
        isPlayingState = false;
    }

    public void seekTo(int position) {
        // When the terminal side is also playing, the phone number (empty when no user is stored)
        // and the target position are packed into a JSON object.
        if (isTerminalSideAlsoPlaying) {
            String phoneNumber = "";
            UserBean userBean = UserSPAdapter.getUserInfo();
            if (userBean != null) {
                phoneNumber = userBean.getPhone();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phoneNumber", phoneNumber);
                jsonObject.put("position", position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The local player seeks in both cases.
        if (currentPlayer != null) {
            currentPlayer.seekTo(position);
        }
    }

    public void setSpeakerType(int mSpeakerType) {
        // While the terminal side plays, switching between types 1 and 2 only mutes or unmutes the
        // local player; asking for the current type just logs.
        if (isTerminalSideAlsoPlaying) {
            if (currentSpeakerType == 2) {
                if (mSpeakerType == 1) {
                    if (currentPlayer != null) {
                        currentPlayer.setKeepSilence(true);
                    }
                    currentSpeakerType = 1;
                } else {
                    EagLog.i(TAG, "待切换的状态与当前状态相同。");
                }
            } else {
                if (mSpeakerType == 2) {
                    if (currentPlayer != null) {
                        currentPlayer.setKeepSilence(false);
                    }
                    currentSpeakerType = 2;
                } else {
                    EagLog.i(TAG, "待切换的状态与当前状态相同。");
                }

            }
        } else {
            // Without terminal playback, only a switch from 2 to 1 acts: it marks the terminal as
            // playing and mutes the phone.
            if (currentSpeakerType == 2) {
                if (mSpeakerType == 1) {
                    playMusicOnTerminal();

                    currentSpeakerType = 1;
                } else {
                    EagLog.i(TAG, "待切换的状态与当前状态相同。");
                }
            } else {
                // Reaching type 1 here means the terminal flag was never set, so the request is
                // only logged as an error.
                EagLog.e(TAG, "逻辑错误，不可能出现手机端播放状态为车机端，而车机端又没有处于播放状态的情况");

            }


        }
    }

    /**
     * Marks both terminal and overall playback as active, then silences the local player so only
     * the terminal side is heard.
     */
    private void playMusicOnTerminal() {
        isTerminalSideAlsoPlaying = true;
        isPlayingState = true;
        EagLog.d(TAG, "Set isPlayingState=true in playMusicOnTerminal");
        if (currentPlayer != null) {
            currentPlayer.setKeepSilence(true);
        }
    }

    public List<MusicBean> getLocalMusicList() {
        // Runs a fresh media query each call and, when a user is stored, overwrites every bean's
        // album with that user's phone number.
        List<MusicBean> musicLoaders = new MusicLoader(App.Companion.getInstance().getContentResolver()).getMusicList();
        UserBean userBean = UserSPAdapter.getUserInfo();
        String phone;
        if (userBean != null) {
            phone = userBean.getPhone();
            for (MusicBean musicBean : musicLoaders) {
                musicBean.album = phone;
            }
        }
        // Replaces musicList but leaves musicMap unchanged, so getMusicItem still looks up the
        // beans indexed at construction.
        musicList = musicLoaders;
        return musicList;
    }

    public int getPlayingPosition() {
        // The player's position is narrowed to int; -1 means no player.
        return currentPlayer != null ? (int) currentPlayer.getPlayingPosition() : -1;
    }

    @Override
    public int getDuration() {
        // Returns -1 when no player exists.
        return currentPlayer != null ? currentPlayer.getDuration() : -1;
    }

    public boolean isPlaying() {
        return isPlayingState;
    }

    /**
     * Returns null only when the file cannot be opened; the caller must close the returned stream.
     */
    private DataInputStream getDataInputStream(String mp3Path) {
        FileInputStream fileinputstream = null;

        try {
            fileinputstream = new FileInputStream(mp3Path);
        } catch (java.io.FileNotFoundException filenotfoundexception) {
            filenotfoundexception.printStackTrace();
            return null;
        }

        BufferedInputStream bufferedinputstream = new BufferedInputStream(fileinputstream);
        return new DataInputStream(bufferedinputstream);
    }

    /**
     * 手机端歌曲播放完成。
     */
    @Override
    public void finished() {
        isPlayingState = false;
        // setMediaCallback must be called before any track finishes, because callback is used here
        // without a null check.
        callback.onFinished();
    }

    @Override
    public void started() {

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

    @Override
    public void stopped() {
        // Clears the flag when the player reports a stop, matching stopCurrentPlayer's reset.
        isPlayingState = false;
    }

    public void setMediaCallback(MediaCallback callback) {
        this.callback = callback;
    }

    /**
     * Mutes the current player without changing currentSpeakerType.
     */
    public void setMute() {
        if (currentPlayer != null) {
            currentPlayer.setKeepSilence(true);
        }
    }
}
