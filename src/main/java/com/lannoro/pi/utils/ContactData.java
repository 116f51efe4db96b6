package com.lannoro.pi.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.Filter;

import androidx.core.content.ContextCompat;

import com.lannoro.pi.R;
import com.lannoro.pi.model.SortModel;
import com.lannoro.vis.utils.EagLog;

import callback.ContactSource;

import f8.ConnectManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches contacts in sortModelsCount and builds recent-call lists. contactMap is scratch space
 * that both loaders clear and then copy out of.
 */
public class ContactData {
    /**
     * Public and non-final, so getINSTANCE() rebuilds it only after someone sets it to null.
     */
    public static ContactData INSTANCE = new ContactData();
    public ArrayList<SortModel> sortModelsCount = new ArrayList<>();
    private Map<String, SortModel> contactMap = new LinkedHashMap<>();
    /**
     * Maximum number of distinct numbers that loadPhoneContactRecord returns.
     */
    public static final int CONTACT_COUNT = 10;

    /**
     * 获取单例
     *
     * @return
     */
    public static ContactData getINSTANCE() {
        if (INSTANCE == null)
            INSTANCE = new ContactData();
        return INSTANCE;
    }

    /**
     * Returns one keypad digit per input character. Each digit comes from the first letter of
     * ToPinYin's output for the substring starting at that character. Null or empty input gives
     * null, and so does any exception, including an empty pinyin result.
     */
    private String getNameNum(String sname) {
        try {
            if (sname != null && sname.length() != 0) {

                int len = sname.length();
                char[] result = new char[len];

                for (int j = 0; j < len; j++) {
                    String s = ToPinYin.getPinYin(sname.substring(j));

                    result[j] = getOneNumFromAlpha(s.toLowerCase().charAt(0));
                }

                return new String(result);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取字母对应的数字
     *
     * @param ch
     * @return
     */
    private char getOneNumFromAlpha(char ch) {
        char digit;
        switch (ch) {
            case 'a':
            case 'b':
            case 'c':
                digit = '2';
                break;
            case 'd':
            case 'e':
            case 'f':
                digit = '3';
                break;
            case 'g':
            case 'h':
            case 'i':
                digit = '4';
                break;
            case 'j':
            case 'k':
            case 'l':
                digit = '5';
                break;
            case 'm':
            case 'n':
            case 'o':
                digit = '6';
                break;
            case 'p':
            case 'q':
            case 'r':
            case 's':
                digit = '7';
                break;
            case 't':
            case 'u':
            case 'v':
                digit = '8';
                break;
            case 'w':
            case 'x':
            case 'y':
            case 'z':
                digit = '9';
                break;
            default:
                digit = '0';
                break;
        }
        return digit;
    }

    /**
     * Looks up a name by matching the number either exactly or in 3-4-rest grouping. For example,
     * "13812345678" is also tried as "138 1234 5678" and "12345" as "123 45", while three or fewer
     * characters are tried unchanged.
     */
    public static String queryNameByNum(String phoneNumber, Context context) {
        String p1P2P3 = "";
        String p4P5P6P7 = "";
        String p8P9P10P11 = "";
        // 按空格分组的号码格式，与原号码一起查询
        String formattedNumber = phoneNumber;
        if (phoneNumber.length() > 3 && phoneNumber.length() < 8) {
            p1P2P3 = phoneNumber.subSequence(0, 3) + " ";
            p4P5P6P7 = phoneNumber.subSequence(3, phoneNumber.length()) + "";
            formattedNumber = p1P2P3 + p4P5P6P7;
        } else if (phoneNumber.length() > 7) {
            p1P2P3 = phoneNumber.subSequence(0, 3) + " ";
            p4P5P6P7 = phoneNumber.subSequence(3, 7) + " ";
            p8P9P10P11 = phoneNumber.subSequence(7, phoneNumber.length()) + "";
            formattedNumber = p1P2P3 + p4P5P6P7 + p8P9P10P11;
        }

        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                ContactsContract.CommonDataKinds.Phone.NUMBER + "=?" + " OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " =?",
                new String[]{phoneNumber, formattedNumber}, null);

        if (cursor == null) {
            return null;
        } else {
            String name = null;
            // 查询到有姓名，返回给name
            try {
                // If several rows match, the result is null, so loadPhoneContactRecord shows the
                // unknown-contact label.
                if (cursor.getCount() > 1) {
                    return null;
                }
                if (cursor.moveToFirst()) {
                    //联系人姓名 ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return name;
        }
    }

    /**
     * Paging is done by appending LIMIT/OFFSET to the sort order. For example, pageSize 20 with
     * offset 40 returns rows 41–60 in sort_key order.
     */
    public List<SortModel> getContactsByPage(Context mContext, int pageSize, int offset) {
        List<SortModel> sortModels = new ArrayList<>();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {
                "display_name", "data1", "sort_key"};
        ContentResolver cr = mContext.getContentResolver();

        Cursor cursor = cr.query(uri, projection, null, null,
                "sort_key COLLATE LOCALIZED asc limit " + pageSize + " offset " + offset);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SortModel sortModel = new SortModel();
                String contactName = cursor.getString(0);
                String contactNumber = cursor.getString(1);

                sortModel.setPhoneName(contactName);
                sortModel.setPhoneNumber(contactNumber);
                sortModels.add(sortModel);
            }
            cursor.close();
        }
        return sortModels;
    }

    /**
     * Matches against sortModelsCount only, so loadPhoneContanct must have run first. A contact
     * matches when its keypad digits or its number contain the typed string.
     */
    public Filter getFilter() {
        return new Filter() {
            // 实际查询的方法
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // 定义过滤规则
                String filterString = constraint.toString();
                FilterResults results = new FilterResults();

                // 用List<SortModel> filterList这个来接收过滤出来的数据
                List<SortModel> filterList = new ArrayList<SortModel>();
                // 过滤的规则是这样的：遍历所有的数据，如果号码或拼音数字包含了已输入的字符，那么就添加到集合中
                if (sortModelsCount != null && sortModelsCount.size() != 0) {
                    for (SortModel sortModel : sortModelsCount) {
                        if ((sortModel.getFormattedNumber() != null && sortModel.getFormattedNumber().indexOf(filterString) > -1) || sortModel.getPhoneNumber().indexOf(filterString) > -1)
                            filterList.add(sortModel);
                    }
                }
                results.values = filterList;
                // 将得到的集合保存到FilterResults的value变量中
                results.count = filterList.size();   // 将集合的大小保存到FilterResults的count变量中

                return results;
            }

            // 过滤完成后处理数据的方法
            // 这个方法中的两个参数constraint和results和上面方法的是一样的
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                // values存的是过滤后的数据，这个也是上面添加进去的，所以我们取出来
                final ArrayList<SortModel> sortModelsSearchResult = (ArrayList<SortModel>) results.values;

                new StringBuilder().append("sortModelsSearchResult=").append(sortModelsSearchResult.size());
                // publishResults runs on the main thread, and the matched list goes to
                // ConnectManager rather than to an adapter.
                ConnectManager.sendContactList(new ContactSource() {
                    @Override
                    public List<SortModel> getContacts() {
                        return sortModelsSearchResult;
                    }

                });
            }

        };
    }

    /**
     * 加载所有最近联系人
     *
     * @param context
     * @return
     */
    public List<SortModel> loadPhoneContactRecord(Context context) {
        List<SortModel> sortModels = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (cursor != null) {
            try {
            contactMap.clear();
            sortModels.clear();
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                if (phoneNumber != null && !phoneNumber.isEmpty()){
                    String name = queryNameByNum(phoneNumber, context);
                    name = name != null ? name : context.getString(R.string.unknown_contact);
                    long callDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = sdf.format(new Date(callDate));
                    SortModel model = new SortModel();
                    model.setPhoneName(name);
                    model.setPhoneNumber(phoneNumber);
                    model.setDate(date);
                    // The call log arrives newest first, so the first entry kept for each number
                    // is its latest call. Later duplicates are skipped and do not count toward the
                    // limit.
                    if (!contactMap.containsKey(phoneNumber)) {
                        contactMap.put(phoneNumber,model);
                        // Stops as soon as CONTACT_COUNT distinct numbers have been collected,
                        // leaving the remaining rows unread.
                        if (contactMap.size()== CONTACT_COUNT){
                            break;
                        }
                    }
                }
            }

            if (!contactMap.isEmpty()) {
                for (String key : contactMap.keySet()) {
                    sortModels.add(contactMap.get(key));
                }
            }
            } finally {
                cursor.close();
            }
        }
        return sortModels;
    }

    /**
     * 加载所有联系人
     *
     * @param context
     */
    public void loadPhoneContanct(Context context) {

        // Loads only once. After a successful load, later calls do nothing until sortModelsCount
        // is emptied, while an empty address book is queried again on every call.
        if (sortModelsCount.size() == 0) {
            //从联系人管理类中查询出数据，并赋值给cursor对象。
            Cursor cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PhoneConstant.PHONES_PROJECTION, null, null, null);
            if (cursor != null) {
                contactMap.clear();
                try {
                    // Expects column 0 of PHONES_PROJECTION to be the name and column 1 the
                    // number.
                    while (cursor.moveToNext()) {
                        String phoneName = cursor.getString(0);
                        String phoneNumber = cursor.getString(1);
                        phoneNumber = phoneNumber != null && !phoneNumber.isEmpty() ? phoneNumber : "";
                        //去掉空格;
                        phoneNumber = phoneNumber.replace(" ", "");
                        SortModel sortModel = new SortModel();
                        sortModel.setPhoneName(phoneName);
                        sortModel.setPhoneNumber(phoneNumber);
                        EagLog.e("电话人名", sortModel.getPhoneName() + "?????");
                        String sortString = ToPinYin.getPinYin(sortModel.getPhoneName());
                        sortModel.setPinyin(sortString);
                        // The keypad digits are computed from the pinyin and are null if
                        // getNameNum fails.
                        sortModel.setFormattedNumber(getNameNum(sortModel.getPinyin()));
                        contactMap.put(phoneNumber, sortModel);
                    }

                    if (!contactMap.isEmpty()) {
                        for (String key : contactMap.keySet()) {
                            // Appends to sortModelsCount, which is empty here because of the size
                            // check above.
                            sortModelsCount.add(contactMap.get(key));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
