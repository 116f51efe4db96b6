/*
 * Checks login by SMS code. loginWithCode types a phone number on the code-login screen, ticks the
 * box and asks for a code. It checks that the intent for the code screen carries the number under
 * "account", then types the code read back with codeFor. It waits until the code screen has
 * started MainActivity and is finishing. The tests check the stored login, and that SplashActivity
 * started after a login goes on to MainActivity. ProfileTest calls loginWithCode to get a
 * logged-in user.
 */
package com.lannoro.pi.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.functions.SplashActivity;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.auth.AuthCodeActivity;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.lannoro.pi.ui.user.AccountTestSupport.codeFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with an SMS code, then the main screen; later starts skip the login. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    /** Logs a new phone number in through the code screens and returns the screen that finished. */
    public static AuthCodeActivity loginWithCode(String phone) {
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        TextView getCode = withText(login, R.string.get_auth_code);
        // An empty number leaves the button off.
        assertFalse(getCode.isEnabled());
        field(login, 0).setText(phone);
        // Typing the number must switch the button on, which waitFor polls for.
        waitFor(getCode::isEnabled);
        login.findViewById(R.id.cBox).performClick();
        getCode.performClick();

        // Robolectric only records the started intent. The test builds AuthCodeActivity from that
        // same intent so the screen gets its extras.
        Intent next = expectStarted(login, AuthCodeActivity.class);
        assertEquals(phone, next.getStringExtra("account"));
        AuthCodeActivity auth = Robolectric.buildActivity(AuthCodeActivity.class, next).setup().get();
        // Read after the request, so this is the code that this send produced.
        String code = codeFor(phone);
        field(auth, 0).setText(code);
        expectStarted(auth, MainActivity.class);
        // The helper returns only once the code screen is closing, so callers start from a
        // finished login.
        waitFor(auth::isFinishing);
        return auth;
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        loginWithCode("13800000001");
        assertTrue(UserSPAdapter.checkIsLogin());
        // The stored phone is the one typed, showing the login's answer was saved.
        assertEquals("13800000001", UserSPAdapter.getUserInfo().getPhone());
    }

    @Test
    public void laterStartSkipsLogin() {
        loginWithCode("13800000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper on by 3 s so the splash screen's delayed step runs. With a stored
        // login it must start MainActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        expectStarted(splash, MainActivity.class);
    }
}
