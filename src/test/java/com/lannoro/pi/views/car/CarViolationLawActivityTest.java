package com.lannoro.pi.views.car;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lannoro.pi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
