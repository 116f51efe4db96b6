// Stand-in for the DevUtils library (dev.utils.app, not served by the registry): only the members this app calls.
package dev.utils.app;

import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.DevUtils;

public final class PhoneUtils {
    private PhoneUtils() {}

    /** The phone's contacts, one map per number with the keys "name" and "phone"; empty when they cannot be read. */
    public static List<Map<String, String>> getAllContact() {
        List<Map<String, String>> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = DevUtils.getContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                Map<String, String> map = new HashMap<>();
                map.put("name", cursor.getString(0));
                String phone = cursor.getString(1);
                map.put("phone", phone == null ? null : phone.replace(" ", "").replace("-", ""));
                list.add(map);
            }
        } catch (Exception e) {
            // no permission or no provider: nothing to list
        }
        return list;
    }
}
