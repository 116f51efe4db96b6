/*
 * Walks the reset-password screen through its steps: account, code, new password. codeConfirmed
 * enters a registered number and asks for a code. It types the code the back-end sent and waits
 * until ResetPasswordViewModel reports PAGE_STATE_PASSWORD. The tests then check that a new
 * password leads to the login screen and works with signIn, and that a five-character password is
 * refused. They also check that a wrong code shows an error while the screen stays on the code
 * step. Each test registers its own number and clears the stored user, so the reset runs while
 * logged out.
 */
package com.lannoro.pi.ui.user;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity;
import com.lannoro.pi.ui.user.reset.ResetPasswordActivity;
import com.lannoro.pi.utils.UserSpUtil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lannoro.pi.ui.user.reset.ResetPasswordViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.lannoro.pi.ui.user.AccountTestSupport.codeFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.nameOf;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset the password with a code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    /** Enters the account, confirms the code and returns the screen at its new-password step. */
    private static ResetPasswordActivity codeConfirmed(String phone) {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        field(reset, 0).setText(phone);
        ShadowLooper.idleMainLooper();
        withText(reset, R.string.get_auth_code).performClick();
        // codeFor runs after the tap, so it returns the code this request produced.
        String code = codeFor(phone);
        ((EditText) reset.findViewById(R.id.et)).setText(code);
        ResetPasswordViewModel model = new ViewModelProvider(reset).get(ResetPasswordViewModel.class);
        // Waits on the view model's page state rather than on views, so the helper returns only
        // after the step has really changed.
        waitFor(() -> model.getPageState().getValue() == ResetPasswordViewModel.PAGE_STATE_PASSWORD);
        return reset;
    }

    @Test
    public void resetThenLoginWithNewPassword() {
        RegisterTest.register("13600000001", "secret123");
        UserSPAdapter.clearUserInfo();
        ResetPasswordActivity reset = codeConfirmed("13600000001");
        // Index 1 is the new-password field, which shows only at this step.
        field(reset, 1).setText("newsecret1");
        withText(reset, R.string.reset_password).performClick();
        // A successful reset leads to the password login screen, not straight to the main screen.
        expectStarted(reset, LoginPasswordActivity.class);

        // Signing in with the new password proves the back-end stored it.
        LoginPasswordActivity login = PasswordLoginTest.signIn("13600000001", "newsecret1");
        expectStarted(login, MainActivity.class);
    }

    @Test
    public void shortNewPasswordIsRefused() {
        RegisterTest.register("13600000002", "secret123");
        UserSPAdapter.clearUserInfo();
        ResetPasswordActivity reset = codeConfirmed("13600000002");
        // "12345" is one character short of six.
        field(reset, 1).setText("12345");
        withText(reset, R.string.reset_password).performClick();
        ShadowLooper.idleMainLooper();
        assertToast(reset.getString(R.string.enter_a_password_6_digits));
    }

    @Test
    public void stepsShowOneAtATimeAndAWrongCodeSaysSo() {
        RegisterTest.register("13600000003", "secret123");
        UserSPAdapter.clearUserInfo();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // The code field is looked up by id; the account and password fields are EditText indices
        // 0 and 1.
        EditText account = field(reset, 0), password = field(reset, 1), code = reset.findViewById(R.id.et);
        // At the start only the account step is visible.
        waitFor(() -> account.isShown() && !code.isShown() && !password.isShown());
        account.setText("13600000003");
        ShadowLooper.idleMainLooper();
        withText(reset, R.string.get_auth_code).performClick();
        String right = codeFor("13600000003");
        // After the code is sent, only the code step is visible.
        waitFor(() -> code.isShown() && !account.isShown() && !password.isShown());

        // The error text has no id here, so it is found by its string among all TextViews. get()
        // fails the test if it is not there.
        View message = AccountTestSupport.views(reset.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> reset.getString(R.string.verification_code_error).contentEquals(((TextView) v).getText()))
                .findFirst().get();
        assertFalse(message.isShown());
        // Only the first digit changes. For example, "123456" becomes "223456", and "654321"
        // becomes "154321".
        code.setText((right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
        waitFor(message::isShown);
        // The error keeps the screen on the code step, so the user can type again.
        assertTrue(code.isShown());
        reset.finish();
    }
}
