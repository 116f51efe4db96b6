/*
 * Drives the dial pad under Robolectric and tests its T9 adapter directly. Two tests build
 * DialActivity and check its list: once the main looper is idle, it shows recent calls, and with a
 * call-log cursor registered, tapping a row leads through its sheet to a message intent for that
 * number. Another presses the number keys and reads the field. The last fills a T9Adapter with two
 * contacts and filters it through the helper, which pumps the main looper until the filter's
 * result arrives.
 */
package com.lannoro.auto.assistant;

import android.Manifest;
import android.app.Application;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.RecentRecordAdapter;
import com.lannoro.pi.adapter.T9Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dial pad opens on the recent calls; typed digits find contacts by number or by name on the keys. */
@RunWith(RobolectricTestRunner.class)
public class DialActivityTest {

    @Test
    public void opensOnTheRecentCalls() {
        DialActivity dial = Robolectric.buildActivity(DialActivity.class).setup().get();
        // Runs tasks posted to the main looper so the list has its adapter before it is checked.
        ShadowLooper.idleMainLooper();
        ListView list = dial.findViewById(R.id.ren_bohao_list);
        assertTrue(list.getAdapter() instanceof RecentRecordAdapter);
    }

    @Test
    public void theRecentCallsComeFromTheCallLogAndATapOffersThatCall() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted and the cursor registered before the activity is built, so its
        // call-log query is allowed and returns these rows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        RoboCursor calls = new RoboCursor();
        calls.setColumnNames(Arrays.asList(CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION));
        // The values follow the column order: number, type, date, duration, all given as strings.
        calls.setResults(new Object[][]{{"13800138000", "1", "0", "12"}, {"13911112222", "2", "0", "30"}});
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
        DialActivity dial = Robolectric.buildActivity(DialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = dial.findViewById(R.id.ren_bohao_list);
        assertEquals(2, list.getAdapter().getCount());
        // The first call, then "信息" in its sheet: a message addressed to that number.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ArrayList<View> message = new ArrayList<>();
        // Finds the sheet's message entry by its visible text anywhere in the latest dialog's
        // window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(message, "信息", View.FIND_VIEWS_WITH_TEXT);
        message.get(0).performClick();
        // The started intent must address the first row's number.
        assertEquals("smsto:13800138000", shadowOf(dial).getNextStartedActivity().getData().toString());
    }

    @Test
    public void keysTypeTheirCharacters() {
        DialActivity dial = Robolectric.buildActivity(DialActivity.class).setup().get();
        // The six keys, pressed in this order, must type "1380*#", so the tenth key types * and
        // the twelfth #.
        for (int key : new int[]{R.id.btn_1, R.id.btn_3, R.id.btn_8, R.id.btn_0, R.id.btn_10, R.id.btn_12}) {
            dial.findViewById(key).performClick();
        }
        assertEquals("1380*#", ((EditText) dial.findViewById(R.id.bohao_phone_text)).getText().toString());
        dial.finish();
    }

    @Test
    public void digitsMatchNumbersAndPinyinOnTheKeys() throws InterruptedException {
        T9ContactInfo zhang = contact("张三", "ZHANGSAN", "13811112222");
        T9ContactInfo li = contact("李四", "LISI", "13533334444");
        T9Adapter adapter = new T9Adapter(RuntimeEnvironment.getApplication());
        adapter.assignment(Arrays.asList(zhang, li));

        // ZHANGSAN and both numbers are checked as well; LISI maps to 5474 and neither number
        // contains 9426, so only Zhang matches.
        filter(adapter, "9426");          // Z H A N on the keys
        assertEquals(1, adapter.getCount());
        assertEquals(zhang, adapter.getItem(0));

        // 3333 occurs only in Li's number; Zhang's number and both pinyin key strings lack it.
        filter(adapter, "3333");          // part of Li's number
        assertEquals(1, adapter.getCount());
        assertEquals(li, adapter.getItem(0));
    }

    /** Filters on the adapter's worker thread and waits for the result on the main looper. */
    private static void filter(T9Adapter adapter, String digits) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch opens when the filter reports completion, and that report is delivered through
        // the main looper.
        adapter.getFilter().filter(digits, count -> done.countDown());
        // Up to 500 rounds of idling the main looper, with 10 ms sleeps, allow about five seconds
        // for the worker's result to be delivered.
        for (int i = 0; i < 500 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Fails here rather than letting later count checks read a stale list.
        assertEquals(0, done.getCount());
    }

    private static T9ContactInfo contact(String name, String pinyin, String phone) {
        T9ContactInfo info = new T9ContactInfo();
        info.setName(name);
        info.setPinyin(pinyin);
        info.setPhoneNum(phone);
        return info;
    }
}
