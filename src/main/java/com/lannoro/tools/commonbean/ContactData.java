/*
 * Reads phone contacts and recent call-log entries from the Android content providers into
 * SortModel objects, and filters the cached contacts by typed text. loadPhoneContanct reads the
 * contacts once into sortModelsCount and gives each name its pinyin plus a keypad-digit string
 * from getNameNum and getOneNumFromAlpha. The Filter from getFilter matches typed text against
 * those digit strings or the phone numbers, then hands the matches to DataSendReceive through a
 * CallBack. loadPhoneContactRecord walks the call log and keeps the first ten distinct numbers,
 * naming each one through queryNameByNum. Both loaders build their results in the shared
 * contactMap and clear it first, so they must not run at the same time.
 */
package com.lannoro.tools.commonbean;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Filter;

import com.lannoro.foundation.util.telephone.ToPinYin;
import com.lannoro.tools.communication.DataSendReceive;
import com.lannoro.tools.communication.PhoneConstant;
import com.lannoro.tools.communication.interfaces.CallBack;
import com.lannoro.vis.utils.EagLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactData {
    /**
     * The field is public and not final, so other code can replace it; getINSTANCE builds a fresh
     * instance only if the field has been set to null.
     */
    public static ContactData INSTANCE = new ContactData();
    /**
     * The contact cache filled by loadPhoneContanct and read by the filter; while it holds any
     * entry, loadPhoneContanct does not read the contacts again.
     */
    public ArrayList<SortModel> sortModelsCount = new ArrayList<>();
    /**
     * Keyed by phone number. LinkedHashMap keeps the order of first insertion, so copying the keys
     * out keeps the cursor's row order; putting an existing key replaces its value but keeps its
     * position.
     */
    private Map<String, SortModel> contactMap = new LinkedHashMap<>();

    public static ContactData getINSTANCE() {
        if (INSTANCE == null)
            INSTANCE = new ContactData();
        return INSTANCE;
    }

    public static final int CONTACT_COUNT = 10;

    /**
     * @param name 拼音字符串
     * @return 解析在9宫格中的按键位置
     */
    private String getNameNum(String name) {
        String r = null;
        try {
            if (name == null || name.length() == 0) {
                return r;
            }
            int len = name.length();
            char[] ns = new char[len];
            // Each output char comes from the first letter of the pinyin of the substring that
            // starts at position i, so the result is as long as the input.
            for (int i = 0; i < len; i++) {
                String s = ToPinYin.getPinYin(name.substring(i));
                char firstC = s.toLowerCase().charAt(0);
                ns[i] = getOneNumFromAlpha(firstC);
            }
            r = new String(ns);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * Maps a lowercase letter to its phone keypad digit, for example 's' to '7' and 'w' to '9';
     * uppercase letters, digits and anything else map to '0'.
     */
    private char getOneNumFromAlpha(char alpha) {
        switch (alpha) {
            case 'a':
            case 'b':
            case 'c':
                return '2';
            case 'd':
            case 'e':
            case 'f':
                return '3';
            case 'g':
            case 'h':
            case 'i':
                return '4';
            case 'j':
            case 'k':
            case 'l':
                return '5';
            case 'm':
            case 'n':
            case 'o':
                return '6';
            case 'p':
            case 'q':
            case 'r':
            case 's':
                return '7';
            case 't':
            case 'u':
            case 'v':
                return '8';
            case 'w':
            case 'x':
            case 'y':
            case 'z':
                return '9';
            default:
                return '0';
        }
    }


    /**
     * 根据电话号码查询是否有联系人以及名字
     *
     * @param phoneNum
     * @param context
     * @return
     */
    public static String queryNameByNum(String phoneNum, Context context) {
        // phoneNum must be non-null, because length() is called before the try block and its
        // exception is not caught there.
        String ret = null;

        String oldPhoneNum;
        String newPhoneNum_one;

        oldPhoneNum = phoneNum;
        // Builds a spaced form of the number so both spellings can be matched. For example "12345"
        // (length 5) becomes "123 45", "13812345678" (length 11) becomes "138 1234 5678", and
        // numbers of three characters or fewer stay unchanged.
        if (phoneNum.length() > 3 && phoneNum.length() < (8)) {
            newPhoneNum_one = phoneNum.subSequence(0, 3) + " " + phoneNum.subSequence(3, phoneNum.length());
        } else if (phoneNum.length() > 7) {
            newPhoneNum_one = phoneNum.subSequence(0, 3) + " " + phoneNum.subSequence(3, 7) + " " + phoneNum.subSequence(7, phoneNum.length());
        } else {
            newPhoneNum_one = phoneNum;
        }

        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, ContactsContract.CommonDataKinds.Phone.NUMBER + "=? OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " =?", new String[]{oldPhoneNum, newPhoneNum_one}, null);
        try {//这里查询电话号码是该处联系人名字
            // A name is returned only when exactly one row matches; two or more matching rows give
            // null, the same as no match.
            if (cursor != null && cursor.getCount() <= 1) {
                if (cursor.moveToFirst()) {
                    ret = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                } else {
                    ret = null;
                }
            } else {
                ret = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return ret;
    }

    /**
     * Pages through the contacts by appending limit and offset to the sort-order string; for
     * example, limit 20 and offset 40 returns rows 41 to 60 in localized sort_key order. Only the
     * name and number are set on each model, and a null cursor gives an empty list.
     */
    public List<SortModel> getContactsByPage(Context context, int limit, int offset) {
        List<SortModel> list = new ArrayList<>();
        Uri simUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projections = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                "sort_key"};
        Cursor simCursor = context.getContentResolver().query(simUri, projections, null, null,
                "sort_key COLLATE LOCALIZED asc limit " + limit + " offset " + offset);
        // 对联系人指定列进行查询
        if (simCursor != null) {
            //循环遍历，把读取的联系人都添加到集合中
            while (simCursor.moveToNext()) {
                SortModel sortModel = new SortModel();
                //姓名
                String name = simCursor.getString(0);
                //号码
                String number = simCursor.getString(1);
                sortModel.setPhoneName(name);
                sortModel.setPhoneNumber(number);
                list.add(sortModel);
            }
            simCursor.close();
        }
        return list;
    }

    public Filter getFilter() {
        return new Filter() {

            // Keeps entries whose keypad digits or phone number contain the typed text. An empty
            // constraint keeps everything. Every cached entry needs a non-null phoneNumber.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null, because toString is called on it directly.
                String filterString = constraint.toString();
                FilterResults results = new FilterResults();
                ArrayList<SortModel> list = new ArrayList<>();
                if (sortModelsCount != null && sortModelsCount.size() != 0) {//数据不为空的情况下才进行过滤
                    for (SortModel sortModel : sortModelsCount) {
                        String formatted = sortModel.getFormattedNumber();
                        // An entry is skipped only when neither its keypad digits nor its number
                        // contain the text; a null formattedNumber falls through to the number
                        // test alone.
                        if ((formatted == null || formatted.indexOf(filterString) <= -1) && sortModel.getPhoneNumber().indexOf(filterString) <= -1) {
                            continue;
                        }
                        list.add(sortModel);
                    }
                }
                // Results go into a new list, so filtering never changes sortModelsCount itself.
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // android.widget.Filter calls this on the UI thread after performFiltering has run
                // on a worker thread; the matches are wrapped in a CallBack whose getFilterData
                // returns this list.
                final ArrayList<SortModel> sortModelsSearchResult = (ArrayList<SortModel>) results.values;
                Log.e("Tag", "sortModelsSearchResult=" + sortModelsSearchResult.size());
                DataSendReceive.getInstance().getContactData(new CallBack() {
                    @Override
                    public List<SortModel> getFilterData() {
                        return sortModelsSearchResult;
                    }
                });
            }
        };
    }


    /*****
     * 获取通话记录
     */
    public List<SortModel> loadPhoneContactRecord(Context mContext) {
        List<SortModel> sortModels = new ArrayList<>();
        ContentResolver resolver = mContext.getContentResolver();
        // Without READ_CALL_LOG permission the method returns null, and otherwise a list that may
        // be empty, so callers must handle both cases.
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.READ_CALL_LOG") != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // 查询数据库，列出通话记录
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (cursor != null) {
            // contactMap is shared with loadPhoneContanct, so it is cleared before this load
            // reuses it.
            contactMap.clear();//重新加载之前先要清除临时存储的数据
            sortModels.clear();
            //在这里遍历所有通话记录，然后插入其号码作为key，通话记录作为value，后期根据通话记录需求再进行展示
            while (cursor.moveToNext()) {
                //查询得到一条通话记录的号码
                String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                if (number == null || number.isEmpty()) {
                    continue;
                }
                // 如果联系人有名字就拿出来，否则显示未知联系人
                String name = queryNameByNum(number, mContext);
                if (name == null) {
                    name = "未知联系人";
                }
                //查询得到一条通话记录的日期
                long callDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateStr = sdf.format(new Date(callDate));

                SortModel sortModel = new SortModel();
                //遍历到的记录存入对应的对象中
                sortModel.setPhoneName(name);
                sortModel.setPhoneNumber(number);
                sortModel.setDate(dateStr);

                // The first row seen for a number wins and later rows for it are dropped. With
                // CallLog.Calls.DEFAULT_SORT_ORDER putting the newest calls first, each kept entry
                // is the latest call to that number.
                if (contactMap.containsKey(number)) {
                    continue;
                } else {
                    contactMap.put(number, sortModel);
                    // The loop stops at ten distinct numbers; a shorter log simply gives fewer
                    // entries.
                    if (contactMap.size() == 10) {//遍历解析的联系人只需要10条数据
                        break;
                    }
                }
            }

            if (!contactMap.isEmpty()) {
                for (String key : contactMap.keySet()) {
                    sortModels.add(contactMap.get(key));
                }
            }
            cursor.close();
        }
        Log.e("Tag", "联系人数据量=====" + sortModels.size());
        return sortModels;
    }

    /**
     * 查询通讯录
     *
     * @param mContext
     */
    public void loadPhoneContanct(Context mContext) {
        // The contacts are read only while the cache is empty. Contacts added later therefore do
        // not show until sortModelsCount is cleared, and a load that finds no contacts is tried
        // again on the next call.
        if (sortModelsCount.size() == 0) {//已加载过则不再读取通讯录
            Log.e("Tag", "从数据库获取数据--------------");
            // 获取手机联系人
            ContentResolver resolver = mContext.getContentResolver();
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PhoneConstant.PHONES_PROJECTION, null, null, null);
            if (phoneCursor != null) {
                contactMap.clear();//重新加载之前先要清除临时存储的数据
                try {
                    while (phoneCursor.moveToNext()) {
                        //获取联系人信息
                        String userName = phoneCursor.getString(0);
                        Log.e("newClient", "电话号码: " + phoneCursor.getString(1));
                        String userNumber = phoneCursor.getString(1);
                        // A null number becomes an empty string so that replace does not fail; the
                        // spaces are then removed, so "138 1234 5678" is stored as "13812345678".
                        if (userNumber == null || userNumber == "") {
                            userNumber = "";
                        }
                        userNumber = userNumber.replace(" ", "");
                        SortModel sortModel = new SortModel();
                        //遍历到的记录存入对应的对象中
                        sortModel.setPhoneName(userName);
                        sortModel.setPhoneNumber(userNumber);
                        EagLog.e("电话人名", sortModel.getPhoneName() + "?????");
                        sortModel.setPinyin(ToPinYin.getPinYin(sortModel.getPhoneName()));
                        //取名字的拼音再转换为九宫格的按键值
                        sortModel.setFormattedNumber(getNameNum(sortModel.getPinyin()));
                        //存入对应的联系人集合中
                        contactMap.put(userNumber, sortModel);

                    }
                    // The copy is inside the try block, so an exception during the read skips it
                    // and sortModelsCount stays empty, which allows a retry on the next call.
                    if (!contactMap.isEmpty()) {
                        for (String key : contactMap.keySet()) {
                            sortModelsCount.add(contactMap.get(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    phoneCursor.close();
                }
            }
        } else {
            Log.e("Tag", "数据库已经有数据了------------------");
        }
    }

}
