/*
 * Loads files of one category through FileCategoryHelper, sorted by date, turns each cursor row
 * into a FileInfo and hands the list to the view. It also tracks which rows are selected, keyed by
 * position, in a map it passes back to the view. subscribe must run before setOnItemClick, because
 * the list that clicks index into is created there.
 */
package com.lannoro.pi.views.local.other;

import android.database.Cursor;
import androidx.annotation.NonNull;
import android.util.Log;

import com.lannoro.common.share.FileCategoryHelper;
import com.lannoro.foundation.util.share.FileInfo;
import com.lannoro.common.share.FileSortHelper;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.tools.communication.interfaces.LocationResourceContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class OtherResourcePresneter implements LocationResourceContact.Presenter{
    private LocationResourceContact.View locationView;
    private String showType;
    private Subscription subscribe;
    /**
     * Position-to-path map; the same instance is handed to the view on every click.
     */
    private Map<Integer, String> filePathmap =new HashMap<>();
    private ArrayList<FileInfo> list;
    public OtherResourcePresneter(LocationResourceContact.View view) {
        locationView=view;
    }
    @Override
    public void subscribe() {
        // A fresh list on each subscribe; the view keeps a reference to it.
        list=new ArrayList<>();
        showType = locationView.showFileType();
        Log.e("Tag", "showType:" +showType);
        FileCategoryHelper.FileCategory category=null;
        // Only "Other" maps to a category (Doc); any other value leaves category null for the
        // query.
        switch (showType){
            case "Other":
                category = FileCategoryHelper.FileCategory.Doc;
                break;
            default:break;
        }

        FileCategoryHelper fileCate = new FileCategoryHelper(App.getContext());
        Cursor cursor = fileCate.query(category, FileSortHelper.SortMethod.date);

        // With no cursor the view never gets a list and keeps its empty one.
        if (cursor==null) {
            return;
        }
        Log.e("Tag","cursor ="+cursor.getCount());
        // Columns are read by index: 0 id, 1 path, 2 size, 3 modified date. With zero rows,
        // getResourceFile is not called.
        if (cursor.getCount()>0) {
            cursor.moveToFirst();
            do {
                FileInfo fileInfo =new FileInfo();
                fileInfo.dbId = cursor.getLong(0);
                fileInfo.filePath = cursor.getString(1);
                fileInfo.fileName=getNameFromFilepath(fileInfo.filePath);
                fileInfo.fileSize = cursor.getLong(2);
                fileInfo.ModifiedDate = cursor.getLong(3);
                // Every entry gets the same text-file icon.
                fileInfo.icon= App.getContext().getResources().getDrawable(R.drawable.text_file);
                list.add(fileInfo);

            } while (cursor.moveToNext());
            locationView.getResourceFile(list);
        }
        cursor.close();
    }

    @NonNull
    private String getNameFromFilepath(String filePath) {
        String name = "";
        int pos = filePath.lastIndexOf('/');
        if (pos != -1) {
            name = filePath.substring(pos + 1);
        }
        return name;
    }

    @Override
    public void unSubscribe() {
        // Clears the view so the presenter no longer holds the activity.
        locationView=null;
        if (subscribe!=null && subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }

    @Override
    public void setOnItemClick(int pos,Boolean isOtherMap) {
        // The checked flag is set by the activity just before this call, so it already holds the
        // new state.
        String filePath =list.get(pos).filePath;
        Log.e("Tag","setOnItemClick filePath:"+filePath);
        boolean checked = list.get(pos).isChecked();
        Log.e("Tag", "checked=" + checked);
        if (checked) {
            filePathmap.put(pos, filePath);
        }else {
            filePathmap.remove(pos);
        }
        Log.e("Tag", "filePathmap=" + filePathmap.size());
        locationView.getFilePathList(filePathmap);
    }
}
