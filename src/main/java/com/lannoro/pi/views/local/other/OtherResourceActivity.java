/*
 * Lists files loaded by OtherResourcePresneter, lets the user select them by tap or long press,
 * and hands the selected paths to FilePushActivity when share is pressed. In onCreate the
 * presenter is built and subscribed; it calls back showFileType to read the "ShowType" extra and
 * then getResourceFile with its own FileInfo list, so this activity and the presenter share the
 * same list objects. A click flips the checked flag on the shared FileInfo first and then calls
 * setOnItemClick, which reads that flag to add or remove the path in the presenter's
 * position-to-path map and passes the map back through getFilePathList. The share button reads
 * that map.
 */
package com.lannoro.pi.views.local.other;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lannoro.auto.assistant.FilePushActivity;
import com.lannoro.foundation.util.share.FileInfo;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.CategoryPictureAdapter;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.views.layout.Utils;
import com.lannoro.tools.communication.interfaces.LocationResourceContact;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OtherResourceActivity extends BaseFragmentActivity implements LocationResourceContact.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_shared)
    Button btnShared;
    @BindView(R.id.rv_catetory)
    RecyclerView rvCatetory;
    private Unbinder bind;
    private CategoryPictureAdapter adapter;
    private FileInfo fileInfo;
    public LocationResourceContact.Presenter locationPresenter;
    private String showType;
    /**
     * Selected paths keyed by list position; empty until the first click, after which it is the
     * presenter's own map object, so later toggles show up here directly.
     */
    private Map<Integer, String> otherMapSource = new HashMap<>();
    /**
     * Scratch list rebuilt from otherMapSource on each share click and cleared afterwards.
     */
    private ArrayList<String> filePathSource =new ArrayList<>();
    /**
     * Replaced by the presenter's list in getResourceFile; click positions index into it.
     */
    private List<FileInfo> mFileInfos =new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_picture);
        bind = ButterKnife.bind(this);
        // The adapter is created before subscribe runs, because the presenter calls
        // getResourceFile synchronously inside subscribe and that callback feeds the adapter.
        locationPresenter = new OtherResourcePresneter(this);
        adapter = new CategoryPictureAdapter(this);
        rvCatetory.setLayoutManager(new LinearLayoutManager(this));
        rvCatetory.setAdapter(adapter);
        rvCatetory.addItemDecoration(new DividerItemDecoration(this, 1));
        locationPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set again on every resume, replacing the previous ones.
        adapter.setOnItemClickListener(new CategoryPictureAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // The flag must be flipped before setOnItemClick, since the presenter decides add
                // or remove from it: tapping row 2 once stores 2 mapped to its path, and tapping
                // it again removes key 2.
                fileInfo = mFileInfos.get(pos);
                fileInfo.setChecked(!fileInfo.isChecked());
                // Updates only the tapped row's checkbox by wrapping the clicked view in a holder,
                // without redrawing the whole list.
                CategoryPictureAdapter.ViewHolder viewHolder =new CategoryPictureAdapter.ViewHolder(view);
                CheckBox checkBox=viewHolder.getCheckBox();
                checkBox.setChecked(fileInfo.isChecked);
                locationPresenter.setOnItemClick(pos,true);
            }

            @Override
            public void itemLongClick(View view, int pos) {
                Log.e("Tag", "itemLongClick");
                if (mFileInfos != null && mFileInfos.size() > 0) {
                    // A long press sets a static mode flag and always checks the item, never
                    // unchecks it, then redraws every row.
                    Utils.mIsDeleteMode = true;
                    fileInfo = mFileInfos.get(pos);
                    fileInfo.setChecked(true);
                    adapter.notifyDataSetChanged();
                    locationPresenter.setOnItemClick(pos,true);
                }

            }
        });
        adapter.setOnItemBoxClickListener(new CategoryPictureAdapter.onItemCheckBoxListener() {
            @Override
            public void itemChanged(View view,int pos) {
            }
        });
    }

    @Override
    public String showFileType() {
        // Read from the intent on every call; null when the extra is absent.
        showType = getIntent().getStringExtra("ShowType");
        return showType;
    }

    @Override
    public void getResourceFile(List<FileInfo> mFileInfos) {
        this.mFileInfos =mFileInfos;
        adapter.setData(mFileInfos);
    }

    @Override
    public void getFilePathList(Map<Integer, String> map) {
        // Receives the same map object on every call, so this assignment only matters the first
        // time.
        this.otherMapSource=map;
    }

    @OnClick({R.id.iv_back, R.id.btn_shared})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_shared:
                Bundle bundle =new Bundle();

                // Covers both "nothing selected yet" and "everything unchecked again", since
                // unchecking removes keys.
                if (otherMapSource.size()<=0){
                    ToastUtils.showToast(this,"请选择您要分享的资源");
                    return;
                }
                Log.e("Tag","otherMapSource size"+otherMapSource.size());
                // Paths come out in HashMap key order, which is not guaranteed to match row order.
                Set<Integer> keys = otherMapSource.keySet();// 得到全部的key
                if (keys!=null){
                    for (Integer key : keys) {
                        String value = otherMapSource.get(key);// 得到每个key多对用value的值
                        filePathSource.add(value);
                        Log.e("Tag", "filePathSource=" + value);
                    }
                }
                if (filePathSource!=null && filePathSource.size()>0){
                    bundle.putStringArrayList("shared_multipleFile",filePathSource);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(this, FilePushActivity.class);
                    startActivity(intent);
                }
                // Cleared so the next share does not repeat earlier paths; otherMapSource is kept,
                // so the selection survives the share.
                filePathSource.clear();
                Log.e("Tag", "otherMapSource=" + otherMapSource.size()+",filePathSource="+filePathSource.size());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        locationPresenter.unSubscribe();
        // The mode flag is static, so it is reset here to keep other screens from starting in that
        // mode.
        Utils.mIsDeleteMode=false;
        adapter.notifyDataSetChanged();
    }
}
