/*
 * Drives the password login screen under Robolectric against the back-end started in setUp. Each
 * test registers an account with RegisterTest.register and clears the stored user, so the app is
 * logged out. It then signs in through signIn. A correct password must open MainActivity and store
 * the account's phone. A wrong one must toast the server's text and leave the app logged out.
 * ProfileTest and ResetPasswordTest also call signIn, to prove that a changed password is the one
 * that now works.
 */
package com.lannoro.pi.ui.user;

import android.content.Intent;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.nameOf;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Log in with account and password; a wrong password gets the server's message. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the back-end is ready before any activity is built or any
        // request is sent.
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    /** Signs in on the password screen opened for this account, as the register screen opens it. */
    static LoginPasswordActivity signIn(String account, String password) {
        // The extra key "USERNMAE" is kept exactly as spelled, because it has to match the key the
        // screen reads. Only the password is typed below, so the account comes from this extra
        // alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class)
                .putExtra("USERNMAE", account);
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class, intent).setup().get();
        field(login, 1).setText(password);
        // Ticks cBox and lets the main looper run its posted work before the sign-in button is
        // tapped.
        login.findViewById(R.id.cBox).performClick();
        ShadowLooper.idleMainLooper();
        withText(login, R.string.sign_in).performClick();
        // Returns right after the tap. Callers wait for the outcome with expectStarted or
        // assertToast, because the answer arrives later.
        return login;
    }

    @Test
    public void passwordLoginOpensMain() {
        RegisterTest.register("13700000001", "secret123");
        // Registration leaves the user logged in. Clearing the stored info makes the password
        // screen do the login instead of a stored session.
        UserSPAdapter.clearUserInfo();
        LoginPasswordActivity login = signIn("13700000001", "secret123");
        expectStarted(login, MainActivity.class);
        // The stored phone shows that the back-end's answer was saved, not only that the main
        // screen opened.
        assertEquals("13700000001", UserSPAdapter.getUserInfo().getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        RegisterTest.register("13700000002", "secret123");
        UserSPAdapter.clearUserInfo();
        // Same account and flow as the test above with only the password changed, so the toast and
        // the logged-out state can only come from the refused password.
        LoginPasswordActivity login = signIn("13700000002", "wrong-one");
        assertToast("密码错误");
        assertFalse(UserSPAdapter.checkIsLogin());
    }
}
