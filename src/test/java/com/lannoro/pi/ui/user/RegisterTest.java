/*
 * Registers new phone numbers through the register screen and the code screen. The tests check
 * that a valid password and the right code log the user in. They also check that a short password
 * or a wrong code stops the flow. passwordStep, codeStep and register build on each other: first
 * the phone, then the password twice and the agreement box, then the code read back with codeFor.
 * The other account tests reuse register to create a user whose password they know.
 */
package com.lannoro.pi.ui.user;

import android.content.Intent;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.auth.AuthCodeActivity;
import com.lannoro.pi.ui.user.register.RegisterActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.lannoro.pi.ui.user.AccountTestSupport.codeFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a phone number with a password, confirm the code, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    /** Opens the register screen with the phone entered and the password step shown. */
    static RegisterActivity passwordStep(String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        field(register, 0).setText(phone);
        ShadowLooper.idleMainLooper();
        withText(register, R.string.next).performClick();
        // The result is not used. The lookup itself confirms that the create-account step is now
        // shown.
        withText(register, R.string.create_an_account);
        return register;
    }

    /** Registers through the app's screens; returns the code screen, which then opens the main screen. */
    public static AuthCodeActivity register(String phone, String password) {
        AuthCodeActivity auth = codeStep(phone, password);
        // The code is read back after the code screen was opened, so it is the one this
        // registration sent.
        field(auth, 0).setText(codeFor(phone));
        expectStarted(auth, MainActivity.class);
        return auth;
    }

    /** Fills in the register screen and opens the code screen it asks for. */
    public static AuthCodeActivity codeStep(String phone, String password) {
        RegisterActivity register = passwordStep(phone);
        field(register, 1).setText(password);
        // The same password goes into the confirmation field, so the two always match.
        field(register, 2).setText(password);
        register.findViewById(R.id.cBox).performClick();
        ShadowLooper.idleMainLooper();
        withText(register, R.string.create_an_account).performClick();

        Intent next = expectStarted(register, AuthCodeActivity.class);
        // The code screen learns it is a registration from isRegister == 2. The default 0 would
        // mean the extra was missing.
        assertEquals(2, next.getIntExtra("isRegister", 0));
        // Robolectric only records the started intent, so the test builds the code screen from it
        // to keep its extras.
        return Robolectric.buildActivity(AuthCodeActivity.class, next).setup().get();
    }

    @Test
    public void registerThenLoggedIn() {
        register("13900000001", "secret123");
        // register has already waited for MainActivity, so the stored login is checked only after
        // the whole flow.
        assertTrue(UserSPAdapter.checkIsLogin());
    }

    @Test
    public void shortPasswordIsRefused() {
        RegisterActivity register = passwordStep("13900000002");
        // Three characters, below the minimum of six that the toast asks for.
        field(register, 1).setText("abc");
        field(register, 2).setText("abc");
        register.findViewById(R.id.cBox).performClick();
        ShadowLooper.idleMainLooper();
        withText(register, R.string.create_an_account).performClick();
        ShadowLooper.idleMainLooper();
        assertToast(register.getString(R.string.enter_a_password_6_digits));
        // No activity was started, so the flow stopped on the register screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** The code screen refuses a wrong code (MobileUserMgr.validateMobile): it says the code has expired and goes no further. */
    @Test
    public void aWrongCodeSaysTheCodeHasExpiredAndGoesNoFurther() {
        // "secret2" has seven characters, enough to pass the six-character check and reach the
        // code step.
        AuthCodeActivity auth = codeStep("13900000102", "secret2");
        String sent = codeFor("13900000102");
        // The typed code never equals the sent one: "000000" gets "111111", and any other code
        // gets "000000".
        field(auth, 0).setText(sent.equals("000000") ? "111111" : "000000");
        assertToast(auth.getString(R.string.code_timeout));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(auth).getNextStartedActivity());
        // The refused code leaves the screen open, so it is closed by hand.
        auth.finish();
    }
}
