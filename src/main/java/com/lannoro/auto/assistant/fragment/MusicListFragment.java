/*
 * Shows the phone's audio files in a letter-indexed, pull-to-refresh list and starts playback or
 * sharing from it. Songs live in the static mMusicList, so they outlast any one instance. onResume
 * scans on a worker thread only when that list is null or empty, and the handler's message 100
 * then pushes the list into the adapter and ends the loading indicator. A row tap, or a song name
 * or index from elsewhere, fills the static PlayLocal fields before asking MainActivity to show
 * its play screen. A long press offers a share action that hands the path to FilePushActivity, as
 * a multi-file pick result also does.
 */
package com.lannoro.auto.assistant.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.FilePushActivity;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.common.entity.MusicBean;
import com.lannoro.common.media.MusicLoader;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.CommonDatas;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.pi.views.media.PlayFragment;
import com.lannoro.pi.widget.MyListView;
import com.lannoro.pi.widget.sort.SideBar;
import com.lannoro.pi.widget.sort.SortAdapter;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表
 *
 */
public class MusicListFragment extends BaseFragment implements SideBar.OnTouchingLetterChangedListener,
        AdapterView.OnItemClickListener, MyListView.OnRefreshListener, DataSendReceive.MessageListener,
        AdapterView.OnItemLongClickListener {

    private static final String TAG = "MusicListFragment";
    /**
     * Shared by every instance and replaced wholesale by each scan; row positions index into it,
     * and it becomes null if a scan returns null.
     */
    public static List<MusicBean> mMusicList = new ArrayList<MusicBean>();

    /**
     * Static; setChoice resets it to -1 before each lookup and then holds the matched index.
     */
    private static int flag = -1;
    static Boolean IsLogin = true;
    private SortAdapter adapter;
    private MyListView sortListView;
    FrameLayout music_frameL, auto_info;
    LinearLayout playing_layout, music_layout;
    boolean musicAccor = true;
    TextView main_text_number;
    /**
     * The onResume worker sets this even when the scan returned null, while getMusicList sets it
     * only for a non-null result.
     */
    Boolean isCreatedSuccess = false;


    private static final int REQUEST_CODE_CHOOSE = 23;
    Bundle bundle = new Bundle();


    /**
     * Scratch list for the share dialog: filled with one path, sent, then cleared.
     */
    private ArrayList<String> musicFilePathSource = new ArrayList<>();


    /**
     * 数据就绪可以加载的消息
     */

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 100 means the list is ready: it goes to the adapter and the loading
            // indicator closes. Message 200 comes from onResume when songs are already loaded and
            // does nothing. The Handler binds to the looper of the thread that creates the
            // fragment, so these UI calls run there even when a worker thread sends the message.
            if (msg.what == 100) {
                adapter.setData(mMusicList);
                endLoading();
            } else if (msg.what == 200) {
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.music_list_fragment, container, false);
        initViews(root);
        // The adapter starts with whatever list is already held; a first-time scan reaches it
        // later through message 100.
        adapter = new SortAdapter(getActivity(), mMusicList);
        sortListView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Skips the scan when songs are already held from an earlier instance or visit.
        if (mMusicList == null || mMusicList.size() <= 0) {
            beginLoading("正在搜索手机音乐，请稍等。。。");
            new Thread(new Runnable() {

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void run() {
                    getMusicList(0);
                    isCreatedSuccess = true;
                    handler.sendEmptyMessage(100);
                }
            }).start();
        } else {
            handler.sendEmptyMessage(200);
        }
    }

    private void initViews(View view) {
        music_frameL = (FrameLayout) view.findViewById(R.id.music_frameL);
        auto_info = (FrameLayout) view.findViewById(R.id.autoInfo_list);
        SideBar sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        sortListView = (MyListView) view.findViewById(R.id.country_lvcountry);
        playing_layout = (LinearLayout) view.findViewById(R.id.play_layout);
        music_layout = (LinearLayout) view.findViewById(R.id.music_layout);
        main_text_number = (TextView) view.findViewById(R.id.main_text_number);
        // The fragment itself handles refresh, row taps, long presses and side-bar letters.
        sortListView.setonRefreshListener(this);
        sortListView.setOnItemClickListener(this);
        sortListView.setOnItemLongClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setOnTouchingLetterChangedListener(this);

        view.findViewById(R.id.iv_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        playing_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showPlayMusicFragment(3);
            }
        });
    }

    // 扫描手机中的音乐文件
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getMusicList(int status) {
        // Status 0 (from onResume) only rescans; status 1 (from onRefresh) also writes "update"
        // under key "123" in the "save" preferences. A null scan result leaves mMusicList null and
        // returns at once.
        mMusicList = MusicLoader.scanAllAudioFiles();

        if (mMusicList == null) return;
        isCreatedSuccess = true;

        if (status == 1) {
            SharedPreferences preferences = sortListView.getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("123", "update");
            editor.commit();
        }
    }

    /**
     * 取得回应之后的操作
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      返回的内容
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Request code 1 returns a song file name in the "name" extra, which setChoice looks up in
        // mMusicList.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            String result = intent.getStringExtra("name");
            setChoice(result);
        }


        // A multi-file pick forwards its paths to FilePushActivity under the same key and in the
        // same bundle field that the share dialog uses.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(intent);
            bundle.putStringArrayList("shared_multipleFile", (ArrayList<String>) mSelected);
            Intent intent1 = new Intent();
            intent1.putExtras(bundle);
            intent1.setClass(getActivity(), FilePushActivity.class);
            startActivity(intent1);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EagLog.e("Tag", "ItemClick 被点击了");
        // Rows are one ahead of mMusicList: list-view position 1 maps to song 0.
        position = position - 1;

        // The list can outlive the files it was scanned from, so the file's existence is checked
        // before playing.
        if (new File(mMusicList.get(position).mAbsolutePath).exists()) {
            PlayLocal.needPlay = true;
            PlayLocal.curName = mMusicList.get(position).mFileName;
            PlayLocal.curPosition = position;
            ((MainActivity) getActivity()).showPlayMusicFragment(3);
            // isMobile is true when there is no client connection; only with a connection are the
            // path and the index string sent as a playSong command.
            PlayFragment.isMobile = !ClientUtils.getInstance().isConnected();
            if (!PlayFragment.isMobile) {
                CommunicationMessage.getInstance().playSong(mMusicList.get(position).mAbsolutePath, position + "", "");
            }
        } else {
            showToast("歌曲文件不存在");
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        EagLog.e("Tag", "onItemLongClick 长按事件被点击了" + position);
        position = position - 1;
        if (new File(mMusicList.get(position).getAbsolutePath()).exists()) {
            // Passes position + 1, which is the raw list-view position again; the dialog itself
            // shares only the path.
            dialog(mMusicList.get(position).getAbsolutePath(), position + 1);
        } else {
            showToast("歌曲文件不存在");
        }
        return true;
    }

    // 右侧键触摸效果
    @Override
    public void onTouchingLetterChanged(String s) {

        // "#" is looked up with getPositionForSection2 and any other letter with
        // getPositionForSection; a result of -1 leaves the list where it is.
        if (s.equals("#")) {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection2(s.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
            }
        } else {
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
            }
        }
    }

    // 本地播放状态
    public static class PlayLocal {
        /**
         * Playback hand-off state: needPlay, curName and curPosition are written just before
         * showPlayMusicFragment(3) is called.
         */
        public static Boolean needPlay = false;
        public static String curName = "";
        public static int curPosition = -1;
        public static boolean play = false;
    }

    // 单首歌曲播放
    public void setChoice(String fileName) {
        // The first song whose file name matches wins. With no match, flag stays -1 and nothing
        // plays.
        flag = -1;
        for (int i = 0; i < mMusicList.size(); i++) {
            if (fileName.equals(mMusicList.get(i).mFileName)) {
                flag = i;
                break;
            }
        }
        // Playback needs both the static IsLogin flag, which starts as true, and a matched index.
        if (IsLogin && flag != -1) {
            PlayLocal.needPlay = true;
            PlayLocal.curName = mMusicList.get(flag).mFileName;
            PlayLocal.curPosition = flag;
            ((MainActivity) getActivity()).showPlayMusicFragment(3);
        }
    }

    /**
     * 保存当前媒体页面索引
     */
    @Override
    public void onPause() {
        super.onPause();
        // Records this list as the media page index to restore.
        CommonSettingProvider.MainSet.setMediaIndex(getActivity(), CommonDatas.ListFragment);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onRefresh() {
        // The rescan runs off the calling thread and the list is updated back through the handler.
        new Thread(new Runnable() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                getMusicList(1);
                // Runs back on the handler's thread: the refresh header is closed, then message
                // 100 sets the adapter data again and ends any loading indicator.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateListView(mMusicList);
                        sortListView.onRefreshComplete();
                        handler.sendEmptyMessage(100);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onResult(String result) {
        // result must be a decimal song index, or Integer.valueOf throws NumberFormatException; an
        // index outside mMusicList throws when read. For "4", mMusicList.get(4), the fifth song,
        // becomes the current one.
        int res = Integer.valueOf(result);
        PlayLocal.needPlay = true;
        PlayLocal.curName = mMusicList.get(res).mFileName;
        PlayLocal.curPosition = res;
        ((MainActivity) getActivity()).showPlayMusicFragment(3);

    }


    public void dialog(final String musicSourcePath, int index) {
        // Only one item, so the chosen item's which is always 0.
        String[] items = new String[]{"分享"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The path is sent as a one-element list in the shared bundle, then the
                        // list is cleared so the next share starts empty.
                        musicFilePathSource.add(musicSourcePath);
                        if (musicFilePathSource != null && musicFilePathSource.size() > 0) {
                            bundle.putStringArrayList("shared_multipleFile", musicFilePathSource);
                            Intent intent = new Intent();

                            intent.putExtras(bundle);
                            intent.setClass(getActivity(), FilePushActivity.class);

                            startActivity(intent);
                        }
                        musicFilePathSource.clear();
                        break;
                }
            }
        });
        AlertDialog dg = builder.create();
        // Pressing back or tapping outside closes the dialog without sharing.
        dg.setCancelable(true);
        dg.setCanceledOnTouchOutside(true);
        dg.show();

    }

}
