package com.lannoro.auto.assistant;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;

import com.lannoro.pi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Location sharing: a request from another phone is listed and notified; a share from an unknown number is ignored. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void aRequestIsListedAndNotified() {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        screen.message("{\"state\":\"REQUEST\",\"phoneNumber\":\"13600000001\",\"userName\":\"Ann\"}");
        screen.message("{\"state\":\"SHARE\",\"phoneNumber\":\"13600000002\",\"longitude\":121.5,\"latitude\":31.2}");
        ShadowLooper.idleMainLooper();

        assertEquals(1, screen.locationSharedList.size());
        assertEquals("REQUEST", screen.locationSharedList.get(0).getState());
        ListView list = screen.findViewById(R.id.auto_group_list_car);
        assertEquals(1, list.getAdapter().getCount());
        NotificationManager nm = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("您有位置请求信息", shadowOf(shadowOf(nm).getNotification(1)).getContentTitle());
    }
}
