/*
 * Lists resources queued for sending to a vehicle, lets the user select rows, and either sends or
 * deletes the selection. Entities come from SyncPackage, are sorted newest first by OrderDate and
 * are shown through SourceAdapter. Selection is kept in two places: each Entity's isSelect flag,
 * and checkMap keyed by row position. The share button collects selected urls for
 * FilePushActivity. send() passes checked items to SyncToVehicle and removes sent files and urls.
 * The delete dialog posts to handler, which drops the checked entities.
 */
package com.lannoro.pi.views.car;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lannoro.auto.assistant.FilePushActivity;
import com.lannoro.foundation.util.share.Entity;
import com.lannoro.foundation.util.share.SyncPackage;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.SourceAdapter;
import com.lannoro.pi.socket.SyncToVehicle;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.views.layout.Utils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.lannoro.vis.phone.ClientUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceToVehicleActivity extends BaseFragmentActivity {

    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_shared)
    Button btnShared;
    @BindView(R.id.snack_select)
    FrameLayout snackSelect;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.delete_item)
    TextView deleteItem;
    SourceAdapter sourceAdapter;
    SyncToVehicle syncToVehicle;
    private Unbinder bind;
    private volatile List<Integer> sendIndexList = new ArrayList<>();
    private volatile List<Entity> entityList;
    /**
     * Filled by send in checkMap iteration order. An entry is null when its row has no view on
     * screen.
     */
    private volatile List<ProgressBar> progressBarList = new ArrayList<>();
    @BindView(R.id.source_view)
    RecyclerView recyclerView;
    private SyncPackage syncPackage;
    private ArrayList<String> filePath=new ArrayList<>();
    /**
     * Maps row position to entity for the current selection. checkChoose and select-all fill it,
     * and send and the delete handler consume and clear it.
     */
    private Map<Integer, Entity> checkMap = new HashMap<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Removal reads checkMap here, before it is cleared below, and passes each entity to
            // both the adapter and syncPackage.
            for (Integer entity_key: checkMap.keySet()) {
                    sourceAdapter.removeItem(checkMap.get(entity_key));
                    syncPackage.removeItem(checkMap.get(entity_key));
            }
            sourceAdapter.setDate(entityList);
            checkMap.clear();
            sourceAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(sourceAdapter);
            OrderDate orderDate=new OrderDate();
            // The remaining list is re-sorted and passed to syncPackage.toJson after the adapter
            // refresh.
            Collections.sort(entityList,orderDate);
            syncPackage.toJson(entityList);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source);
        MyUtil.setStatusBarColor(this);
        bind = ButterKnife.bind(this);
        syncPackage = new SyncPackage();
        // onResume clears and refills this same object instead of reassigning it, so entityList
        // keeps pointing at the list passed to SourceAdapter.
        entityList = syncPackage.get();
        sourceAdapter = new SourceAdapter(this, entityList);
        recyclerView.setAdapter(sourceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        syncToVehicle=new SyncToVehicle();
        checkMap.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        entityList.clear();
        // A fresh SyncPackage is read, so entries changed while the screen was hidden appear on
        // return.
        entityList.addAll(new SyncPackage().get());
        OrderDate orderDate=new OrderDate();
        Collections.sort(entityList,orderDate);
        sourceAdapter.setDate(entityList);
        sourceAdapter.setListener(new SourceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProgressBar progressBar, View v) {
                if (entityList == null || entityList.size() <= 0)
                    return;
                // The holder only gives access to the clicked row's checkbox. Toggling it fires
                // the adapter's checked listener, whose onCheckBoxClick updates isSelect and
                // checkMap.
                SourceAdapter.ViewHolder holder = new SourceAdapter.ViewHolder(v);
                 if (holder.getCheckBox().isChecked()) {
                     holder.getCheckBox().setChecked(false);
                } else {
                     holder.getCheckBox().setChecked(true);
                }
            }

            @Override
            public void onItemLongClick(int position, View v) {
                if (entityList == null || entityList.size() <= 0)
                    return;
                // A long press enters delete mode: the select-all and delete bar is shown and the
                // shared Utils.mIsDeleteMode flag is set, which onDestroy resets.
                snackSelect.setVisibility(View.VISIBLE);
                Utils.mIsDeleteMode = true;
                sourceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckBoxClick(int position, View v) {
                checkChoose(position, v);
            }
        });
        if (entityList.size()<=0){
            snackSelect.setVisibility(View.INVISIBLE);
        }
        btnShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a live connection reported by ClientUtils; otherwise only a toast
                // is shown.
                if (!ClientUtils.getInstance().isConnected()) {
                    ToastUtils.showToast(SourceToVehicleActivity.this,"请先连接车机wifi");
                    return;
                }
                Bundle bundle=new Bundle();
                if(entityList!=null&&entityList.size()>0){
                    // Walking from the end puts the urls in reverse list order. With rows 0 and 2
                    // selected, filePath gets the url of row 2, then that of row 0.
                    for (int j = entityList.size(); j > 0; j--) {
                        if(entityList.get(j - 1).isSelect){
                            filePath.add(entityList.get(j-1).url);
                        }
                    }
                    syncPackage.toJson(entityList);
                    sourceAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(sourceAdapter);
                    Log.e("Tag", "后 entityList size=" + entityList.size());
                    snackSelect.setVisibility(View.INVISIBLE);
                    // FilePushActivity starts only if something was selected. filePath is then
                    // cleared so the next press starts empty.
                    if(filePath.size()>0){
                        bundle.putStringArrayList("shared_multipleFile",filePath);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(SourceToVehicleActivity.this, FilePushActivity.class);
                        startActivity(intent);
                        filePath.clear();
                    }
                }
            }
        });
    }

    /**
     * Flips the entity's isSelect, mirrors it on the row's checkbox, and adds or removes that
     * position in checkMap.
     */
    private void checkChoose(int position, View v) {
        if (entityList == null || entityList.size() <= 0)
            return;
        Entity entity = entityList.get(position);
        entity.setSelect(!entity.isSelect);
        SourceAdapter.ViewHolder holder = new SourceAdapter.ViewHolder(v);
        holder.getCheckBox().setChecked(entity.isSelect);
        if (entity.isSelect) {
            checkMap.put(position, entity);
        } else {
            checkMap.remove(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. btn_shared routes to send, which works from checkMap rather than
        // from the isSelect flags.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_shared:
                send();
                break;
            default:
                break;
        }
    }

    private void send() {
        if (checkMap.size() <= 0) {
            showToast("还没有选中内容");
            return;
        }
        // i follows HashMap iteration order and indexes progressBarList, which gets the bar of each
        // checked row in that order.
        int i = 0;
        progressBarList.clear();
        for (Integer key : checkMap.keySet()) {
            Entity entity = entityList.get(key);
            // findViewByPosition returns null for rows that are not laid out, and sendFile then
            // skips the progress bar.
            View row = recyclerView.getLayoutManager().findViewByPosition(key);
            progressBarList.add(row == null ? null : (ProgressBar) row.findViewById(R.id.item_progress));
            int type = entity.type;
            // Type 1 streams a file with progress. Type 2 sends entity.url through sendMap and
            // stays listed. Type 3 does the same and is removed at once. Other types send nothing
            // but still advance i.
            if (type == 1){
                sendFile(i, key, entity);
            } else if (type == 2) {
                sendMap(i, key, entity);
            } else if (type == 3) {
                sendUrl(i, key, entity);
            }
            i++;
        }
        // Cleared right after dispatch while file transfers may still run; their callbacks keep
        // the entity and index they were given.
        checkMap.clear();
    }

    private void sendFile(final int i, final int key, final Entity entity) {
        final ProgressBar progressBar = progressBarList.get(i);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        File file = new File(entity.url);
        syncToVehicle.sendFile(file, new SyncToVehicle.Callback() {
            @Override
            public void onProgress(final int progressValue) {
                // Progress is posted through runOnUiThread, so the bar is updated on the main
                // thread whichever thread reports it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) progressBar.setProgress(progressValue);
                    }
                });
            }

            @Override
            public void onSuccess() {
                deleteItem(i, key, entity);
            }

            @Override
            public void onFail() {
                // On failure the entity stays in the list and the store, so it can be sent again.
                showToast(fileName(entity.url) + "分享失败");
            }
        });
    }

    private void sendMap(int i, Integer key, Entity entity) {
        String data = entity.url;
        syncToVehicle.sendMap(data);
    }

    private void sendUrl(int i, Integer key, Entity entity) {
        String data = entity.url;
        syncToVehicle.sendMap(data);
        deleteItem(i, key, entity);
    }

    /**
     * Returns an empty name for a path that no longer exists, so the toasts then show only their
     * suffix text.
     */
    private String fileName(String path) {
        File file = new File(path);
        return file.exists() ? file.getName() : "";
    }

    /**
     * Synchronized on the activity, so success callbacks remove entities from the store one at a
     * time. The adapter change is posted to the main thread.
     */
    private synchronized void deleteItem(final int index, int key, final Entity entity) {
        new SyncPackage().deleteItem(entity);
        showToast(fileName(entity.url) + "已分享成功");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.deleteItem(entity);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressBarList.clear();
        entityList.clear();
        sendIndexList.clear();
        snackSelect.setVisibility(View.INVISIBLE);
        bind.unbind();
        recyclerView =null;
        // Resetting the shared delete-mode flag lets the next visit start in normal mode.
        Utils.mIsDeleteMode=false;
    }

    @OnClick({R.id.select_all, R.id.delete_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // Marks every entity selected and records each in checkMap, which send and delete
                // act on.
                for (int j = 0; j < entityList.size(); j++) {
                    Entity entity = entityList.get(j);
                    if (!entity.isSelect)
                        entity.isSelect = true;
                    entity.setSelect(entity.isSelect);
                    checkMap.put(j, entity);
                   sourceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_item:
                createAlertDialog();
                break;
        }
    }

    /**
     * 删除确认对话框
     */
    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SourceToVehicleActivity.this);
        builder.setTitle("删除");
        builder.setMessage("您确定需要删除已选中的资源吗?");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The deletion itself runs in handler after this dialog callback returns.
                handler.sendEmptyMessage(100);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public class OrderDate implements Comparator<Object> {
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            Entity p1 = (Entity) object1; // 强制转换
            Entity p2 = (Entity) object2;
            // Dates are compared as strings, with null becoming "null", and the sign is flipped
            // for descending order. For the values "9" and "10", "9" comes first because '9' is
            // greater than '1'.
            return -("" + p1.getDate()).compareTo("" + p2.getDate());
        }
    }
}
