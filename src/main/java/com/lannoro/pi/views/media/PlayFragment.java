/*
 * Drives the music player screen. The screen plays tracks from a shared list on either the phone's
 * speaker or a connected car unit, and shows progress, lyrics and cover art on a two-page pager.
 * Buttons and the seek bar call into the MobileMusicMgr singleton. In car mode they also send
 * commands through CommunicationMessage. Work that must run on the main thread goes through
 * numbered messages on a private Handler. Playback state is kept in step with
 * MusicListFragment.PlayLocal, whose curPosition, curName, play and needPlay fields are read and
 * written here to stay consistent with the song list screen.
 */
package com.lannoro.pi.views.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.auto.assistant.fragment.MusicListFragment;
import com.lannoro.common.entity.MusicBean;
import com.lannoro.foundation.util.media.MediaCallback;
import com.lannoro.common.media.MobileMusicMgr;
import com.lannoro.common.view.PercentCircle;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.foundation.entity.FileBean;
import com.lannoro.pi.bean.MusicLastBean;
import com.lannoro.tools.communication.interfaces.OnProgressListener;
import com.lannoro.pi.ui.main.mine.BitmapBlurUtil;
import com.lannoro.pi.utils.MediaUtil;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.music.ui.view.PagerIndicator;
import com.lannoro.pi.widget.PlayPageTransformer;
import com.lannoro.pi.widget.lrcview.LrcView;
import com.lannoro.vis.phone.ClientUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the media callback, so finish() runs when a track ends. It also receives file-transfer
 * progress and failure results (onProgress, onResult) and listens for the "change_switch_mobile"
 * message.
 */
public class PlayFragment extends BaseFragment implements View.OnClickListener, MediaCallback, OnProgressListener, DataSendReceive.MessageListener {
    SeekBar seekBar;
    public ImageView tvPlayToS;
    public MobileMusicMgr musicMgr;
    Context mContext;
    private final String TAG = PlayFragment.class.getSimpleName();
    /**
     * Static, so every instance of this fragment shares one copy. It is refilled from
     * MusicListFragment.mMusicList in updateMusicListDisplay.
     */
    private static List<MusicBean> musicList = new ArrayList<>();
    /**
     * Runs the once-per-second progress loops and the onProgress UI updates. onDestroy clears all
     * of its callbacks.
     */
    private Handler mHandler = new Handler();
    TextView tvTitle, tvDuration, tvMaxDuration;
    public ImageView tvPlay;
    public ImageView tvPlayType;
    /**
     * True while the user drags the seek bar. The progress loops skip their updates then, so the
     * thumb does not jump back under the finger.
     */
    private boolean isStartTrackingTouch;
    /**
     * Index into musicList of the current track. prePlay and nextPlay wrap it around, and onResume
     * or onCreateView may copy it from PlayLocal.curPosition.
     */
    private int indexPlay = 0;
    /**
     * Copied from PlayLocal.needPlay in onResume. It decides whether a newly selected track must
     * be started.
     */
    public Boolean isNeedPlay = false;
    private PagerIndicator mIndicator;
    private ViewPager mViewPager;
    private View playLayout, lrcLayout;
    public PercentCircle percentCircle;
    public Boolean hasCreated = false; // 数组有没有创建完毕
    public Boolean repeatPlay = false; // 默认不循环
    public Boolean isPlaying = false;
    private View contentView;
    /**
     * False until a track has been started. The play button then calls playMusic instead of
     * resumeMusic.
     */
    public Boolean IsHasMusic = false;
    private LrcView mLrcView, mPlayLrcView;
    /**
     * Repeat mode: 0 is sequential (turn icon), 1 is single track and 2 is list loop. The repeat
     * button cycles 0, 1, 2, 0.
     */
    private int iscycle = 0;
    private MainActivity mainActivity;
    // 歌词
    private LrcThread mLrcThread = new LrcThread();
    private Handler mLrcHandler = new Handler();
    /**
     * Bytes of the embedded album picture last read by setIcon, or null when the file has none.
     */
    byte[] artwork;

    /**
     * Main-thread dispatcher. 1 plays indexPlay, 2 resets both icons to phone and paused, 3
     * advances to the next track, 4 reapplies the output and replays, 5 falls back to the phone
     * after a failed transfer, and 6 refreshes the icons when the page is shown. Each message ends
     * by hiding the loading indicator.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    playMusic(isMobile);
                    break;
                case 2:
                    tvPlayType.setImageResource(R.drawable.ic_bymobile);
                    tvPlay.setImageResource(R.drawable.ic_play_play);
                    break;
                case 3:
                    nextPlay();
                    break;
                // Speaker type 2 is the phone and 1 is the car, matching the values set by the
                // output-switch button.
                case 4:// 切换媒体端，断开，恢复播放
                    if (isMobile) {
                        musicMgr.setSpeakerType(2);
                    } else {
                        musicMgr.setSpeakerType(1);
                    }
                    playMusic(isMobile);
                    break;
                // The track is paused, and the phone icon and phone speaker are restored. isMobile
                // itself is left unchanged here.
                case 5:// 歌曲传送失败，切换回手机端
                    percentCircle.setVisibility(View.GONE);
                    tvPlayType.setImageResource(R.drawable.ic_bymobile);
                    musicMgr.setSpeakerType(2);
                    tvPlay.setImageResource(R.drawable.ic_play_play);
                    pauseMusic();
                    MusicListFragment.PlayLocal.play = false;
                    isPlaying = false;
                    break;
                case 6://进入页面
                    //播放端类型
                    if (isMobile) {
                        tvPlayType.setImageResource(R.drawable.ic_bymobile);
                    } else {
                        tvPlayType.setImageResource(R.drawable.ic_bycar);
                    }
                    //重新设置播放按钮
                    if (MusicListFragment.PlayLocal.play) {
                        isPlaying = true;
                        tvPlay.setImageResource(R.drawable.ic_play_pause);
                    } else {
                        isPlaying = false;
                        tvPlay.setImageResource(R.drawable.ic_play_play);
                    }
                    break;
                default:
                    break;
            }
            endLoading();
        }
    };
    /**
     * Set only by the next button and cleared by nextPlay. A track that advances on its own
     * therefore does not send playSong to the car.
     */
    static boolean isNextClick;

    /**
     * Order matters here. initView builds the views, and initArgs obtains musicMgr, which the
     * isPlaying check below needs. If a track is already playing, a self-reposting runnable
     * refreshes title, duration and position every 1000 ms until onDestroy clears mHandler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("newClient", "onCreateView: onCreateView   ");
        mainActivity= (MainActivity) getActivity();
        contentView = inflater.inflate(R.layout.activity_media_play, container, false);
        mContext = getActivity();
        beginLoading();
        initView();
        initArgs();
        DataSendReceive.registerListener("change_switch_mobile", PlayFragment.this);
        if (musicMgr.isPlaying()) {
            IsHasMusic = true;
            isPlaying = true;
            tvPlay.setImageResource(R.drawable.ic_play_pause);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isStartTrackingTouch) {
                        //初始化播放歌曲位置和歌名
                        if (MusicListFragment.PlayLocal.curPosition == -1) {
                            MusicListFragment.PlayLocal.curPosition = indexPlay;
                            MusicListFragment.PlayLocal.curName = musicList.get(indexPlay).getFileName();
                        } else {
                            indexPlay = MusicListFragment.PlayLocal.curPosition;
                        }
                        // Durations are in milliseconds and are used directly as the seek bar
                        // maximum. For example, 180000 gives a bar of 0..180000 and a label of
                        // 03:00.
                        float duration = musicList.get(indexPlay).mDuration;
                        // Without a stored duration, ask the player for one.
                        if (duration <= 0) {
                            try {
                                duration = musicMgr.getDuration();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        tvMaxDuration.setText(formatTime(duration));
                        seekBar.setMax((int) duration);
                        seekBar.setProgress(musicMgr.getPlayingPosition());
                        tvDuration.setText(formatTime(musicMgr.getPlayingPosition()));
                        tvTitle.setText(MusicListFragment.PlayLocal.curName);
                    }
                    mHandler.postDelayed(this, 1000);
                }
            });
        }
        return contentView;
    }


    /**
     * Loads the song list first, then binds views and click listeners. The repeat icon is set from
     * iscycle, which starts at 0 (sequential).
     */
    public void initView() {
        updateMusicListDisplay();
        mIndicator = contentView.findViewById(R.id.play_indicator);
        mViewPager = contentView.findViewById(R.id.play_viewpager);
        tvPlayToS = contentView.findViewById(R.id.ib_repeat);
        tvPlayType = contentView.findViewById(R.id.iv_play_type);
        tvPlay = contentView.findViewById(R.id.ib_play);
        tvTitle = contentView.findViewById(R.id.play_title);
        tvDuration = contentView.findViewById(R.id.tv_duration);
        tvMaxDuration = contentView.findViewById(R.id.tv_max_duration);
        seekBar = contentView.findViewById(R.id.sb_progress);
        contentView.findViewById(R.id.iv_setting_back).setOnClickListener(this);
        contentView.findViewById(R.id.ib_previous).setOnClickListener(this);
        contentView.findViewById(R.id.ib_next).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(mSeekBarListener);
        tvPlayToS.setOnClickListener(this);
        tvPlayType.setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        if (iscycle == 0) {
            tvPlayToS.setImageResource(R.drawable.ic_play_turn);
        } else if (iscycle == 1) {
            tvPlayToS.setImageResource(R.drawable.ic_play_single);
        } else if (iscycle == 2) {
            tvPlayToS.setImageResource(R.drawable.ic_play_loop);
        }
        initViewPager();
    }

    /**
     * Builds the two pager pages: the play page with cover and inline lyrics, and the lyrics page.
     * The lyrics page gets a blurred copy (radius 20) of the default cover as its background. The
     * indicator is sized from the page list, which holds exactly these two views.
     */
    private void initViewPager() {
        playLayout = View.inflate(getActivity(), R.layout.play_layout, null);
        lrcLayout = View.inflate(getActivity(), R.layout.play_lrc, null);
        percentCircle = playLayout.findViewById(R.id.percentCircle);
        ImageView lrcImageView = lrcLayout.findViewById(R.id.lrc_background);
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.playing_center);
        Bitmap bitmap = BitmapBlurUtil.blurBitmap(getActivity(), originalBitmap, 20);
        if (bitmap != null) {
            lrcImageView.setImageBitmap(bitmap);
        }
        mPlayLrcView = playLayout.findViewById(R.id.play_lrc);
        mLrcView = lrcLayout.findViewById(R.id.play_lrc);
        mViewPagerContent.add(playLayout);
        mViewPagerContent.add(lrcLayout);
        mViewPager.setPageTransformer(true, new PlayPageTransformer());
        mIndicator.create(mViewPagerContent.size());
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Looks for a lyric file whose name before the first dot equals the track's name before the
     * first dot. For example, "song.mp3" matches "song.lrc". Both names must contain a dot for the
     * substring calls to succeed.
     */
    private void setLrc() {
        List<FileBean> mLrcList = EsnFileUtils.queryFiles(App.getContext(), EsnFileUtils.TYPE_LRC);
        String musicName = musicList.get(indexPlay).mFileName;
        String mName = musicName.substring(0, musicName.indexOf("."));
        boolean isHasKeyWord = false;
        for (int i = 0; i < mLrcList.size(); i++) {
            FileBean al = mLrcList.get(i);
            int name_index = al.getName().indexOf(".");
            String lrc_name = al.getName().substring(0, name_index);
            FileInputStream inStream = null;
            if (lrc_name.equals(mName)) {
                // 显示歌词
                try {
                    File file = new File(al.getPath());
                    inStream = new FileInputStream(file);
                    // Reads the whole file in one buffer sized by available(). The bytes are
                    // decoded with the platform default charset and the same text goes to both
                    // lyric views.
                    byte[] buffer = new byte[inStream.available()];
                    inStream.read(buffer);
                    mLrcView.loadLrc(new String(buffer));
                    mPlayLrcView.loadLrc(new String(buffer));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "歌词加载失败", Toast.LENGTH_SHORT).show();
                    // On a read failure the method returns before mLrcThread is posted below.
                    return;
                } finally {
                    if (inStream != null) {
                        try {
                            inStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                isHasKeyWord = true;
            }
            // Once a match has set the flag, later files no longer clear the views. Before any
            // match, each non-matching file resets both views to empty lyrics.
            if (!isHasKeyWord) {
                mLrcView.loadLrc("");
                mPlayLrcView.loadLrc("");
            }
        }
        if (musicMgr.isPlaying()) {
            handler.removeCallbacks(mLrcThread);
        }
        handler.post(mLrcThread);
    }

    /**
     * Gets the shared manager and registers this fragment for its callbacks. This must happen
     * before any call that touches musicMgr.
     */
    private void initArgs() {
        Log.i("newClient", "initArgs: initArgs   musicMgr == " + musicMgr);
        musicMgr = MobileMusicMgr.getInstance();
        musicMgr.setMediaCallback(this);
        Log.i("newClient", "initArgs: initArgs   musicMgr == " + musicMgr);
    }

    /**
     * Message 6 refreshes the output and play icons first. If the manager is already playing the
     * track this screen shows, nothing else happens. Otherwise a pending selection from the list
     * screen (needPlay) is applied.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("newClient", "onResume: onResume = " + musicMgr.isPlaying() + "    MusicListFragment.PlayLocal.curPosition = " + MusicListFragment.PlayLocal.curPosition);
        Log.i("newClient", "onResume: MusicListFragment.PlayLocal.curName = " + MusicListFragment.PlayLocal.curName);
        handler.sendEmptyMessage(6);
        if (musicMgr.isPlaying() && indexPlay == MusicListFragment.PlayLocal.curPosition) {

        } else {
            //有点击播放的事件，刷新页面
            isNeedPlay = MusicListFragment.PlayLocal.needPlay;
            // hasCreated is set inside initView via updateMusicListDisplay, so by onResume it is
            // normally already true.
            if (hasCreated && musicMgr.isPlaying() && !isNeedPlay) {
                LrcThread mLrcThread = new LrcThread();
                mLrcThread.start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a worker thread, so playback is not started here. It is started
                        // through message 4, which reapplies the speaker type and calls playMusic
                        // on the main thread.
                        if (isNeedPlay && hasCreated) {
                            indexPlay = MusicListFragment.PlayLocal.curPosition;
                            handler.sendEmptyMessage(4);
                        } else if (isNeedPlay && !hasCreated) {
                            indexPlay = MusicListFragment.PlayLocal.curPosition;
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Clearing needPlay means a later resume does not restart the same selection again.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 播放暂停标识符置为假
        MusicListFragment.PlayLocal.needPlay = false;
        mLrcHandler.removeCallbacks(mLrcThread);
    }

    /**
     * Removes the progress loops and pending posts. It also cancels the timer used for the
     * car-mode click lock, so a cancelled Timer cannot be scheduled again.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Only the manager and the icon change here. Callers update isPlaying and PlayLocal.play
     * themselves.
     */
    public void resumeMusic() {
        tvPlay.setImageResource(R.drawable.ic_play_pause);
        musicMgr.resumeMusic();
    }

    /**
     * Also clears isNeedPlay, so a pending selection is not started after a pause.
     */
    public void pauseMusic() {
        tvPlay.setImageResource(R.drawable.ic_play_play);
        musicMgr.pauseMusic();
        isNeedPlay = false;
    }

    /**********************************************************************************************************************/
    //  播放歌曲
    /**********************************************************************************************************************/
    public static boolean isMobile = true;

    /**
     * Starts indexPlay from the beginning on the given output, showing the file name as the title.
     * Lyrics and cover are set only after playback starts. Any exception is swallowed; the play
     * flags set at the top stay true only if playback was started before it.
     */
    private void playMusic(Boolean isMobile) {
        // Marks whether playNewMusic returned. The catch block undoes the play flags only if the
        // failure came before that point.
        boolean started = false;
        try {
            IsHasMusic = true;
            isPlaying = true;
            MusicListFragment.PlayLocal.play = true;
            tvPlay.setImageResource(R.drawable.ic_play_pause);
            String filePath = musicList.get(indexPlay).mFileName;
            tvTitle.setText(filePath);
            tvTitle.setVisibility(View.VISIBLE);
            if (MusicListFragment.PlayLocal.curPosition == -1) {
                MusicListFragment.PlayLocal.curPosition = indexPlay;
                MusicListFragment.PlayLocal.curName = filePath;
            }
            // The list entry's file name is passed as the path, together with the output choice.
            musicMgr.playNewMusic(
                    2,
                    filePath,
                    isMobile
            );
            started = true;
            // Each call posts a new one-second refresh loop like the one in onCreateView. It keeps
            // running until onDestroy clears mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isStartTrackingTouch) {
                        float duration = musicList.get(indexPlay).mDuration;
                        if (duration <= 0) {
                            try {
                                duration = musicMgr.getDuration();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        tvMaxDuration.setText(formatTime(duration));
                        seekBar.setMax((int) duration);
                        seekBar.setProgress(musicMgr.getPlayingPosition());
                        tvDuration.setText(formatTime(musicMgr.getPlayingPosition()));
                    }
                    mHandler.postDelayed(this, 1000);
                }
            });
            // Lyrics and cover are loaded after playback starts. Any exception from them is caught
            // below, while started stays true.
            setLrc();
            setCDImage();
        } catch (Exception e) {
            e.printStackTrace();
            if (!started) {
                IsHasMusic = false;
                isPlaying = false;
                MusicListFragment.PlayLocal.play = false;
                tvPlay.setImageResource(R.drawable.ic_play_play);
            }
        }
    }

    /**
     * 添加CD图片
     */
    private void setCDImage() {
        try {
            // Artwork from MediaUtil, or the default drawable if that returns null, is shown first
            // and then blurred (radius 5) for the lyrics background. setIcon then reloads the
            // cover view through Glide from the file's embedded picture.
            musicList.get(indexPlay).getIcon();
            long music_id = musicList.get(indexPlay).getId();// 音乐id
            long album_id = musicList.get(indexPlay).getAlbumId();// 专辑id
            Bitmap artwork = MediaUtil.getArtwork(App.getContext(), music_id, album_id, true, true);
            if (artwork == null) {
                Resources rsc = App.getContext().getResources();
                artwork = BitmapFactory.decodeResource(rsc, R.drawable.playing_center);
            }
            ImageView cdImage = playLayout.findViewById(R.id.cd_image);
            cdImage.setImageBitmap(artwork);
            if (musicList.size() > 0 && musicList != null) {
                setIcon(App.getContext(), musicList.get(indexPlay).getAbsolutePath(), cdImage);
            }
            Bitmap bitmap = BitmapBlurUtil.blurBitmap(getActivity(), artwork, 5);
            if (bitmap != null) {
                ImageView lrcImageView = lrcLayout.findViewById(R.id.lrc_background);
                lrcImageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the embedded picture from the file at filePath and loads it, or the default cover,
     * into iv at 840x840 via Glide. The retriever is released in finally. The method's only return
     * value is null.
     */
    public Bitmap setIcon(Context context, String filePath, ImageView iv) {
        MediaMetadataRetriever mmr = null;
        try {
            Uri uri=Uri.parse(filePath);
            //专辑封面
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, uri);
            artwork = mmr.getEmbeddedPicture();
            if(artwork!=null){
                Glide.with(context).load(artwork).override(840, 840).into(iv);
            }else{
                Glide.with(context).load(R.drawable.playing_center).override(840, 840).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**********************************************************************************************************/
    // 歌曲保存
    /**********************************************************************************************************/

    protected void saveJson() {
        // Keeps a most-recent-first list of up to 10 played tracks as JSON under the key "json" in
        // the "save" preferences. A track already present by file name is neither added again nor
        // moved.
        SharedPreferences sp = mContext.getSharedPreferences("save", Context.MODE_PRIVATE);
        MusicBean saveBean = musicList.get(indexPlay);
        if (TextUtils.isEmpty(sp.getString("json", ""))) {
            MusicLastBean bean = new MusicLastBean();
            List<MusicBean> data1 = new ArrayList<>();
            data1.add(0, saveBean);
            bean.datas = data1;
            String json = new Gson().toJson(bean);//将歌曲打包成json文件并存储到本地sp文件中
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("json", json);
            editor.commit();
        } else {
            String json = sp.getString("json", "");
            MusicLastBean musicLastBean = new Gson().fromJson(json, MusicLastBean.class);
            List<MusicBean> datas = musicLastBean.datas;
            boolean isSame = false;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).mFileName.equals(saveBean.mFileName)) {
                    isSame = true;
                }
            }
            if (!isSame) {//没有保存过数据
                datas.add(0, saveBean);
            }
            // At most one entry is added per call, so the list can reach 11 at most. Removing
            // index 10 trims it back to 10. For example, 10 saved plus a new one drops the oldest.
            if (datas.size() > 10) {
                datas.remove(datas.get(10));
            }
            MusicLastBean bean = new MusicLastBean();
            bean.datas = datas;
            String json2 = new Gson().toJson(bean);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("json", json2);
            editor.commit();
        }
    }

    /**
     * 将毫秒数格式化为“分:秒”字符串
     *
     * @param millis 毫秒数
     * @return 字符串
     */
    public String formatTime(float millis) {
        // The seconds are taken modulo 3600, so hours are dropped. For example, 245000 ms gives
        // 245 s, which is "04:05", and 3725000 ms gives 3725 % 3600 = 125 s, which is "02:05".
        int totalSeconds = (int) (millis / 1000);
        int sec = totalSeconds % 3600;
        String minutes = sec / 60 + "";
        String seconds = sec % 60 + "";
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        String time = "";
        // Both branches produce the same minutes and colon, since minutes equals "00" exactly when
        // the else branch runs.
        if (!minutes.equals("00")) {
            time += minutes + ":";
        } else time += "00:";
        return time + seconds;
    }

    /**********************************************************************************************************************************************/
    //  播放上一首/下一首
    /**********************************************************************************************************************************************/
    private void prePlay() {
        // Wraps backwards. At index 0, indexPlay is first set to size and then decremented to
        // size-1. For example, with 5 tracks, 0 becomes 4.
        if (musicList.size() != 0) {
            indexPlay = (indexPlay - 1) < 0 ? musicList.size() : indexPlay;
            indexPlay -= 1;
            String filePath = musicList.get(indexPlay).mFileName;
            tvTitle.setText(filePath);
            tvTitle.setVisibility(View.VISIBLE);
            MusicListFragment.PlayLocal.curPosition = indexPlay;
            MusicListFragment.PlayLocal.curName = filePath;
            // Debounce: a pending play request is replaced by one delayed 800 ms, otherwise the
            // delay is 400 ms. Rapid taps therefore start only the last selected track, while the
            // title updates on every tap.
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 800);
            } else {
                handler.sendEmptyMessageDelayed(1, 400);
            }
            // In car mode every previous-track press also tells the car to play the new index.
            // Unlike nextPlay, no click flag is checked.
            if (isMobile == false) {
                CommunicationMessage.getInstance().playSong(musicList.get(indexPlay).mAbsolutePath, indexPlay + "", "");
            }
        } else {
            showToast("暂无歌曲");
        }
    }

    /**
     * Wraps forwards with modulo. For example, with 5 tracks, index 4 becomes 5 % 5 = 0. It is
     * used both by the next button and, through message 3, when a track ends on the phone.
     */
    private void nextPlay() {
        Log.i("newClient ", "nextPlay: 1234播放下一首音乐" + "   musicList.size()  =====  " + musicList.size());
        if (musicList.size() != 0) {
            indexPlay += 1;
            indexPlay %= musicList.size();
            String filePath = musicList.get(indexPlay).mFileName;
            tvTitle.setText(filePath);
            tvTitle.setVisibility(View.VISIBLE);
            MusicListFragment.PlayLocal.curPosition = indexPlay;
            MusicListFragment.PlayLocal.curName = filePath;
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 800);
            } else {
                handler.sendEmptyMessageDelayed(1, 400);
            }
            if (isMobile == false && isNextClick == true) {
                CommunicationMessage.getInstance().playSong(musicList.get(indexPlay).mAbsolutePath, indexPlay + "", "");
                isNextClick = false;
            }
        } else {
            showToast("暂无歌曲");
        }
    }






    /**********************************************************************************************************************************************/
    //  获取歌曲更新音乐列表
    /**********************************************************************************************************************************************/
    public void updateMusicListDisplay() {
        // Replaces the static list's contents with those of MusicListFragment.mMusicList, so other
        // references to musicList see the new items.
        musicList.clear();
        musicList.addAll(MusicListFragment.mMusicList);
        // Starts playback right away only if a play request was pending when the list was loaded.
        if (isNeedPlay) {
            playMusic(isMobile);
        }
        hasCreated = true;
        endLoading();
    }

    /**********************************************************************************************************************************************/
    //  进度条拖动控件
    /**********************************************************************************************************************************************/
    public int toTime2(int i) {
        // Converts milliseconds to seconds within the current hour. For example, 3725000 ms gives
        // 3725 s, which is 62 min 5 s, and that returns 2*60+5 = 125. The hour count is not part
        // of the result.
        int seconds = i / 1000;
        int minu = seconds / 60;
        int hour = minu / 60;
        seconds %= 60;
        minu %= 60;
        return minu * 60 + seconds;
    }

    /**
     * The seek bar's scale is milliseconds, so getProgress() can be passed to seekTo and to the
     * lyric views' onDrag as is.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isStartTrackingTouch = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            musicMgr.seekTo(seekBar.getProgress());
            isStartTrackingTouch = false;
            Log.i("newClient", "onStopTrackingTouch: seekBar.getProgress()   ======  " + seekBar.getProgress());
            //把滑动具体时间转化成秒
            if (isMobile == false) {
                float dur = musicList.get(indexPlay).mDuration;
                if (dur <= 0) {
                    dur = musicMgr.getDuration();
                }
                // Rounds the drag position down to a whole percent of the duration before sending
                // it. For example, progress 90500 of 180000 gives 50%, then 90000 ms, then 90 s
                // sent to the car.
                int percent = (int) (seekBar.getProgress() * 1.0f / dur * 100);
                int positionMs = (int) (dur) * percent / 100;
                int seconds = toTime2(positionMs);
                String secondsText = seconds + "";
                CommunicationMessage.getInstance().playSong(musicList.get(indexPlay).mAbsolutePath, indexPlay + "", secondsText);
            }
            mLrcView.onDrag(seekBar.getProgress());
            mPlayLrcView.onDrag(seekBar.getProgress());
        }
    };

    /**
     * Click lock for car mode. Set by onClick and cleared 2000 ms later by RequestTimerTask, so
     * clicks in between are ignored. In phone mode it stays false.
     */
    private boolean isUse = false;

    /**
     * Runs on the Timer's thread and only resets the click lock.
     */
    class RequestTimerTask extends TimerTask {
        @Override
        public void run() {
            isUse = false;
        }
    }

    Timer timer = new Timer();

    /**
     * Every button goes through the lock check. In car mode each accepted click starts a 2 s lock
     * before it is handled.
     */
    @Override
    public void onClick(View view) {
        if (isUse == false) {
            if (isMobile == false) {
                timer.schedule(new PlayFragment.RequestTimerTask(), 2000);
                isUse = true;
            }
            switch (view.getId()) {
                // 返回
                case R.id.iv_setting_back:
                    mainActivity.onBackPressed();
                    break;

                // 上一首歌曲
                case R.id.ib_previous:
                    prePlay();
                    break;

                // 播放暂停
                case R.id.ib_play:
                    try {
                        // Pausing updates the local player and, in car mode, also sends a stop to
                        // the car.
                        if (isPlaying) {//正在播放，暂停
                            Log.i("newClient", "onClick: ==============进入暂停或播放  111");
                            pauseMusic();//暂停播放
                            if (isMobile == false) {
                                CommunicationMessage.getInstance().playup("sent_json_music_stop");
                            }
                            MusicListFragment.PlayLocal.play = false;
                            isPlaying = false;
                        } else {//不在播放，播放
                            if (!IsHasMusic) {
                                //播放歌曲
                                playMusic(isMobile);
                                Log.i("newClient", "onClick: ==============进入暂停或播放  2222");
                            } else {
                                resumeMusic();
                                Log.i("newClient", "onClick: ==============进入暂停或播放  3333");
                                if (isMobile == false) {
                                    CommunicationMessage.getInstance().playup("sent_json_music_plays");
                                }
                            }
                            // The flags mirror IsHasMusic. If playMusic failed before starting
                            // playback, the button stays in the play state.
                            MusicListFragment.PlayLocal.play = IsHasMusic;
                            isPlaying = IsHasMusic;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // 下一首歌曲
                case R.id.ib_next:
                    isNextClick = true;
                    nextPlay();
                    break;
                // 是否循环播放
                case R.id.ib_repeat:
                    //单曲循环 顺序播放 列表循环
                    if (iscycle == 0) {//顺序播放切换单曲循环
                        iscycle = 1;//改为单曲循环播放
                        tvPlayToS.setImageResource(R.drawable.ic_play_single);
                        CommunicationMessage.getInstance().switchmode(0);
                    } else if (iscycle == 1) {//单曲循环切换列表循环
                        iscycle = 2;
                        tvPlayToS.setImageResource(R.drawable.ic_play_loop);
                        CommunicationMessage.getInstance().switchmode(1);
                    } else if (iscycle == 2) {//列表循环切换顺序播放
                        iscycle = 0;
                        tvPlayToS.setImageResource(R.drawable.ic_play_turn);
                        CommunicationMessage.getInstance().switchmode(2);
                    }
                    // The modes step 0, 1, 2, 0 above. The car codes are 0 for single, 1 for loop
                    // and 2 for sequential, the same mapping sent when switching to the car.
                    // repeatPlay is set only in single track mode, and finish()
                    // replays the current track while it is true.
                    repeatPlay = iscycle == 1;
                    break;
                // 切换系统端和车载端
                case R.id.iv_play_type:
                    if (isMobile) {
                        // Switching to the car needs a live connection. Without one, only a toast
                        // is shown and the output stays on the phone.
                        if (ClientUtils.getInstance().isConnected()) {
                            tvPlayType.setImageResource(R.drawable.ic_bycar);
                            try {
                                musicMgr.setSpeakerType(1);
                                resumeMusic();
                                Log.i("newClient", "onClick: mYxMusic ====== =  " + musicMgr.getPlayingPosition());
                                float dur = musicList.get(indexPlay).mDuration;
                                // The position is sent as seconds: the phone player's position as
                                // a percentage of its duration, applied to the list entry's
                                // duration. For example, 60000 of 240000 ms is 25%, and of a
                                // 240000 ms entry that is 60000 ms, so 60 is sent.
                                int percent = (int) (musicMgr.getPlayingPosition() * 1.0f / musicMgr.getDuration() * 100);
                                int positionMs = (int) (dur) * percent / 100;
                                int seconds = toTime2(positionMs);
                                String secondsText = seconds + "";
                                CommunicationMessage.getInstance().playSong(musicList.get(indexPlay).mAbsolutePath, indexPlay + "", secondsText);
                                if (iscycle == 0) {
                                    CommunicationMessage.getInstance().switchmode(2);
                                } else if (iscycle == 1) {
                                    CommunicationMessage.getInstance().switchmode(0);
                                } else if (iscycle == 2) {
                                    CommunicationMessage.getInstance().switchmode(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This runs after the try block, so the output is marked as car even
                            // if a step inside it threw.
                            isMobile = false;
                        } else {
                            showToast("请先连接云帆车载WIFI");
                        }
                    } else {
                        // Switching back sets the phone speaker and tells the car to stop. Local
                        // playback state is left as is.
                        tvPlayType.setImageResource(R.drawable.ic_bymobile);
                        //设置手机端播放声音
                        try {
                            musicMgr.setSpeakerType(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommunicationMessage.getInstance().playup("sent_json_music_stop");
                        isMobile = true;
                    }
                    break;
            }
        }
    }

    /**
     * The pager pages in order: the play layout and then the lyrics layout. It is filled once in
     * initViewPager.
     */
    private List<View> mViewPagerContent = new ArrayList<>(2);

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mIndicator.current(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Serves the fixed page views. Each page is added to the container when instantiated and
     * removed when destroyed.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mViewPagerContent.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewPagerContent.get(position));
            return mViewPagerContent.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private class LrcThread extends Thread {

    }


    @Override
    public boolean onBackPressed() {
        return true;
    }

    /***************************************************************************************************/
//                              歌曲播放结束，切换下一首
/****************************************************************************************************/
    @Override
    public void finish() {
        // Called when a track ends. In single-track mode (repeatPlay), message 1 replays the same
        // index. Otherwise only phone mode advances, and in car mode nothing happens here.
        if (!repeatPlay) {
            if (isMobile) {//手机端播放
                //开始播放下一首歌曲
                new Thread(new PlayFragment.NextPlayThread()).start();
            }
        } else {

            handler.sendEmptyMessage(1);
        }
    }


    /***************************************************************************************************/
//                              歌曲传送圆圈
/****************************************************************************************************/
    @Override
    public void onProgress(long progress) {
        // Runs on the main thread via mHandler. A value strictly between 0 and 100 shows the
        // transfer circle and disables previous and next. 0 or 100 hides it, resets its angle and
        // percent, and enables the buttons again.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("newClientTest", "onProgress: " + progress);
                ImageView ib_last =contentView.findViewById(R.id.ib_previous);
                ImageView ib_next =contentView.findViewById(R.id.ib_next);
                if (progress != 100 && progress != 0) {
                    Log.e("newClientTest", "我为什么要出来呢");
                    percentCircle.setVisibility(View.VISIBLE);
                    percentCircle.setTargetPercent((int) progress);
                    percentCircle.postInvalidate();
                    ib_last.setEnabled(false);
                    ib_next.setEnabled(false);
                } else {
                    Log.e("newClientTest", "我不出来");
                    percentCircle.setVisibility(View.GONE);
                    percentCircle.mCurrentAngle = 0;
                    percentCircle.mCurrentPercent = 0;
                    ib_last.setEnabled(true);
                    ib_next.setEnabled(true);
                }
            }
        });
    }

    /***************************************************************************************************/
//                              歌曲传送失败
/****************************************************************************************************/
    @Override
    public void onResult(String item) {
        // Any result string is handled the same way: message 5 switches back to the phone and
        // pauses.
        handler.sendEmptyMessage(5);
    }

    /***************************************************************************************************/
//                              播放下一首
/****************************************************************************************************/
    public class NextPlayThread implements Runnable {

        /**
         * Runs on a worker thread started by finish(). It resets the bar unless the user is
         * dragging, then sends message 3 so nextPlay runs on the main thread.
         */
        @Override
        public void run() {
            if (!isStartTrackingTouch) {//没有在拖动进度条
                seekBar.setProgress(0);
            }
            handler.sendEmptyMessage(3);
        }
    }
}
