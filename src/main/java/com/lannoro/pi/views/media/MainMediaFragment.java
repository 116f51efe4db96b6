/*
 * Lists the phone's local music in a letter-indexed list and starts playback of the chosen song.
 * onResume loads the list on a worker thread and posts it to handler with code 100, which gives it
 * to the adapter and ends the loading indicator. Row taps, names returned by the recently played
 * screen and indices from the message listener all write the static PlayLocal fields, then ask
 * MainActivity to show fragment 4.
 */
package com.lannoro.pi.views.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.common.entity.MusicBean;
import com.lannoro.common.media.MobileMusicMgr;
import com.lannoro.common.media.MusicLoader;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.CommonDatas;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.pi.widget.MyListView;
import com.lannoro.pi.widget.sort.SideBar;
import com.lannoro.pi.widget.sort.SortAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 列表碎片
 ***/
public class MainMediaFragment extends BaseFragment implements DataSendReceive.MessageListener,
        View.OnClickListener, SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener, MyListView.OnRefreshListener {
    /**
     * Static list handed to the adapter at creation; item clicks, setChoice and onResult index
     * into it, and within this class only getMusicList fills it.
     */
    static List<MusicBean> mMusicList = new ArrayList<>();
    private SortAdapter adapter;
    private final String TAG = "ListFragment";
    /**
     * Static, and reset to -1 before each lookup, so a failed lookup leaves -1.
     */
    private static int flag = -1;
    private MainActivity mainActivity;
    Boolean isCreatedSuccess = false;
    private MyListView sortListView;
    private TextView tv_text2;
    /**
     * Receives the list loaded in onResume; the adapter is switched to it, while mMusicList is
     * left as it was.
     */
    List<MusicBean> mMusicListc = new ArrayList<>();
    /**
     * Stops a second loading thread from starting if the fragment resumes again before the handler
     * has answered.
     */
    private boolean isLoading = false;
    /***当前的音乐是否需要播放***/
    static class PlayLocal {
        static Boolean needPlay = false;

        static String curName = "";
        /**
         * These start as not needed, an empty name and -1, and every selection here sets all three
         * before showPlayMusicFragment(4).
         */
        static int curPosition = -1;
    }

    static Boolean IsLogin = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_list_music, container, false);
        initViews(view);
        adapter = new SortAdapter(getActivity(), mMusicList);
        sortListView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //第一次进来获取本地所有的歌曲
        if (!isLoading && (mMusicListc == null || mMusicList.size() <= 0)){
            isLoading = true;
            beginLoading("正在获取音乐列表");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread; the result goes to handler as msg.obj with what
                    // 100.
                    List<MusicBean> localList = MobileMusicMgr.getInstance().getLocalMusicList();
                    handler.obtainMessage(100, localList).sendToTarget();
                }
            }).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonSettingProvider.MainSet.setMediaIndex(getActivity(), CommonDatas.ListFragment);
    }

    public void initListData() {
    }


    public void refreshView() {
        tv_text2.setText(PlayLocal.curName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one used when the recently played screen is opened from
            // onClick.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    setChoice(data.getStringExtra("name"));
                }
                break;
        }
    }

    public void setChoice(String name) {
        // Linear search by exact file name: the first match wins if names repeat, and no match
        // returns with nothing changed; with three songs where the second matches, flag becomes 1.
        flag = -1;
        for (int i = 0; i < mMusicList.size(); i++) {
            if (name.equals(mMusicList.get(i).mFileName)) {
                flag = i;
                break;
            }
        }
        if (flag == -1) {
            return;
        }
        if (IsLogin) {
            PlayLocal.needPlay = true;
            PlayLocal.curName = mMusicList.get(flag).mFileName;
            PlayLocal.curPosition = flag;
            mainActivity.showPlayMusicFragment(4);
        }
    }

    private void initViews(View view) {
        SideBar sidrbar = (SideBar) view.findViewById(R.id.sidrbar);
        TextView dialog = (TextView) view.findViewById(R.id.dialog);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        sortListView = (MyListView) view.findViewById(R.id.country_lvcountry);
        sidrbar.setTextView(dialog);
        sortListView.setonRefreshListener(this);
        sortListView.setOnItemClickListener(this);
        sidrbar.setOnTouchingLetterChangedListener(this);

        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(this);

        view.findViewById(R.id.click_last).setOnClickListener(this);
        view.findViewById(R.id.click_playing).setOnClickListener(this);
    }
    /***点击事件合集**/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_last://最近播放
                Intent intent = new Intent(getActivity(), LastMusicPlayingActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.click_playing://正在播放
                mainActivity.showPlayMusicFragment(4);
                break;
        }
    }

    @Override
    public void onResult(String value) {
        // value must be a decimal index into mMusicList; Integer.valueOf throws
        // NumberFormatException otherwise.
        int index = Integer.valueOf(value);
        PlayLocal.needPlay = true;
        PlayLocal.curName = mMusicList.get(index).mFileName;
        PlayLocal.curPosition = index;
        mainActivity.showPlayMusicFragment(4);

    }
    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built the fragment; this is how the worker thread's result reaches the adapter.
     */
    Handler handler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 100)
            {
                // Unchecked cast of the worker's list; setting isCreatedSuccess is what later lets
                // onRefresh reload, and clearing isLoading after endLoading lets a later resume
                // load again.
                mMusicListc = (List<MusicBean>) msg.obj;
                isCreatedSuccess = true;
                adapter.setData(mMusicListc);
                endLoading();
                isLoading = false;

            }
        }
    };
    /***获取音乐的列表***/
    private void getMusicList(int temp) {
        mMusicList.clear();
        mMusicList.addAll(MusicLoader.getLocalMusicList());
        if (mMusicList == null) {
            return;
        }
        isCreatedSuccess = true;
        // Only a refresh (temp 1) writes the "123" marker into the same "save" preferences that
        // hold the recently played JSON.
        if (temp == 1) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE).edit();
            editor.putString("123", "update");
            editor.commit();
        }
        initListData();
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        // "#" goes through getPositionForSection2 and every other letter through
        // getPositionForSection with its first character; -1 means no row for that letter and the
        // selection stays put.
        if (s.equals("#")) {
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlayLocal.needPlay = true;
        // List positions are shifted down by one before indexing mMusicList, so the row at
        // position 1 is song 0.
        PlayLocal.curName = mMusicList.get(position - 1).mFileName;
        PlayLocal.curPosition = position - 1;
        mainActivity.showPlayMusicFragment(4);
        // The playSong command is sent only when PlayFragment.isMobile is false, with the song's
        // absolute path and its index as text.
        if (!PlayFragment.isMobile) {
            CommunicationMessage.getInstance().playSong(mMusicList.get(position -1).mAbsolutePath, "" + (position - 1), "");
        }

    }

    @Override
    public void onRefresh() {
        // With an empty list it ends the refresh and returns early.
        if (mMusicList.size() == 0) {
            sortListView.onRefreshComplete();
            return;
        }
        // The flag becomes true once the first loaded list has been applied.
        if (isCreatedSuccess == true) {
            // A refresh reloads the list synchronously, writes the update marker, then pushes the
            // new list to the adapter before ending the refresh.
            getMusicList(1);
            adapter.updateListView(mMusicList);
            sortListView.onRefreshComplete();
        } else {
            showToast("服务异常!");
            sortListView.onRefreshComplete();
        }
    }
}
