/*
 * Feeds JSON messages to LocationActivity the way the screen receives them, then checks its list,
 * its notification, its request sheet and a distance alert screen. Rows are found by skipping the
 * pull-to-refresh header at child 0 and are clicked with their list positions. refuseInOpenSheet
 * then clicks the refusal entry in the latest dialog and runs the main looper so the removal is
 * done before the list is read. The last test opens ActivityDistanceAlert with a target number as
 * the sheet would and checks that a non-numeric distance keeps the screen open with nothing
 * stored.
 */
package com.lannoro.auto.assistant;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.views.location.ActivityDistanceAlert;

import com.lannoro.pi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Location sharing: a request from another phone is listed and notified; a share from an unknown number is ignored. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    /** Taps "refuse location sharing" on the open request sheet. */
    private static void refuseInOpenSheet() {
        // Every TextView in the latest dialog's window is checked, and any whose text matches is
        // clicked.
        for (View v : AccountTestSupport.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if ("拒绝位置分享".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // Runs the work the refusal posts before the caller checks the list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRequestIsListedAndNotified() {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000001\",\"userName\":\"Ann\"}");
        // A share from a number with no earlier request must not be listed next to the request.
        screen.message("{\"state\":\"SHARE\",\"phoneNumber\":\"13600000002\",\"longitude\":121.5,\"latitude\":31.2}");
        ShadowLooper.idleMainLooper();

        assertEquals(1, screen.locationSharedList.size());
        assertEquals("REQUEST", screen.locationSharedList.get(0).getState());
        ListView list = screen.findViewById(R.id.auto_group_list_car);
        // getCount includes header views, so they are subtracted to count request rows only.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount());
        NotificationManager nm = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under id 1 and checks its title.
        assertEquals("您有位置请求信息", shadowOf(shadowOf(nm).getNotification(1)).getContentTitle());
    }

    @Test
    public void tappingTheFirstRowPicksTheFirstRequest() {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000003\",\"userName\":\"Ann\"}");
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000004\",\"userName\":\"Bob\"}");
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.auto_group_list_car);
        // The list's first row is its pull-to-refresh header; the first request's row comes next.
        View first = list.getChildAt(1);
        // getPositionForView returns a position that counts the header, matching what a real tap
        // passes.
        list.performItemClick(first, list.getPositionForView(first), 0);
        refuseInOpenSheet();
        // Refusing the first row removes the first request, …003, leaving the second.
        assertEquals(1, screen.locationSharedList.size());
        assertEquals("13600000004", screen.locationSharedList.get(0).getPhoneNumber());
        screen.finish();
    }

    @Test
    public void refusingARequestThatMovedDownRemovesThatRequest() {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000005\",\"userName\":\"Ann\"}");
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000006\",\"userName\":\"Bob\"}");
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.auto_group_list_car);
        View first = list.getChildAt(1);
        list.performItemClick(first, list.getPositionForView(first), 0);
        // Ann asks again while her sheet is open, which moves her request below Bob's.
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000005\",\"userName\":\"Ann\"}");
        ShadowLooper.idleMainLooper();
        // The open sheet belongs to Ann, so refusing it must remove her request, now in the second
        // row, and keep Bob's.
        refuseInOpenSheet();
        assertEquals(1, screen.locationSharedList.size());
        assertEquals("13600000006", screen.locationSharedList.get(0).getPhoneNumber());
        screen.finish();
    }

    @Test
    public void aCarNotInTheContactsIsListedByItsNumber() {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The userName here is the head-unit marker, so the row shows the number with the
        // bracketed suffix in place of a name.
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000005\",\"userName\":\"我的车机\"}");
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.auto_group_list_car);
        TextView contact = list.getChildAt(1).findViewById(R.id.auto_list_name_contact);
        assertEquals("13600000005(车机)", contact.getText().toString());
        screen.finish();
    }

    @Test
    public void aDistanceAlertThatIsNoNumberIsRefusedAndNotSaved() {
        // Opened as the sheet's "设置距离提醒" opens it, for the row's number.
        ActivityDistanceAlert alert = Robolectric.buildActivity(ActivityDistanceAlert.class,
                new Intent().putExtra("TARGET_ID", "13600000007")).setup().get();
        ((EditText) alert.findViewById(R.id.et_inputDistance)).setText("5km");
        // "5km" is not a plain number, so OK must leave the screen open.
        alert.findViewById(R.id.btn_ok).performClick();
        assertFalse(alert.isFinishing());
        // The empty default is returned because the key was never written.
        assertEquals("", alert.getSharedPreferences("DISTANCE", Context.MODE_PRIVATE).getString("USER_SAVE_DISTANCE", ""));
        alert.finish();
    }
}
