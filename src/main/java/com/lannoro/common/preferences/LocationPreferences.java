/*
 * Stores a current phone number in the private "Location" file, and keeps a growing history of
 * location records as Gson JSON in a separate "SAVE_LOCATION" file. One lazily created instance,
 * built from App's context, serves both. The history is a LastLocationRecord whose data list holds
 * the newest Record at index 0.
 */
package com.lannoro.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lannoro.foundation.entity.LastLocationRecord;
import com.lannoro.foundation.entity.Record;
import com.lannoro.foundation.baseclass.App;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationPreferences {

    private static LocationPreferences instance;
    private SharedPreferences pre;
    private static final String PRE_NAME = "Location";

    private LocationPreferences(Context cxt) {
        pre = cxt.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    public static LocationPreferences getInstance() {
        if (instance == null) {
            // Locks on ConfigPreferences.class, so creation here and in
            // ConfigPreferences.getInstance share one lock.
            synchronized (ConfigPreferences.class) {
                if (instance == null) {
                    instance = new LocationPreferences(App.getContext());
                }
            }
        }
        return instance;
    }

    public void saveCurrentShared(String phoneNumber) {
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("phoneNumber", phoneNumber);
        editor.commit();
    }

    public String getCurrentShared() {
        // Returns "" until a phone number is saved.
        return pre.getString("phoneNumber","");
    }

    public void  saveLocationShared(String loction, String phoneNumber) {
        // toLocaleString formats the time in the device's default locale, so the stored text
        // follows that locale.
        String time = new Date().toLocaleString();
        // The file comes from App's context rather than from pre, so records never go into the
        // "Location" file.
        SharedPreferences preferences = App.getContext().getSharedPreferences("SAVE_LOCATION",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // A missing or empty record starts a fresh list. Otherwise the stored JSON is read back,
        // the new record is put first, and the whole list is written again, so each call rewrites
        // every earlier record.
        if (TextUtils.isEmpty(preferences.getString("record", ""))) {
            LastLocationRecord locationRecord = new LastLocationRecord();
            List<Record> recordList = new ArrayList<>();
            Record record = new Record(loction, time, phoneNumber);
            recordList.add(0,record);
            locationRecord.data = recordList;
            String json = new Gson().toJson(locationRecord);
            edit.putString("record",json);
        } else {
            String str = preferences.getString("record", "");
            LastLocationRecord locationRecord = new Gson().
                    fromJson(str, LastLocationRecord.class);
            List<Record> recordList = locationRecord.data;
            Record record = new Record(loction, time, phoneNumber);
            recordList.add(0,record);
            locationRecord.data = recordList;
            String json = new Gson().toJson(locationRecord);
            edit.putString("record",json);
        }
        edit.commit();
    }
}
