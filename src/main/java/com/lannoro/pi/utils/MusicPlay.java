/*
 * Runs one shared music player and its on-screen controls. The constructor hooks the shared media
 * manager's completion callback to playNextSong, so finished tracks advance and the list loops.
 * play moves through songState. Every track change goes through changeMusicUi, which loads the
 * bean via refreshUi and plays it on the phone; while a client connection exists it also sends the
 * track to MusicPlayerClient. Views come from the setters and may be null, and each view update
 * checks first.
 */
package com.lannoro.pi.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.pi.App;
import com.lannoro.pi.R;
import com.lannoro.pi.bean.MusicBean;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import dev.DevUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.scan.MusicPlayerClient;

import player.MediaCallback;

public class MusicPlay {

    public static MobileMusicMgr nowMusicMgr;
    /**
     * Replaced whole by searchLocalMusicList on a background thread; volatile lets UI-thread reads
     * see the new list.
     */
    public static volatile List<MusicBean> musicList = new ArrayList<>();
    private static Animation animation;

    private static MusicPlay musicPlay = new MusicPlay();
    private TextView songName, singer, songArtist;
    private ImageView songImg;
    /**
     * 0 before the first play, 1 or 2 while playing, 10 while paused; play chooses start, pause or
     * resume from it.
     */
    private int songState = 0;
    /**
     * Set false while ClientUtils reports a connection; then speaker type 1 is used and commands
     * also go to MusicPlayerClient.
     */
    private boolean isOnMobile = true;
    private int playIndex = 0;
    private MusicBean nowPlayMusciBean;
    private ImageView paly, next, previous, stateImg;

    private MusicPlay() {
        nowMusicMgr = MobileMusicMgr.getInstance();
        nowMusicMgr.setMediaCallback(new MediaCallback() {
            @Override
            public void onCompletion() {
                playNextSong();
            }
        });

    }


    /**
     * Each call reloads the shared animation with a linear interpolator, then returns the instance
     * made when the class loaded.
     */
    public static MusicPlay getIntance() {
        animation = AnimationUtils.loadAnimation(DevUtils.getContext(), R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        return musicPlay;
    }

    private int getRandomImgId() {
        int i = new Random().nextInt(7);
        int musicIcon = R.mipmap.ic_music0;
        switch (i) {
            case 1:
                musicIcon = R.mipmap.ic_music1;
                break;
            case 2:
                musicIcon = R.mipmap.ic_music2;
                break;
            case 3:
                musicIcon = R.mipmap.ic_music3;
                break;
            case 4:
                musicIcon = R.mipmap.ic_music4;
                break;
            case 5:
                musicIcon = R.mipmap.ic_music5;
                break;
            case 6:
                musicIcon = R.mipmap.ic_music6;
                break;
            case 7:
                musicIcon = R.mipmap.ic_music7;
                break;
            default:
                musicIcon = R.mipmap.ic_music0;
                break;
        }
        return musicIcon;
    }

    /**
     * refreshUi must run before playback because it is what sets nowPlayMusciBean from musicList
     * at playIndex; an empty list only shows a toast.
     */
    public void changeMusicUi(int index) {
        if(musicList.size()<=0){
            EagToast.showToast(App.Companion.getContext2(),App.Companion.getContext2().getString(R.string.no_music),Toast.LENGTH_SHORT);
            return;
        }
        isOnMobile = !ClientUtils.getInstance().isConnected();
        if (!isOnMobile) {
            nowMusicMgr.setSpeakerType(1);
        }
        EagLog.e("音乐播放状态", "changeMusicUi");
        playIndex = index;
        // The new track counts as playing (2, as after a skip), so play/pause then pauses it.
        songState = 2;
        refreshUi();
        if (paly != null) {
            paly.setImageResource(R.drawable.img_music_pause);
        }
        nowMusicMgr.stopped();
        nowMusicMgr.playNewMusic(2, nowPlayMusciBean.getFileName(), isOnMobile);
        if (!isOnMobile)
            MusicPlayerClient.getInstance().playSong(nowPlayMusciBean.title, "" + playIndex, "");
    }


    public List<MusicBean> getMusicList() {
        return musicList;
    }

    public MusicBean getNowPlayMusciBean() {
        return nowPlayMusciBean;
    }

    /**
     * While the manager plays and songState is 1 to 9, this pauses and sets 10. Otherwise states 0
     * to 9 restart the track at playIndex through changeMusicUi, checking the connection first on
     * 0, and state 10 resumes. Both non-pause paths end at 1. Example: the first tap goes 0, 2,
     * then 1; the second tap sets 10; the third tap goes back to 1.
     */
    public void play() {
        if (nowMusicMgr.isPlaying()) {
            if (songState != 0 && songState < 10) {
                nowMusicMgr.pauseMusic();
                EagLog.e("音乐播放状态", "暂停" + songState);
                if (paly != null) {
                    paly.setImageResource(R.drawable.img_music_play);
                }
                if (!isOnMobile) {
                    MusicPlayerClient.getInstance().sendCommand("sent_json_music_stop");
                }
                songState = 10;
                return;
            }
        }


        if (songState < 10) {
            if (songState == 0) {
                isOnMobile = !ClientUtils.getInstance().isConnected();
                EagLog.e("音乐播放状态", "第一次初始点击" + songState);
                if (!isOnMobile) {
                    nowMusicMgr.setSpeakerType(1);
                }
                if (stateImg != null) {

                    stateImg.setImageResource(isOnMobile ? -1 : R.drawable.img_music_circle);
                }
            }
            EagLog.e("音乐播放状态", "这是什么情况" + songState);
            changeMusicUi(playIndex);
        } else {
            nowMusicMgr.resumeMusic();
            EagLog.e("音乐播放状态", "重新播放" + songState);
            if (!isOnMobile) {
                MusicPlayerClient.getInstance().sendCommand("sent_json_music_plays");
            }
            if (paly != null) {
                paly.setImageResource(R.drawable.img_music_pause);

            }

        }
        songState = 1;


    }

    public void playNextSong() {
        if(musicList.size()>0){
            EagLog.e("音乐播放状态", "下一首" + songState);
            // With three songs and playIndex 2, the pre-increment gives 3 and 3 % 3 gives 0.
            playIndex = ++playIndex % musicList.size();
            songState = 2;
            changeMusicUi(playIndex);
        }else {
            EagToast.showToast(App.Companion.getContext2(),App.Companion.getContext2().getString(R.string.no_music),Toast.LENGTH_SHORT);
        }

    }


    public void previous() {
        // From index 0 the decrement gives -1, which is replaced by size - 1, so previous wraps to
        // the last song.
        playIndex = --playIndex < 0 ? musicList.size() - 1 : playIndex;
        changeMusicUi(playIndex);
    }


    /**
     * Shows the bean at playIndex on whichever views are set, with the pause icon only for
     * songState 1; an index past the end returns before anything changes.
     */
    public void refreshUi() {
        if(playIndex>=musicList.size()){
            return;
        }
        nowPlayMusciBean = musicList.get(playIndex);
        if (songImg != null) {
            songImg.setImageBitmap(nowPlayMusciBean.getAlbumArt());

        }
        if (songName != null) {
            // Shows the file name without its extension; a name without a dot shows whole.
            songName.setText(nowPlayMusciBean.getBaseName());
        }
        if (songArtist != null) {
            songArtist.setText(nowPlayMusciBean.artist);
        }
        if (singer != null) {
            singer.setText(nowPlayMusciBean.getArtist());
        }
        if (paly != null) {
            if (songState == 1)
                paly.setImageResource(R.drawable.img_music_pause);
            else
                paly.setImageResource(R.drawable.img_music_play);
        }


    }


    /**
     * Until the thread finishes, musicList keeps its old contents; the new list is in SortUnit's
     * letter order.
     */
    public void searchLocalMusicList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                musicList = SortUnit.getInstance().sortMusic(MusicLoader.getLocalMusicList());
            }
        }).start();


    }

    /**
     * The two-view overloads leave previous or songArtist unchanged; the shared instance holds the
     * views until they are replaced.
     */
    public void setCheckImg(ImageView paly, ImageView next) {
        this.paly = paly;
        this.next = next;
    }

    public void setSongInfo(ImageView songImg, TextView songName) {
        this.songImg = songImg;
        this.songName = songName;
    }

    public void setCheckImg(ImageView paly, ImageView next, ImageView previous) {
        this.paly = paly;
        this.next = next;
        this.previous = previous;

    }

    public void setSongInfo(ImageView songImg, TextView songName, TextView songArtist) {
        this.songImg = songImg;
        this.songName = songName;
        this.songArtist = songArtist;

    }

}
