/*
 * Turns a contacts cursor into T9ContactInfo items for the dial pad.
 */
package com.lannoro.common.telephone;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lannoro.common.Common;
import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.pi.utils.ToPinYin;

import java.util.ArrayList;

/**
 * Reads a contacts cursor (_id, display_name, number, sort_key, contact_id) off the main thread
 * into T9ContactInfo items; tells the handler DOWNLOADING_START_MESSAGE, then DOWNLOAD_END_MESSAGE
 * with the list under "complete".
 */
public class MAsyncTask {

    public static void startRequestServerData(Context context, final Handler handler, final Cursor cursor) {
        // The whole read runs on a new thread. The handler receives both messages on its own
        // thread, so its looper decides where the results are handled.
        new Thread(() -> {
            handler.sendEmptyMessage(Common.DOWNLOADING_START_MESSAGE);
            ArrayList<T9ContactInfo> list = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    T9ContactInfo info = new T9ContactInfo();
                    info.setId(cursor.getLong(0));
                    info.setName(cursor.getString(1));
                    // Keeps only the digits, so "+86 138 0013" becomes "861380013"; a null number
                    // becomes "".
                    info.setPhoneNum(cursor.getString(2) == null ? "" : cursor.getString(2).replaceAll("\\D", ""));
                    String pinyin;
                    try {
                        // Names are searched by their upper-case pinyin. A null name, or a
                        // conversion that throws, leaves the pinyin empty.
                        pinyin = ToPinYin.getPinYin(info.getName() == null ? "" : info.getName()).toUpperCase();
                    } catch (Exception e) {
                        pinyin = "";
                    }
                    // Names with no pinyin are given "#".
                    info.setPinyin(pinyin.isEmpty() ? "#" : pinyin);
                    list.add(info);
                }
                // Closed only after the last row has been read; a null cursor still ends with an
                // empty list.
                cursor.close();
            }
            Message msg = handler.obtainMessage(Common.DOWNLOAD_END_MESSAGE);
            Bundle bundle = new Bundle();
            // The list is sent even when it is empty, so the receiver always gets the end message.
            bundle.putSerializable("complete", list);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }).start();
    }
}
