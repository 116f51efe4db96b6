package com.lannoro.pi.views.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lannoro.pi.R;

/** The "auto assistant" sign-in screen's forgot-password link opens the one reset screen the build keeps. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void forgotPasswordOpensTheKeptResetScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_recharge).performClick();
        assertEquals(com.lannoro.pi.user.ui.activity.ResetPasswordInputAccount.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
