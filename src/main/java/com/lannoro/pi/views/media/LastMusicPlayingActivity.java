/*
 * Shows the recently played songs stored as JSON in the private "save" preferences under "json",
 * parsed with Gson into MusicLastBean, whose datas list fills the adapter. onCreate builds the
 * list view and adapter, and onResume reloads the data each time the screen comes to the front, so
 * the adapter must exist before onResume runs. Tapping a row returns that song's file name to the
 * caller and closes the screen.
 */
package com.lannoro.pi.views.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.MusicLastAdapter;
import com.lannoro.pi.bean.MusicLastBean;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近播放界面
 */
public class LastMusicPlayingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same reference.
     */
    private List<MusicBean> dataInfo = new ArrayList<>();
    private MusicLastAdapter mAdapter;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_media_last);
        MyUtil.setStatusBarColor(this);
        mContext = this;
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_setting_back).setOnClickListener(this);
        mAdapter = new MusicLastAdapter(dataInfo, this);
        ListView mListView = (ListView) findViewById(R.id.last_lv);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = mContext.getSharedPreferences("save", Context.MODE_PRIVATE);
        // When the key is missing or empty, the list keeps whatever it held before.
        if(!TextUtils.isEmpty(sp.getString("json", ""))){
            String json = sp.getString("json", "");
            MusicLastBean bean = new Gson().fromJson(json, MusicLastBean.class);
            List<MusicBean> music_list = bean.datas;
            dataInfo.clear();
            dataInfo.addAll(music_list);
            mAdapter.shuaXin();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_setting_back) {
            finish();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Only the file name is returned; MainMediaFragment.setChoice matches it against its own
        // list by name.
        intent.putExtra("name", dataInfo.get(position).mFileName);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
