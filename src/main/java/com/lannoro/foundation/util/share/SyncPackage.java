/*
 * Persists a list of Entity records as one JSON array, written with Gson to a file named
 * SyncPackage in the app's internal files directory. The constructor makes sure that directory and
 * file exist. fromJson reads the whole file into the field list, and get then points entityList at
 * that same object. save appends a timestamped entry and rewrites the file, while deleteItem and
 * removeItem work on entityList, so get must run first for them to see stored entries. I/O errors
 * are printed and swallowed rather than thrown.
 */
package com.lannoro.foundation.util.share;

import android.text.TextUtils;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyncPackage {

    /**
     * Empty until get runs; calling deleteItem before that rewrites the file from this empty list,
     * leaving just an empty JSON array.
     */
    private List<Entity> entityList = new ArrayList<>();


    /**
     * Computed once when the class initializes, so App.getContext() must already return a context
     * by then.
     */
    static final String PATH = App.getContext().getFilesDir().getPath();
    private File mFile;
    static final String FILE_NAME = "SyncPackage";
    private static final String TAG = "SyncPackage";

    public SyncPackage(){
        File file = new File(PATH);

        if (!file.exists()) {
            file.mkdirs();
        }
        mFile = new File(PATH, FILE_NAME);
        if (!mFile.exists())
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    public void deleteItem(Entity entity){
        entityList.remove(entity);
        toJson(entityList);
    }


    // Reads the stored JSON into the shared list field; when the file is empty the field keeps its last contents
    public List<Entity> fromJson() {
        BufferedReader read = null;
        try {
            read = new BufferedReader(new FileReader(mFile));
            StringBuffer sb = new StringBuffer();
            String ss;
            while ((ss = read.readLine()) != null) {
                sb.append(ss);
            }
            String json = sb.toString();
            if (!TextUtils.isEmpty(json)) {
                EagLog.e(TAG, json);
                Gson gson = new Gson();
                list = gson.fromJson(json, new TypeToken<ArrayList<Entity>>() {
                }.getType());
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (read != null) {
                try {
                    read.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the field itself, so get, save and later callers all share and mutate one list.
        return list;
    }

    public List<Entity>  get(){
        entityList = fromJson();
        return entityList;
    }




    List<Entity> list = new ArrayList<>();


    public void removeItem(Entity entity){
        Iterator<Entity> iterator = entityList.iterator();
        while (iterator.hasNext()){
            Entity val = iterator.next();
            // Matches by URL string equality and removes every match, but writes nothing to disk,
            // so a later save(list) or toJson is needed to keep the change.
            if (val.getUrl().equals(entity.getUrl())){
                iterator.remove();
            }
        }
    }

    public void save(int type,
                     String fileName, String url, String dirPath, String pinDri) {
        List<Entity> list = fromJson();
        // Because list is the shared field, an entityList obtained from an earlier get also gains
        // this entry; with two stored entries, the file ends up holding three.
        list.add(new Entity(System.currentTimeMillis(), type, fileName, url, dirPath, pinDri));
        toJson(list);
    }

    public void save(List<Entity> list){
        toJson(list);
    }

    public void toJson(List<Entity> entityList) {
        Gson gson = new Gson();
        String json = gson.toJson(entityList);
        FileOutputStream out = null;
        try {
            // Opening without append truncates the file, so the given list replaces all stored
            // content; getBytes uses the platform default charset.
            out = new FileOutputStream(mFile);
            out.write(json.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
