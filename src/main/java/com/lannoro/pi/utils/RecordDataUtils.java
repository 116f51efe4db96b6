/*
 * Reads the phone's call log through the given ContentResolver and turns each row into a
 * RecordContactData, in the provider's default sort order. When the log holds no cached name for a
 * row, ContactData looks the name up by number.
 */
package com.lannoro.pi.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.lannoro.pi.bean.RecordContactData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The phone's call log, newest first, for the record list. */
public class RecordDataUtils {

    public static List<RecordContactData> getCallHistoryList(Context context, ContentResolver resolver) {
        List<RecordContactData> list = new ArrayList<>();
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DURATION, CallLog.Calls.DATE},
                null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) return list;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        while (cursor.moveToNext()) {
            RecordContactData data = new RecordContactData();
            // Indexes 0 to 3 follow the projection order above: number, cached name, duration,
            // date.
            String number = cursor.getString(0);
            String name = cursor.getString(1);
            data.setCallNumber(number);
            data.setCallName(name != null ? name : ContactData.queryNameByNum(number, context));
            // Duration is kept in seconds as stored, so 75 becomes "75秒".
            data.setCallDuration(cursor.getLong(2) + "秒");
            // DATE is epoch milliseconds, formatted in the device's default time zone.
            data.setCallDate(format.format(new Date(cursor.getLong(3))));
            list.add(data);
        }
        cursor.close();
        return list;
    }
}
