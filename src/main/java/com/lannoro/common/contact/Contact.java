/*
 * Reads the device call log and phone contacts through ContentResolver. getRecentRecord runs
 * synchronously: it turns the newest 20 call-log rows into ContactRecord items, keeps one per
 * distinct digits-only number, and resolves each name with queryNameByNum. getContacts instead
 * starts an asynchronous, locale-sorted contacts query whose cursor MyAsyncQueryHandler hands to
 * MAsyncTask. When a DOWNLOAD_END_MESSAGE comes back, the list taken from its bundle goes to the
 * ContactsCallback stored on this instance.
 */
package com.lannoro.common.contact;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.lannoro.common.Common;
import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.common.telephone.ContactRecord;
import com.lannoro.common.telephone.MAsyncTask;
import com.lannoro.foundation.baseclass.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Contact {

    /**
     * Set by getContacts and read when the end message arrives; a later getContacts call on the
     * same instance replaces it.
     */
    private ContactsCallback contactsCallback;//通讯录回调 用于返回值
    /**
     * 查询数据库方法
     */


    public static List<ContactRecord> getRecentRecord(Context context) {

        List<String> mArrayList = new ArrayList<>();//电话号码
        List<ContactRecord> mList = new ArrayList<ContactRecord>();//返回值

        ContentResolver cr = context.getContentResolver();
        //"date DESC limit 20" 最近的20条通话记录
        Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER + " limit 20");

        // A null cursor yields an empty list rather than an exception.
        if (cursor == null) {
            return mList;
        }

        if (cursor.moveToFirst()) {
            do {
                // Every non-digit character is stripped, so "+1 (555) 010" becomes "1555010", and
                // that digit string is both the stored number and the de-duplication key.
                String number = cursor.getString(cursor.getColumnIndex("number")).replaceAll("\\D", "");
                String type;
                // Call types other than incoming, outgoing and missed all fall into the default
                // label.
                switch (Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")))) {
                    case CallLog.Calls.INCOMING_TYPE:
                        type = "呼入";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        type = "呼出";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        type = "未接";
                        break;
                    default:
                        type = "挂断";
                        break;
                }
                // A new formatter is created per row; DATE holds epoch milliseconds, which are
                // formatted in the device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = format.format(new Date(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)))));
                //得到联系人名字
                String name = queryNameByNum(number, context);
                if (name == null) name = "未知联系人";
                String durationcall = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));

                ContactRecord record = new ContactRecord();
                // Rows come newest first, so only the most recent call per number is kept. For
                // example, calls to 123 at 10:00 and at 09:00 yield a single record for the 10:00
                // call.
                if (!mArrayList.contains(number)) {
                    //去重放入返回值list中
                    mArrayList.add(number);
                    record.setName(name);
                    record.setType(type);
                    record.setNumber(number);
                    record.setTime(time);
                    record.setDuration(durationcall);
                    mList.add(record);
                }
            }
            while (cursor.moveToNext());

        }
        return mList;
    }


    /**
     * 返回单个联系人的名字
     */
    public static String queryNameByNum(String phoneNum, Context context) {
        StringBuffer phoneNumber = new StringBuffer();
        // With 4 to 7 digits a space goes after the third digit ("1234567" becomes "123 4567").
        // With 8 or more, the first seven digits are joined and a space follows ("13812345678"
        // becomes "1381234 5678"). Three digits or fewer are left unchanged.
        if (phoneNum.length() > 3 && phoneNum.length() < 8) {
            phoneNumber.append(phoneNum.subSequence(0, 3));
            phoneNumber.append(" ");
            phoneNumber.append(phoneNum.subSequence(3, phoneNum.length()));
        } else if (phoneNum.length() > 7) {
            phoneNumber.append(phoneNum.subSequence(0, 3));
            phoneNumber.append("");
            phoneNumber.append(phoneNum.subSequence(3, 7));
            phoneNumber.append(" ");
            phoneNumber.append(phoneNum.subSequence(7, phoneNum.length()));
        } else {
            phoneNumber.append(phoneNum);
        }

        String[] cols = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};//查询的字段个数
        // Both placeholders compare against NUMBER, so a row matches when its stored number equals
        // either form exactly.
        String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + "=?"
                + " OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " " + "=?";// WHERE Fields name
        String[] selectionArgs = {phoneNum, phoneNumber.toString()};

        Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                cols, selection, selectionArgs, null);
        if (c == null) {

            if (c != null && !c.isClosed()) {
                c.close();
            }
            return null;
        }
        try {
            // Several matching rows are treated as ambiguous and give null rather than picking one
            // of them.
            if (c.getCount() > 1) {
                c.close();
                return null;
            }
            if (c.moveToFirst()) {
                String name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                return name;
            }
            c.close();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return null;
    }


    /**
     * Starts a sorted contacts query, but its completion handler only calls the superclass, so the
     * result cursor goes unused.
     */
    private void startContactQuery() {
        String cols[] = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,//联系人姓名
                ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key", //将联系人姓名提取称为sort_key,目的是为了让联系人按照首字母进行顺序排列
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        // 查询字段
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 联系人的Uri
        ContentResolver resolver = App.getContext().getContentResolver();
        // 得到ContentResolver对象
        MyQueryHandler myQueryHandler = new MyQueryHandler(resolver);
        // Sorting by sort_key with COLLATE LOCALIZED orders names by the locale's collation rather
        // than by raw string comparison.
        myQueryHandler.startQuery(0, null, uri, cols, null, null, "sort_key COLLATE LOCALIZED asc");
        // 进行查询

    }

    /**
     * Uses the same projection and order as startContactQuery, but completion goes to
     * MyAsyncQueryHandler, which forwards the cursor for conversion.
     */
    public void initSQL() {
        String cols[] = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,//联系人姓名
                ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key", //将联系人姓名提取称为sort_key,目的是为了让联系人按照首字母进行顺序排列
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        // 查询字段
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 联系人的Uri
        ContentResolver resolver = App.getContext().getContentResolver();
        // 得到ContentResolver对象
        MyAsyncQueryHandler asyncQuery = new MyAsyncQueryHandler(resolver);
        // Token 0 and a null cookie are passed, so completions from different queries cannot be
        // told apart.
        asyncQuery.startQuery(0, null, uri, cols, null, null, "sort_key COLLATE LOCALIZED asc");
        // 进行查询
    }

    /**
     * 获取通讯录 用法 getContacts(callback)
     *
     * @param callback 回调接口  .onFinish(List<T9ContactInfo> list)
     */
    public void getContacts(final ContactsCallback callback) {
        // The query is started before the callback is stored, and the storing happens on a
        // separate background thread.
        initSQL();
        new Thread(new Runnable() {
            @Override
            public void run() {
                contactsCallback = callback;
            }
        }).start();
    }


    /**
     * Receives the converted contact list when MyAsyncQueryHandler's handler sees the end message.
     */
    public interface ContactsCallback {
        void onFinish(List<T9ContactInfo> list);
    }

    /**
     * 联系人查询类，此类为开启异步任务查询通讯录的任务类
     */

    class MyQueryHandler extends AsyncQueryHandler {
        /**
         * Constructor
         *
         * @param cr The ContentResolver to use for queries
         */
        public MyQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor c) {
            super.onQueryComplete(token, cookie, c);

        }
    }


    /**
     * Handles completion of initSQL's query by passing the cursor to MAsyncTask together with a
     * handler that receives the finished list.
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {
        // 异步查询
        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor c) {

            // The no-argument Handler binds to the looper of the thread running onQueryComplete,
            // which is the thread that created this AsyncQueryHandler, so the callback runs on
            // that thread.
            Handler mNHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // The start message carries no data here, so only the end message leads to
                        // a callback.
                        case Common.DOWNLOADING_START_MESSAGE:
                            break;
                        case Common.DOWNLOAD_END_MESSAGE:
                            Bundle bundle = msg.getData();
                            // The list is read from the "complete" bundle key; if the key is
                            // missing this is null, and null is passed on to the callback
                            // unchanged.
                            ArrayList<T9ContactInfo> list = (ArrayList<T9ContactInfo>) bundle.get("complete");
                            //暂时使用回调发送消息 如需发送给远端Activity请自行添加
                            contactsCallback.onFinish(list);
                            break;
                        default:
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
            // Turning the cursor into a list is left to MAsyncTask, which reports back through
            // mNHandler with the message codes handled above.
            MAsyncTask.startRequestServerData(App.getContext(), mNHandler, c);
            return;
        }

    }

}
