/*
 * Shows a list of MusicBean items in a RecyclerView wrapped in a swipe-to-refresh layout. Callers
 * push data in through setMusicList or upList, which rewrite the one list the adapter was built
 * on, so the adapter always reads the current contents. Plain item taps are forwarded to a
 * callback registered through setOnItemChildClickCallBack. onCreate reads an int "TYPE" from the
 * fragment arguments, so the fragment must be created with arguments set. setImgList loads artwork
 * on a background thread and then posts message 400, so the adapter is notified on the handler's
 * thread.
 */
package com.lannoro.music.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.music.R;
import com.lannoro.music.ui.adapter.MusicAdapter;
import com.lannoro.tools.Image.ImageLoader;
import com.lannoro.tools.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayListFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * This same instance is handed to the adapter in initView, so it is only ever cleared and
     * refilled, never reassigned, or the adapter would keep showing the old list.
     */
    private List<MusicBean> musicList = new ArrayList<>();

    private MusicAdapter musicAdapter;

    private View view;

    private int type;

    /**
     * Built with no explicit Looper, so it runs messages on the thread that created the fragment;
     * message 400 is the only one it acts on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 400){
                musicAdapter.notifyDataSetChanged();
            }

        }
    };
    private OnItemChildClickCallBack onItemChildClickCallBack;

    /**
     * Needs the inflated root in view, so it must run after the layout is inflated, as
     * onCreateView does.
     */
    private void initView (){
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout_music);
        recyclerView = (RecyclerView)view.findViewById(R.id.music_list_recyclerview);
        musicAdapter = new MusicAdapter (musicList,getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A swipe only redraws the data already in musicList and stops the spinner at once;
        // nothing is reloaded.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                musicAdapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        });
        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap goes straight to the registered callback, so it must be set before the
                // list can be tapped.
                onItemChildClickCallBack.OnItemChildClick(musicAdapter,view,position);
            }
        });
        musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_song_collection:

                        break;
                }
            }
        });
        recyclerView.setAdapter(musicAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        type = bundle.getInt("TYPE");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.music_play_list_fragment,container,false);
        initView ();
        return view;
    }

    /**
     * Replaces the contents without notifying the adapter; the new items appear on the next
     * redraw, such as when the view is first built or after a swipe refresh.
     */
    public void setMusicList (List<MusicBean> musicList){
        this.musicList.clear();
        this.musicList.addAll(musicList);
    }

    private void setImgList (){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Entries that are null or have an empty mAbsolutePath are skipped; after the loop
                // the handler gets message 400 so the adapter redraw happens off this worker
                // thread.
                for (int i = 0; i < musicList.size(); i++){
                    if (musicList.get(i) != null && !TextUtils.isEmpty(musicList.get(i).mAbsolutePath))
                        ImageLoader.setArtwork(getActivity(),musicList.get(i).getAbsolutePath());
                }
                handler.sendEmptyMessage(400);
            }
        }).start();
    }

    /**
     * Same replacement as setMusicList, but it redraws at once when the view already exists;
     * before onCreateView the adapter is null and only the data is stored.
     */
    public void upList (List<MusicBean> list){
        this.musicList.clear();
        this.musicList.addAll(list);
        if (musicAdapter!= null){
            musicAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemChildClickCallBack (OnItemChildClickCallBack onItemChildClickCallBack){
        this.onItemChildClickCallBack = onItemChildClickCallBack;
    }

    /**
     * Receives the adapter, the tapped view and its position for each plain item click.
     */
    interface OnItemChildClickCallBack{
        void OnItemChildClick (MusicAdapter adapter, View view, int position);
    }
}
