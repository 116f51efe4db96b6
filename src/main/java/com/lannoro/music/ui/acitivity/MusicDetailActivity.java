/*
 * Shows and controls the current song from the list MusicFragment holds: cover, name, artist,
 * lyrics, elapsed and total time, and buttons for previous, play or pause, next, play mode, the
 * song list dialog and moving output between phone and car. Most actions set playIndex and then
 * call changeMusicUi, which refreshes the screen, restarts playback through the shared
 * MusicFragment.nowMusicMgr and, when output is in the car, sends the same song through
 * CommunicationMessage. A Timer polls the playback position once a second and hands it to a
 * main-thread Handler that moves the seek bar. The static isOnMobile and songState outlive this
 * screen, so a new instance starts with the output target and play icon left by the last one.
 */
package com.lannoro.music.ui.acitivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.FileBean;
import com.lannoro.common.entity.MusicBean;
import com.lannoro.foundation.util.media.MobileMusicMgr;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.media.MediaCallback;
import com.lannoro.music.R;
import com.lannoro.music.ui.adapter.MusicAdapter;
import com.lannoro.music.ui.fragment.MusicFragment;
import com.lannoro.music.ui.view.MusicDialog;
import com.lannoro.tools.Image.ImageLoader;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.commonview.StatusBarUtil;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.vis.phone.ClientUtils;
import com.hw.lrcviewlib.LrcView;
import com.hw.lrcviewlib.ILrcViewSeekListener;
import com.hw.lrcviewlib.LrcDataBuilder;
import com.hw.lrcviewlib.LrcRow;
import com.hw.lrcviewlib.LrcSettings;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MusicDetailActivity extends PiBaseActivity {


    private ImageView play, isOnMobileImg, detailImg, modelImg;
    private LrcView lrcView;
    private TextView textAll, textNow, songName, songer;
    private SeekBar seekBar;
    private MusicDialog musicDialog;
    private RecyclerView recyclerView;
    private MusicAdapter musicAdapter;
    private List<MusicBean> musicList = new ArrayList<>();
    private MusicDialog.OnClickCallBack onClickCallBack;
    /**
     * Song whose details are shown; it stays null until initView finds a valid playIndex, and
     * initView and changeMusicUi stop early while it is null.
     */
    private MusicBean nowPlayMusciBean;
    //存储当前播放的是第几个音乐
    private int playIndex = 0;
    private List<View> viewList = new ArrayList<View>();
    /**
     * Screen y of the seek bar, filled after layout; dispatchTouchEvent compares it with the y
     * where a touch went down.
     */
    private int seekBarY;
    /**
     * Where the current touch went down, and the screen width that sets the swipe threshold.
     */
    private float downX, downY, widthPixels;
    private LinearLayout root;
    private List<FileBean> fileBeanList = new ArrayList<>();
    public  static boolean isOnMobile = true;//true在手机上，false在车上

    public  static  int songState = 0;//0没有歌曲 1正在播放 10暂停
    private int model; //0列表播放，1单曲循环，2随机播放
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_details);
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        initView();
        StatusBarUtil.setTranslucentStatus(this);
    }

    /**
     * Needs a non-null nowPlayMusciBean. The seek bar maximum is the duration, so its progress can
     * be set straight from getPlayingPosition and passed back to seekTo.
     */
    private void LrcUi(){
        // The extension is cut at the last dot; a name without a dot shows whole.
        songName.setText(nowPlayMusciBean.getFileName().replaceFirst("\\.[^.]*$", ""));
        songer.setText(nowPlayMusciBean.getArtist());
        setLrc(lrcView,playIndex);
        textAll.setText(getTimeStr(nowPlayMusciBean.mDuration));
        seekBar.setMax((int) nowPlayMusciBean.getDuration());
    }

    /**
     * Binds the views and listeners first, then reads the song index; when the index is missing or
     * out of range it returns before any song data is shown, leaving the buttons wired but the
     * song views empty.
     */
    private void initView() {
        root = findViewById(R.id.music_root);
        detailImg = findViewById(R.id.music_details_img);
        // Lyric files are listed off the main thread; setLrc reads this list and returns without
        // lyrics while it is still empty.
        new Thread(new Runnable() {
            @Override
            public void run() {

                fileBeanList.addAll(EsnFileUtils.queryFiles(App.getContext(), EsnFileUtils.TYPE_LRC));
            }
        }).start();

        musicList = MusicFragment.getMusicList();
        // -1 when the extra is absent, which the range check below treats as no song.
        playIndex = getIntent().getIntExtra("playIndex", -1);
        findViewById(R.id.activity_back).setOnClickListener(this);
        isOnMobileImg = findViewById(R.id.activity_collection);
        isOnMobileImg.setOnClickListener(this);
        if (isOnMobile) {
            isOnMobileImg.setImageResource(R.mipmap.ic_bymobile);
        } else {
            isOnMobileImg.setImageResource(R.mipmap.ic_bycar);
        }
        findViewById(R.id.activity_list_img).setOnClickListener(this);
        modelImg = findViewById(R.id.activity_model);
        modelImg.setOnClickListener(this);
        findViewById(R.id.activity_previous).setOnClickListener(this);
        play = findViewById(R.id.activity_play);
        play.setOnClickListener(this);
        // State 0 (nothing loaded) and state 10 (paused) show ic_play_pause, and any other state
        // shows ic_player; these two images mark not playing and playing throughout the class.
        if (songState == 0||songState == 10) {
            play.setImageResource(R.mipmap.ic_play_pause);
        } else {
            play.setImageResource(R.mipmap.ic_player);
        }
        findViewById(R.id.activity_next).setOnClickListener(this);
        lrcView = findViewById(R.id.detail_musci_lrcView);
        songName = findViewById(R.id.detail_musci_name);
        songer = findViewById(R.id.detail_musci_singer);
        textAll = findViewById(R.id.activity_text_all);
        textNow = findViewById(R.id.activity_text_now);
        seekBar = findViewById(R.id.activity_seek);

        // Posted so the position is read after the first layout pass, when the seek bar has its
        // final place.
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                seekBar.getLocationOnScreen(location);//获取在当前屏幕内的绝对坐标
                seekBarY = location[1];
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag moves playback only while a song is playing; when paused, the bar keeps
                // the dragged value but the player does not seek.
                if (nowPlayMusciBean != null && musicList.size() > 0 && MusicFragment.nowMusicMgr.isPlaying()) {
                    MusicFragment.nowMusicMgr.seekTo(seekBar.getProgress());
                    play.setImageResource(R.mipmap.ic_player);
                    setSeekbarRefresh();
                    Log.i("newClient", "onStopTrackingTouch: seekBar.getProgress()   ======  " + seekBar.getProgress());
                    if (!isOnMobile) {
                        float dudingTotal = nowPlayMusciBean.mDuration;
                        // Converts the thumb position to a whole percent and back, so the time
                        // sent to the car is rounded down to a hundredth of the song: duration
                        // 200000 ms and progress 101000 give 50 percent, then 100000 ms, which
                        // toTime2 turns into 100 seconds.
                        int nowDudingPosition = (int) ((seekBar.getProgress() * 1.0f / dudingTotal) * 100f);
                        int playTime = (int) dudingTotal * nowDudingPosition / 100;
                        int playTime2 = toTime2(playTime);
                        CommunicationMessage.getInstance().playSong(musicList.get(playIndex).mAbsolutePath, playIndex + "", playTime2 + "");
                    }
                }
            }
        });
        // Takes the MobileMusicMgr singleton as the shared player, replacing whatever
        // MusicFragment held, and routes its end-of-song callback to next so playback continues by
        // the current play mode.
        MusicFragment.nowMusicMgr = MobileMusicMgr.getInstance();
        MusicFragment.nowMusicMgr.setMediaCallback(new MediaCallback() {
            @Override
            public void finish() {
                next();
            }
        });


        setMusicDialog();
        // Both checks keep a -1 or stale index from reaching get.
        if (musicList != null && playIndex >= 0 && musicList.size() > playIndex) {
            nowPlayMusciBean = musicList.get(playIndex);
        }
        if (nowPlayMusciBean == null) {
            return;
        }
        ImageLoader.loadImageView(this, nowPlayMusciBean.mAbsolutePath, detailImg, R.mipmap.music_back_head);
        LrcUi();
        // Only a song already playing on entry starts the position timer; otherwise it starts with
        // the next play or track change.
        if (MusicFragment.nowMusicMgr.isPlaying()) {
            setSeekbarRefresh();
        }
    }

    //model  0列表播放，1单曲循环，2随机播放
    private void next() {
        // Mode 0 wraps past the end to index 0, mode 1 keeps the index so the same song restarts,
        // and mode 2 picks any index, the current one included; every mode then restarts playback
        // through changeMusicUi.
        switch (model) {
            case 0:
                playIndex++;
                // Needs a non-empty list, since a size of zero makes this a division by zero; with
                // 5 songs, index 4 becomes 0.
                playIndex = playIndex % (musicList.size());
                break;
            case 1:
                break;
            case 2:
                // Math.random is below 1, so the result ranges from 0 to size minus 1.
                playIndex = (int) (Math.random() * musicList.size());
                break;

        }
        changeMusicUi();
    }

    /**
     * Toggles by songState as well as the player: a playing song in state 1 pauses, state 10
     * resumes where it stopped, and state 0, or state 1 with the player idle, restarts the current
     * index from the beginning.
     */
    private void play() {
      if (MusicFragment.nowMusicMgr.isPlaying() && (songState != 0 && songState< 10)) {
            MusicFragment.nowMusicMgr.pauseMusic();
            play.setImageResource(R.mipmap.ic_play_pause);
          if (!isOnMobile) {
              CommunicationMessage.getInstance().playup("sent_json_music_stop");
          }
            // timerCancel also switches the icon back to the not-playing image.
            timerCancel();
            songState = 10;
            return;
        } else {
            if (songState <10) {
                changeMusicUi();
            } else {
                MusicFragment.nowMusicMgr.resumeMusic();//继续播放
                if (!isOnMobile) {
                    CommunicationMessage.getInstance().playup("sent_json_music_plays");
                }
                play.setImageResource(R.mipmap.ic_player);
            }
        }
        // Reached by both the restart and resume branches; after a restart, changeMusicUi has
        // already started a timer, so this cancels it and starts another.
        songState = 1;
        setSeekbarRefresh();
    }

    /**
     * Steps back one song, wrapping from the first to the last; the play mode is not consulted
     * here.
     */
    private void previous() {
        playIndex--;
        if (playIndex < 0) {
            playIndex = musicList.size() - 1;
        }
        changeMusicUi();
    }


    /**
     * 设置歌词
     *
     * @param lrcView
     */
    private   void setLrc(LrcView lrcView, int playIndex2) {
        // With no lyric files listed, the view keeps whatever lyrics it already had.
        if (fileBeanList.size() <= 0) {
            return;
        }
        String songLrc = musicList.get(playIndex2).getFileName();
        boolean isHaveLrc = false;
        String lrcPath = null;
        //先判断是否有歌词
        for (int i = 0; i < fileBeanList.size(); i++) {
            // The loop does not stop at a match, so with two lyric files of the same base name the
            // later one in the list wins.
            FileBean lrcBean = fileBeanList.get(i);
            String contentFileName = lrcBean.getName().substring(0, (lrcBean.getName().lastIndexOf(".")));
            // Both names are compared without their extensions, e.g. song.mp3 and song.lrc.
            if (songLrc.replaceFirst("\\.[^.]*$", "").equals(contentFileName)) {
                isHaveLrc = true;
                lrcPath = lrcBean.getPath();
            }
        }
        if (!isHaveLrc) {
            // A song without lyrics clears the lyrics of the song before it.
            lrcView.setLrcData(new ArrayList<LrcRow>());
            return;
        }
        // Styling is reapplied for each song that has lyrics, and committed before the new rows
        // are set.
        LrcDataBuilder parse = new LrcDataBuilder();
        //读取歌词文本
        List<LrcRow> lrcRowList = parse.Build(this, lrcPath);
        LrcSettings lrcViewConfig = lrcView.getLrcSetting();
        //设置字体大小
        lrcViewConfig.setSelectedRowTextSize(40);
        //设置当前行颜色
        lrcViewConfig.setSelectLineColor(Color.parseColor("#ffffff"));
        lrcViewConfig.setNormalRowTextSize(25);
        //设置其他行颜色(设置Alpha或许透明度，否则拖动时会界面会重叠)
        lrcViewConfig.setNormalRowColor(Color.parseColor("#aaffffff"));
        //设置拖动线颜色
        lrcViewConfig.setSeekLineColor(Color.parseColor("#ffffff"));
        //设置拖动当前时间
        lrcViewConfig.setSeekLineTextColor(Color.parseColor("#55ffffff"));
        lrcView.commitLrcSettings();
        lrcView.setLrcData(lrcRowList);
        // Dragging the lyrics seeks to the row time the view reports whether or not the song is
        // playing, unlike the seek bar, and nothing is sent to the car here.
        lrcView.setLrcViewSeekListener(new ILrcViewSeekListener() {
            @Override
            public void onSeek(LrcRow lrcRow, long time) {
                //歌词拖动后实际歌曲也需要播放到对应位置
                MusicFragment.nowMusicMgr.seekTo((int) time);
            }
        });
    }


    /**
     * Builds the song list dialog; when initView runs, the callback fills the dialog view with the
     * song list, a close button, and the label and icon of the play mode in effect at that moment.
     */
    private void setMusicDialog() {
        musicDialog = new MusicDialog(this, R.layout.dialog_music);
        onClickCallBack = new MusicDialog.OnClickCallBack() {
            @Override
            public void initView(View v) {
                recyclerView = v.findViewById(R.id.dialog_list);
                v.findViewById(R.id.dialog_list_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        musicDialog.dismiss();
                    }
                });

                switch (model) {
                    case 0:
                        ((TextView) v.findViewById(R.id.text_modle)).setText("顺序播放");
                        ((ImageView) v.findViewById(R.id.img_modle)).setImageResource(R.mipmap.ic_modle_cycle_black);
                        break;
                    case 1:
                        ((TextView) v.findViewById(R.id.text_modle)).setText("单曲循环");
                        ((ImageView) v.findViewById(R.id.img_modle)).setImageResource(R.mipmap.ic_modle_black);
                        break;
                    case 2:
                        ((TextView) v.findViewById(R.id.text_modle)).setText("随机播放");
                        ((ImageView) v.findViewById(R.id.img_modle)).setImageResource(R.mipmap.ic_random_black);
                        break;
                }

                musicAdapter = new MusicAdapter(musicList, MusicDetailActivity.this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MusicDetailActivity.this);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Choosing a song plays it at once and closes the dialog.
                musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        playIndex = position;
                        changeMusicUi();
                        musicDialog.dismiss();
                    }
                });

                musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        if (i == R.id.item_song_collection) {

                        }
                    }
                });
                recyclerView.setAdapter(musicAdapter);

            }

            @Override
            public void onClick(int v) {

            }
        };
        musicDialog.setOnClickCallBack(onClickCallBack);
    }

    private Timer timer;

    /**
     * Restarts the once-a-second poll, first cancelling any earlier timer so only one runs; ticks
     * run on the Timer thread and reach the views only through the handler.
     */
    private void setSeekbarRefresh() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // A one-element array lets the task keep the last polled position between ticks.
        final int[] postionNow = {0};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // -1 from either value means no usable time, so that tick is skipped.
                if (nowPlayMusciBean.getDuration() == -1 || MusicFragment.nowMusicMgr.getPlayingPosition() == -1) {
                    return;
                }
                // Ticks only act while the last recorded position is more than 2 s before the end:
                // for a 180000 ms song, once a tick records 178500 ms every later tick does
                // nothing and the seek bar stays there.
                if (nowPlayMusciBean.getDuration() - postionNow[0] > 2000) {
                    postionNow[0] = MusicFragment.nowMusicMgr.getPlayingPosition();
                    // The end test below compares half-second steps: 180000 ms gives 360, so a
                    // position of 179600 ms (359) keeps the timer and 180000 ms (360) stops it
                    // through message 300.
                    handler.sendEmptyMessage(200);
                    //播放到结尾
                    if (MusicFragment.nowMusicMgr.getPlayingPosition() / 500 >= (int) (nowPlayMusciBean.getDuration() / 500)) {
                        handler.sendEmptyMessage(300);
                    }
                }
            }
        }, 1000, 1000);
    }

    /**
     * Created on the main thread with the activity, so messages from the timer run there: 200
     * copies the player position to the seek bar and elapsed time, 300 stops the poll.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (MusicFragment.nowMusicMgr.getPlayingPosition() == -1) {
                        return;
                    }
                    seekBar.setProgress(MusicFragment.nowMusicMgr.getPlayingPosition());
                    textNow.setText(getTimeStr(MusicFragment.nowMusicMgr.getPlayingPosition()));
                    break;
                case 300:
                    timerCancel();
                    break;
            }
        }
    };

    /**
     * Returns at once when no timer runs; otherwise stops and drops it and shows the not-playing
     * icon, so pausing and reaching the end of a song both reset the play button.
     */
    private void timerCancel() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer.purge();
        timer = null;
        play.setImageResource(R.mipmap.ic_play_pause);
    }

    /**
     * Starts the song at playIndex from the beginning, so the index must be in range for a
     * non-empty list. The old song is stopped before the new one starts, and in car mode the
     * player gets speaker type 1 and the car is told to play the song with an empty start time.
     */
    public void changeMusicUi() {
        if (musicList != null && musicList.size() > 0) {
            nowPlayMusciBean = musicList.get(playIndex);
        }
        if (nowPlayMusciBean == null) {
            return;
        }

        LrcUi();
        ImageLoader.loadImageView(getApplicationContext(), nowPlayMusciBean.mAbsolutePath, detailImg, R.mipmap.music_back_head);
        MusicFragment.nowMusicMgr.stopped();
        if (!isOnMobile) {
            MusicFragment.nowMusicMgr.setSpeakerType(1);
            CommunicationMessage.getInstance().playSong(nowPlayMusciBean.mAbsolutePath, playIndex + "", "");
        }
        MusicFragment.nowMusicMgr.playNewMusic(2, nowPlayMusciBean.getFileName(), isOnMobile ? true : false);
        play.setImageResource(R.mipmap.ic_player);
        songState = 1;

        setSeekbarRefresh();
    }


    /**
     * Sees every touch before the views do; a horizontal swipe longer than a fifth of the screen
     * width changes track, rightward to previous and leftward to next, e.g. more than 216 px on a
     * screen 1080 px wide. The event is always passed on, so buttons still get their taps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                float xubX = upX - downX;
                // seekBarY is 0 until the posted layout pass fills it, so swipes do nothing before
                // then. Only touches that start above the seek bar count as track swipes, and, as
                // with the buttons, only while the list has songs.
                if (downY < seekBarY && musicList.size() > 0) {
                    if (xubX > 0 && Math.abs(xubX) > widthPixels / 5f) {
                        previous();
                    } else if (xubX < 0 && Math.abs(xubX) > widthPixels / 5f) {
                        next();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }




    /**
     * Formats milliseconds as minutes and seconds, padding only the seconds: 5400 gives 00:05 and
     * 125400 gives 2:05. The float is cast to int before dividing, so fractions of a second are
     * dropped.
     */
    public String getTimeStr(float time) {
        int secondTotal = (int) time / 1000;
        if (secondTotal < 60) {
            //小于60的是秒
            if (secondTotal < 10) {
                return "00:0" + secondTotal;
            } else {
                return "00:" + secondTotal;
            }
        } else {
            int minute = (int) Math.floor(secondTotal / 60);
            // Seconds left after the whole minutes, truncated: (125400 - 120000) / 1000 = 5.4
            // becomes 5.
            int second = (int) ((time - minute * 1000 * 60) / 1000f);

            if (second < 10) {
                return minute + ":0" + second;
            } else {
                return minute + ":" + second;
            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Every button, back included, does nothing while the song list is empty.
        if (musicList.size() > 0) {
            int id = v.getId();
            if (id == R.id.activity_back) {
                finish();
            } else if (id == R.id.activity_list_img) {
                musicDialog.show();
            } else if (id == R.id.activity_model) {
                // Cycles 0 to 1 to 2 and back to 0, updates the icon and reports the new mode
                // through CommunicationMessage whether or not output is in the car; an unknown
                // mode returns without reporting.
                switch (model) {
                    case 2:
                        model = 0;
                        modelImg.setImageResource(R.mipmap.ic_modle_cycle);
                        break;
                    case 1:
                        model = 2;
                        modelImg.setImageResource(R.mipmap.ic_random);
                        break;
                    case 0:
                        model = 1;
                        modelImg.setImageResource(R.mipmap.ic_modle);
                        break;
                    default:
                        return;
                }
                CommunicationMessage.getInstance().switchmode(model);
            } else if (id == R.id.activity_previous) {
                previous();
            } else if (id == R.id.activity_play) {
                play();
            } else if (id == R.id.activity_next) {
                next();
            } else if (id == R.id.activity_collection) {
                // Moving output to the car needs a live connection from ClientUtils; moving back
                // to the phone needs none and tells the car to stop.
                if (isOnMobile) {
                    if (ClientUtils.getInstance().isConnected()) {//判断映心是否连接成功
                        isOnMobile = false;
                        MusicFragment.nowMusicMgr.setSpeakerType(1);
                        isOnMobileImg.setImageResource(R.mipmap.ic_bycar);
                        // The mode has already switched to the car before this check, so with no
                        // usable time the car is simply not told to play.
                        float dudingTotal = nowPlayMusciBean.mDuration;
                        if (nowPlayMusciBean.getDuration() == -1 || MusicFragment.nowMusicMgr.getPlayingPosition() == -1) {

                            return;
                        }
                        int nowDudingPosition = (int) ((MusicFragment.nowMusicMgr.getPlayingPosition() * 1.0f / nowPlayMusciBean.getDuration()) * 100f);
                        int playTime = (int) dudingTotal * nowDudingPosition / 100;
                        playTime =toTime2(playTime);

                        // A paused song is not started in the car; a playing one is sent with the
                        // current position in whole seconds from toTime2.
                        if (songState != 10) {
                            CommunicationMessage.getInstance().playSong(nowPlayMusciBean.mAbsolutePath, playIndex + "", toTime2(MusicFragment.nowMusicMgr.getPlayingPosition())+"");
                        }

                    } else {
                        showToast(getString(R.string.connect_Yingxin_WiFi));
                    }
                } else {
                    isOnMobile = true;
                    MusicFragment.nowMusicMgr.setSpeakerType(2);
                    CommunicationMessage.getInstance().playup("sent_json_music_stop");
                    isOnMobileImg.setImageResource(R.mipmap.ic_bymobile);
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so no more ticks post to the handler after the screen closes.
        timerCancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts a plain string carrying the current index, e.g. Music_change3 for index 3.
        EventBus.getDefault().post("Music_change" + playIndex);
    }

    /**
     * Turns milliseconds into whole seconds with the minute count taken modulo 60, so the result
     * stays below 3600: 125000 ms gives 2 × 60 + 5 = 125, and 3725000 ms (62 min 5 s) also gives
     * 125.
     */
    public int toTime2(int time){
         int second = time / 1000;
        int minute = second / 60;
        second = second % 60;
        return minute % 60 * 60 + second;
    }
}
