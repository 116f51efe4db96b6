/*
 * Stores location-related strings in two preference files. The "Location" file holds one shared
 * value under the key "phoneNumber". The "SAVE_LOCATION" file holds a JSON-serialised history of
 * location records. The instance is created lazily from the application context held by App, so
 * getInstance takes no argument.
 */
package com.lannoro.foundation.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.LastLocationRecord;
import com.lannoro.foundation.entity.Record;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationPreferences {

    private static final String PRE_NAME = "Location";
    private static LocationPreferences instance;
    private SharedPreferences pre;


    private LocationPreferences(Context context) {
        pre = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    public static LocationPreferences getInstance() {
        if (instance == null) {
            synchronized (ConfigPreferences.class) {
                if (instance == null) {
                    instance = new LocationPreferences(App.getContext());
                }
            }
        }
        return instance;
    }

    public void saveCurrentShared(String shared) {
        SharedPreferences.Editor et = pre.edit();
        // The value goes under "phoneNumber" whatever it holds. getCurrentShared reads the same
        // key and returns an empty string if nothing was saved.
        et.putString("phoneNumber", shared);
        et.commit();
    }

    public String getCurrentShared() {
        String share = pre.getString("phoneNumber", "");
        return share;
    }

    /**
     * 保存位置记录，新记录插入列表首位
     */
    public void saveLocationShared(String key, String value) {
        // The time is recorded as text in the device locale's format at the moment of saving.
        String time = new Date().toLocaleString();
        // The history lives in its own file, separate from the pre field used by the other
        // methods.
        SharedPreferences preferences = App.getContext().getSharedPreferences("SAVE_LOCATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = null;
        LastLocationRecord locationRecord = null;
        // A missing or empty "record" string starts a new history. Otherwise the stored JSON is
        // parsed and the new record is added to its list.
        if (TextUtils.isEmpty(preferences.getString("record", ""))) {
            locationRecord = new LastLocationRecord();
            List<Record> recordList = new ArrayList<Record>();
            Record record = new Record(key, time, value);
            recordList.add(0, record);
            locationRecord.data = recordList;
            gson = new Gson();
        } else {
            String json = preferences.getString("record", "");
            locationRecord = new Gson().fromJson(json, LastLocationRecord.class);
            List<Record> recordList = locationRecord.data;
            Record record = new Record(key, time, value);
            // Inserting at index 0 keeps the newest record first: a stored list [A, B] becomes [C,
            // A, B] after saving C. The list grows on every call, and nothing here trims it.
            recordList.add(0, record);
            locationRecord.data = recordList;
            gson = new Gson();
        }
        // The whole history is serialised again and rewritten on every save.
        String json = gson.toJson(locationRecord);
        editor.putString("record", json);
        editor.commit();
    }
}
