package com.lannoro.pi.views.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The traffic violation query of the "auto assistant" (nothing opens it today: it is opened here directly). */
@RunWith(RobolectricTestRunner.class)
public class CarViolationLawActivityTest {

    @Test
    public void aQueryWithNoViolationsNoLongerShowsTheEarlierQuerysViolation() {
        CarViolationLawActivity screen = Robolectric.buildActivity(CarViolationLawActivity.class).setup().get();
        View panel = screen.findViewById(R.id.breakregulation_info);
        // The back-end stand-in has no violation service: the screen is handed the replies to two queries of the
        // plate as its presenter hands them, one violation and then none.
        screen.showBreakregulations("{\"result\":{\"lsprefix\":\"粤\",\"lsnum\":\"B12345\",\"list\":"
                + "[{\"address\":\"深南大道\",\"content\":\"闯红灯\",\"price\":\"200\",\"time\":\"2024-01-01 08:00\"}]}}");
        assertTrue(panel.isShown());
        screen.showBreakregulations("{\"result\":{\"lsprefix\":\"粤\",\"lsnum\":\"B12345\",\"list\":[]}}");
        assertFalse(panel.isShown());
    }

    @Test
    public void aQueryAfterTheOnlyCarIsUnboundAsksToBindAPlate() {
        UserPreferences prefs = UserPreferences.getInstance();
        String car = prefs.getCurrentCar();
        // Unbinding the only car saves an empty current car, as the car dialog does: the user name and a colon.
        prefs.saveCurrentCar("");
        try {
            CarViolationLawActivity screen = Robolectric.buildActivity(CarViolationLawActivity.class).setup().get();
            screen.findViewById(R.id.next).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("请先绑定车牌", ShadowToast.getTextOfLatestToast());
        } finally {
            App.getContext().getSharedPreferences(UserPreferences.FILE_NAME, Context.MODE_PRIVATE)
                    .edit().putString("CurrentCar", car).commit();
        }
    }
}
