/*
 * Drives the music screen: it loads local songs on a background thread, shows them in a child list
 * fragment with a text filter, and plays them through the shared MobileMusicMgr, either on the
 * phone or, when a client connection exists, on the car side via CommunicationMessage. The loader
 * thread and a one-second Timer never touch views themselves; they post codes 200, 300 and 303 to
 * the handler, which updates the list, seek bar and play icon. Playback state lives in static
 * fields of MusicDetailActivity: isOnMobile picks the output, and songState is 0 before the first
 * play, 1 or 2 while playing, and 10 while paused. EventBus strings change the current song or
 * force phone mode on disconnection.
 */
package com.lannoro.music.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.foundation.util.media.MobileMusicMgr;
import com.lannoro.common.utils.SortUnit;
import com.lannoro.foundation.util.media.MediaCallback;
import com.lannoro.foundation.util.media.MusicLoader;
import com.lannoro.music.R;
import com.lannoro.music.ui.acitivity.MusicDetailActivity;
import com.lannoro.music.ui.adapter.MusicAdapter;
import com.lannoro.tools.Image.ImageLoader;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 音乐的碎片
 */
public class MusicFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, MediaCallback, View.OnClickListener {


    /**
     * Shared song list, exposed through getMusicList and replaced whole by the loader thread;
     * playIndex indexes into it.
     */
    private static List<MusicBean> musicList = new ArrayList<>();
    private static List<File> musicListImg = new ArrayList<>();
    /**
     * Player singleton taken in initView; this fragment registers itself as its MediaCallback so
     * finish() is called when a song ends.
     */
    public static MobileMusicMgr nowMusicMgr;
    /**列表fragmnet*/
    private MusicPlayListFragment playlist;
    /**我的收藏fragment*/
    private MusicPlayListFragment myCollotin;
    /**歌曲控制条*/
    private SeekBar seekBar;
    /**歌曲图片*/
    private ImageView songImg;
    /**歌曲名称*/
    private TextView songName;
    /**歌手*/
    private TextView songer;
    /**搜索*/
    private EditText searchTxt;
    private RadioGroup mTabBar;
    /**切换碎片*/
    private FragmentManager fm;
    private View rootView;
    private MusicBean nowPlayMusciBean;
    /**
     * Reused buffer for filter results; it is cleared and refilled on each non-empty search.
     */
    private List<MusicBean> searchList = new ArrayList<>();
    private MusicPlayListFragment playHistory;
    /**手机/车机播放切换按钮*/
    private ImageView isPhone;
    /**当前播放歌曲的位置*/
    private int playIndex = 0;
    private ImageView playimg;
    /**
     * One callback instance shared by every list fragment built in newInstance, so a tap in any of
     * them goes through changeMusicUi.
     */
    private MusicPlayListFragment.OnItemChildClickCallBack onItemChildClickCallBack;

    /**
     * Created without an explicit Looper, so it is bound to the thread that constructs the
     * fragment; the loader thread and the timer post here so that view updates run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Sent by the loader thread once musicList is filled; relies on playlist having
                // been created by showFragment(0) in initView.
                case 200:
                    // 本地歌曲列表加载完成
                    playlist.upList(musicList);
                    refreshUi();
                    break;
                case 300:
                    // 歌曲播放结束
                    timerCancel();
                    break;
                case 303:
                    // 刷新SeekBar
                    if (nowMusicMgr.getPlayingPosition() == -1) {
                        return;
                    }
                    seekBar.setProgress(nowMusicMgr.getPlayingPosition());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Progress timer; setSeekbarRefresh replaces it and timerCancel clears it, so at most one is
     * held here at a time.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.music_list_fragment, container, false);

        initView();
        // Paired with the unregister in onDestroyView so events are only delivered while the view
        // exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading starts in onCreate, before the view exists, so the list can be filling while the
        // layout is inflated.
        searchLocalMusicList();


    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        timerCancel();
        super.onDestroyView();
    }

    /**
     * 初始化View
     */
    private void initView() {

        mTabBar = rootView.findViewById(R.id.music_bar);
        mTabBar.setOnCheckedChangeListener(this);


        fm = getFragmentManager();
        // 获取播放器
        nowMusicMgr = MobileMusicMgr.getInstance();
        nowMusicMgr.setMediaCallback(this);
        isPhone = rootView.findViewById(R.id.music_is_phone);
        songImg = rootView.findViewById(R.id.fragment_music_picture);
        songName = rootView.findViewById(R.id.fragment_music_name);
        songer = rootView.findViewById(R.id.fragment_music_songer);
        searchTxt = rootView.findViewById(R.id.fragment_search_txt);
        seekBar = rootView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(mSeekBarListener);
        playimg = rootView.findViewById(R.id.fragment_music_play);
        playimg.setOnClickListener(this);
        isPhone.setOnClickListener(this);
        // The output icon follows the shared isOnMobile flag: phone icon when true, car icon
        // otherwise.
        isPhone.setImageResource(MusicDetailActivity.isOnMobile ? R.mipmap.ic_bymobile : R.mipmap.ic_bycar);

        rootView.findViewById(R.id.fragment_music_next).setOnClickListener(this);

        rootView.findViewById(R.id.fragment_music_playerLL).setOnClickListener(this);

        rootView.findViewById(R.id.music_boot_ll).setOnClickListener(this);


        onItemChildClickCallBack = new MusicPlayListFragment.OnItemChildClickCallBack() {
            @Override
            public void OnItemChildClick(MusicAdapter adapter, View ll, int position) {
                changeMusicUi(adapter, ll, position);
                // Marks the state as playing, so the next tap on the play button pauses instead of
                // restarting.
                MusicDetailActivity.songState = 1;

            }
        };


        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                final String song = s.toString();
                // Filters on every edit; an empty box restores the full list.
                searchSongName(song);
            }
        });

        showFragment(0);


        // When the view is rebuilt during playback, the progress timer is restarted so the bar
        // keeps moving.
        if (nowMusicMgr.isPlaying()) {

            setSeekbarRefresh();

        }

    }

    /**
     * 播放下一首
     */
    private void playNextSong() {
        EagLog.e("音乐播放状态", "下一首" + MusicDetailActivity.songState);
        // Wraps to the first song after the last: with 4 songs, index 3 becomes 4 % 4 = 0. The
        // list must be non-empty because its size is the modulus.
        playIndex += 1;
        playIndex %= musicList.size();
        MusicDetailActivity.songState = 2;
        changeMusicUi(null, null, playIndex);
    }

    /**
     * 刷新图片名字等
     */
    private void refreshUi() {
        if (musicList.size() <= 0) {
            return;
        }

        // Loads the song at playIndex; the seek bar max is set to its duration, the same scale as
        // getPlayingPosition, which feeds the bar's progress.
        nowPlayMusciBean = musicList.get(playIndex);
        ImageLoader.loadImageView(getContext(), nowPlayMusciBean.getAbsolutePath(), songImg);
        // The regex strips the last extension only: "song.mp3" shows as "song", and "a.b.flac" as
        // "a.b".
        songName.setText(nowPlayMusciBean.getFileName().replaceFirst("\\.[^.]*$", ""));
        songer.setText(nowPlayMusciBean.getArtist());
        seekBar.setMax((int) nowPlayMusciBean.getDuration());
    }

    /**
     * 初始化MusicList数据到列表
     */
    private void searchLocalMusicList() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the result is sorted before being stored and the first
                // song becomes the current one.
                musicList = SortUnit.getInstance().sortMusic(MusicLoader.getLocalMusicList());
                if (musicList != null && musicList.size() > 0) {
                    nowPlayMusciBean = musicList.get(0);
                }
                handler.sendEmptyMessage(200);
            }
        }).start();
    }

    /**
     * 获取歌曲列表
     */
    public static List<MusicBean> getMusicList() {
        return musicList;
    }

    private void searchSongName(String song) {

        if (musicList.size() < 0) {
            return;

        }

        if (TextUtils.isEmpty(song)) {
            playlist.upList(musicList);
        } else {
            searchList.clear();
            for (MusicBean mm : musicList) {
                // Case-sensitive substring match on either file name or artist; "Lo" matches
                // "Love.mp3" but not "love.mp3".
                if (mm.getFileName().indexOf(song) > -1 || mm.getArtist().indexOf(song) > -1) {
                    searchList.add(mm);
                }
            }
            playlist.upList(searchList);
        }

    }

    /***
     * 歌曲拖动控制
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Seeking only acts while a song plays; while paused, the dragged position is not sent to
        // the player.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            if (musicList.size() <= 0 || nowPlayMusciBean == null) {
                return;
            }

            // 判断是否在播放
            if (nowMusicMgr.isPlaying()) {


                nowMusicMgr.seekTo(seekBar.getProgress());
                playimg.setImageResource(R.mipmap.ic_play_play);
                setSeekbarRefresh();
                Log.i("newClient", "onStopTrackingTouch: " + "seekBar.getProgress()   ======  " + seekBar.getProgress());
                if (!MusicDetailActivity.isOnMobile) {
                    float duration1 = nowPlayMusciBean.mDuration;
                    //当前的时间

                    float progress1 = (seekBar.getProgress());

                    // Converts the position to a whole percent and back to a time: duration 200000
                    // and progress 50000 give s = 25.0, i = 25, i1 = 200000 * 25 / 100 = 50000,
                    // and toTime2 then gives 50.
                    float s = progress1 * 1.0f / duration1 * 100;

                    int i = (int) s;
                    //用本地歌的时间乘以比例再除以100得到当前进行的时间s
                    int i1 = (int) duration1 * i / 100;
                    int i2 = toTime2(i1);
                    // In car mode the car side is told to play the same path and index from the
                    // computed second.
                    CommunicationMessage.getInstance().playSong(musicList.get(playIndex).mAbsolutePath, playIndex + "", i2 + "");//endTime
                }


            }

        }
    };


    /**
     * 设置在SeekBar中设置歌曲进度
     */
    private void setSeekbarRefresh() {
        // Any running timer is cancelled first, so repeated calls do not stack tick tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // A one-element array lets the anonymous task keep the last sampled position between
        // ticks.
        final int[] postionNow = {0};

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer thread, first after 1000 ms and then every 1000 ms; catching
                // exceptions keeps one failing tick from ending the Timer thread.
                try
                {
                    // Ticks only update while both duration and position are known and the last
                    // sampled position is more than 2000 from the end.
                    if ((nowPlayMusciBean.getDuration() != -1) && (nowMusicMgr.getPlayingPosition() != -1) && (nowPlayMusciBean.getDuration() - postionNow[0] > 2000)) {
                        postionNow[0] = nowMusicMgr.getPlayingPosition();
                        handler.sendEmptyMessage(303);
                        EagLog.i("搜索本地音乐耗时：", "音乐现在的位置：" + nowMusicMgr.getPlayingPosition() + "音乐长度：" +nowPlayMusciBean.getDuration() );
                        // End check in 500-unit buckets: with duration 180000, position 179600
                        // gives 359 < 360, but 180000 gives 360 and posts 300, which stops the
                        // timer.
                        if ((nowMusicMgr.getPlayingPosition() / 500) >= (int) (nowPlayMusciBean.getDuration() / 500)) {
                            handler.sendEmptyMessage(300);
                        }

                    }
                }catch (Exception e){

                }

            }
        }, 1000, 1000);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * Hides every child list that exists, then shows the requested one or creates and adds it on
     * first use; type 0 is the local list and also receives musicList.
     */
    private void showFragment(int i) {
        FragmentTransaction bt = fm.beginTransaction();
        hideFragment(bt);


        switch (i) {
            case 0:
                if (playlist != null) {//local
                    bt.show(playlist);
                } else {
                    playlist = newInstance(0);
                    playlist.setMusicList(musicList);
                    bt.add(R.id.fragment_music_context, playlist);
                }
                break;
            case 1:
                if (myCollotin != null) {
                    bt.show(myCollotin);//myfocus

                } else {
                    myCollotin = newInstance(1);
                    bt.add(R.id.fragment_music_context, myCollotin);
                }

                break;
            case 2:
                if (playHistory != null) {//myhistory
                    bt.show(playHistory);
                } else {
                    playHistory = newInstance(2);
                    bt.add(R.id.fragment_music_context, playHistory);
                }
                break;
        }
        bt.commit();
    }

    private void hideFragment(FragmentTransaction bt) {
        if (playlist != null) {
            bt.hide(playlist);
        }
        if (myCollotin != null) {
            bt.hide(myCollotin);
        }
        if (playHistory != null) {
            bt.hide(playHistory);
        }
    }

    /**
     * The list type travels in the "TYPE" argument, and each instance gets the shared tap
     * callback.
     */
    public MusicPlayListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        MusicPlayListFragment mMusicPlayFragment = new MusicPlayListFragment();
        mMusicPlayFragment.setOnItemChildClickCallBack(onItemChildClickCallBack);
        mMusicPlayFragment.setArguments(bundle);
        return mMusicPlayFragment;
    }

    // 点击图片与下边播放歌名
    public void changeMusicUi(MusicAdapter adapter, View ll, int position) {
        EagLog.e("音乐播放状态", "changeMusicUi");
        // Order matters: playIndex is set first so refreshUi picks the new song, and the old song
        // is stopped before the new one starts by file name.
        playIndex = position;
        refreshUi();
        playimg.setImageResource(R.mipmap.ic_play_play);
        nowMusicMgr.stopped();
        nowMusicMgr.playNewMusic(2, nowPlayMusciBean.getFileName(), MusicDetailActivity.isOnMobile);
        if (!MusicDetailActivity.isOnMobile) {
            // In car mode the car side is also told the path and index; the empty end time means
            // playback from the start.
            CommunicationMessage.getInstance().playSong(nowPlayMusciBean.mAbsolutePath, playIndex + "", "");//endTime
        }
        setSeekbarRefresh();
    }

    /**
     * 暂停或播放
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Every button here needs at least one song, so nothing responds until the list has
        // loaded.
        if (musicList.size() <= 0) {
            return;
        }
        if (viewId == R.id.fragment_music_play) {
            // Pauses only when the player reports playing and the state is a playing state (1 to
            // 9); the state then becomes 10, so the next tap resumes.
            if (nowMusicMgr.isPlaying() && MusicDetailActivity.songState != 0 && MusicDetailActivity.songState < 10) {
                nowMusicMgr.pauseMusic();
                EagLog.e("音乐播放状态", "暂停" + MusicDetailActivity.songState);
                playimg.setImageResource(R.mipmap.ic_play_pause);
                if (!MusicDetailActivity.isOnMobile) {
                    CommunicationMessage.getInstance().playup("sent_json_music_stop");
                }
                timerCancel();
                MusicDetailActivity.songState = 10;
                return;
            }
            if (MusicDetailActivity.songState < 10) {
                // On the very first play the output is chosen from the connection state: connected
                // means car output (speaker type 1).
                if (MusicDetailActivity.songState == 0) {
                    MusicDetailActivity.isOnMobile = !ClientUtils.getInstance().isConnected();
                    EagLog.e("音乐播放状态", "第一次初始点击" + MusicDetailActivity.songState);
                    if (!MusicDetailActivity.isOnMobile) {
                        nowMusicMgr.setSpeakerType(1);
                    }
                    isPhone.setImageResource(MusicDetailActivity.isOnMobile ? R.mipmap.ic_bymobile : R.mipmap.ic_bycar);
                }
                EagLog.e("音乐播放状态", "这是什么情况" + MusicDetailActivity.songState);
                // States below 10 start the current song from the beginning through changeMusicUi;
                // a tap sequence of play, pause, play goes 0 to 1, then 10, then back to 1.
                changeMusicUi(null, null, playIndex);
            } else {// 继续播放
                // Resume from pause: the car side gets a play command; on the phone the progress
                // timer is restarted, since pausing cancelled it.
                nowMusicMgr.resumeMusic();
                EagLog.e("音乐播放状态", "重新播放" + MusicDetailActivity.songState);
                if (!MusicDetailActivity.isOnMobile) {
                    CommunicationMessage.getInstance().playup("sent_json_music_plays");
                } else {
                    setSeekbarRefresh();
                }
                playimg.setImageResource(R.mipmap.ic_play_play);
            }
            MusicDetailActivity.songState = 1;

        } else if (viewId == R.id.fragment_music_next) {
            playNextSong();
        } else if (viewId == R.id.fragment_music_playerLL) {
            Intent intent = new Intent(getContext(), MusicDetailActivity.class);
            intent.putExtra("playIndex", playIndex);
            startActivity(intent);
        } else if (viewId == R.id.music_boot_ll) {
        } else if (viewId == R.id.music_is_phone) {
            EagLog.e("音乐的状态111", "" + MusicDetailActivity.isOnMobile);
            // Toggles the output. Switching to the car needs a live connection, and switching back
            // to the phone always works and tells the car side to stop.
            if (MusicDetailActivity.isOnMobile) {

                if (ClientUtils.getInstance().isConnected()) {
                    if (nowMusicMgr == null) {
                        return;
                    }
                    // Before anything has played, only the mode and icon change and nothing is
                    // sent.
                    if (MusicDetailActivity.songState == 0) {
                        EagLog.e("音乐的状态222", "" + MusicDetailActivity.isOnMobile);
                        nowMusicMgr.setSpeakerType(1);
                        MusicDetailActivity.isOnMobile = false;
                        isPhone.setImageResource(R.mipmap.ic_bycar);
                        return;
                    }
                    EagLog.e("音乐的状态333", "" + MusicDetailActivity.isOnMobile);

                    MusicDetailActivity.isOnMobile = false;
                    nowMusicMgr.setSpeakerType(1);
                    isPhone.setImageResource(R.mipmap.ic_bycar);
                    float duration = nowPlayMusciBean.mDuration;
                    if (nowPlayMusciBean.getDuration() != -1 && nowMusicMgr.getPlayingPosition() != -1) {
                        int i = (int) duration;
                        float appointMusic = nowMusicMgr.getPlayingPosition();
                        float endTime = (appointMusic / (nowPlayMusciBean.getDuration()));
                        int i1 = (int) (endTime * 100);
                        int i2 = i * i1 / 100;
                        int i3 = toTime2(i2);
                        if (MusicDetailActivity.songState != 10) {
                            // The car is told to continue the current song from the phone's
                            // position converted to seconds, unless the song is paused (state 10).
                            CommunicationMessage.getInstance().playSong(nowPlayMusciBean.mAbsolutePath, playIndex + "", toTime2(nowMusicMgr.getPlayingPosition()) + "");//endTime
                        }

                    }
                } else {
                    this.showToast(getString(R.string.connect_Yingxin_WiFi));


                }
            } else {
                EagLog.e("音乐的状态444", "" + MusicDetailActivity.isOnMobile);
                MusicDetailActivity.isOnMobile = true;
                nowMusicMgr.setSpeakerType(2);
                CommunicationMessage.getInstance().playup("sent_json_music_stop");
                isPhone.setImageResource(R.mipmap.ic_bymobile);
            }
        }


    }

    /***
     * 歌曲播放完成的回调
     *
     */
    @Override
    public void finish() {
        // Called by the player when a song completes; the bar is reset and the next song starts,
        // wrapping to the first.
        seekBar.setProgress(0);
        playNextSong();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String str) {
        if (str.contains("Music_change")) {
            // The index follows the prefix, so "Music_change3" selects index 3; the icon shows
            // paused if the state is 10.
            playIndex = Integer.parseInt(str.replace("Music_change", ""));
            refreshUi();
            playimg.setImageResource(MusicDetailActivity.songState == 10 ? R.mipmap.ic_play_pause : R.mipmap.ic_play_play);
        } else if ("EAGVIS_DISCONNECTION_ACTION".equals(str)) {
            // 断开连接时触发
            MusicDetailActivity.isOnMobile = true;
            nowMusicMgr.setSpeakerType(2);
            isPhone.setImageResource(MusicDetailActivity.isOnMobile ? R.mipmap.ic_bymobile : R.mipmap.ic_bycar);
            try {
                CommunicationMessage.getInstance().playup("sent_json_music_stop");
            } catch (Exception e) {

            }
        }

    }

    /**
     * 歌曲结束定时器
     */
    private void timerCancel() {

        // Does nothing when no timer exists, so the play icon only switches to the paused image
        // when a timer was running.
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer.purge();
        timer = null;
        playimg.setImageResource(R.mipmap.ic_play_pause);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The mode is derived again from the connection on every resume, overriding any earlier
        // manual toggle.
        MusicDetailActivity.isOnMobile = !ClientUtils.getInstance().isConnected();
        isPhone.setImageResource(MusicDetailActivity.isOnMobile ? R.mipmap.ic_bymobile : R.mipmap.ic_bycar);
        nowMusicMgr.setSpeakerType(MusicDetailActivity.isOnMobile ? 2 : 1);
    }

    /**
     * Converts milliseconds to total seconds with minutes wrapped at 60: 125000 gives 2 * 60 + 5 =
     * 125, and 3725000 gives 62 minutes, which wraps to 2, so the result is also 125.
     */
    public int toTime2(int time) {
        int minute = time / 1000 / 60;
        int second = time / 1000 % 60;
        minute %= 60;
        return minute * 60 + second;
    }
}
