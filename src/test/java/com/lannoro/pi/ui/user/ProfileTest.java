/*
 * Exercises the profile screens of a logged-in user against the back-end: nickname, password,
 * phone number and e-mail. Each test first logs in a phone number of its own with
 * SmsLoginTest.loginWithCode or RegisterTest.register. The helpers changePassword, retry and
 * mailCodeScreen wrap the steps that several tests repeat. retry lowers the back-end's resend gap
 * through a system property only while it runs. Results are read from the stored user in
 * UserSPAdapter, from activity results and started activities, and from toasts.
 */
package com.lannoro.pi.ui.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.main.mine.CheckPhoneCodeActivity;
import com.lannoro.pi.ui.main.mine.CheckPhoneCodeViewModel;
import com.lannoro.pi.ui.main.mine.MailCodeActivity;
import com.lannoro.pi.ui.main.mine.MailboxActivity;
import com.lannoro.pi.ui.main.mine.ModifyPhoneActivity;
import com.lannoro.pi.ui.main.mine.ModifyPsdActivity;
import com.lannoro.pi.ui.main.mine.SetNickNameActivity;
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity;
import com.lannoro.pi.utils.UserSpUtil;

import java.util.concurrent.TimeUnit;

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
import static com.lannoro.pi.ui.user.AccountTestSupport.nameOf;
import static com.lannoro.pi.ui.user.AccountTestSupport.openStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.views;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile edits of a logged-in user (nickname, password). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    @Test
    public void nicknameIsSavedAndReturned() {
        // Logs a fresh number in first, so the nickname screen has a stored user to edit.
        SmsLoginTest.loginWithCode("13500000001");
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        ((EditText) nick.findViewById(R.id.nameEt)).setText("Neo");
        nick.findViewById(R.id.saveNickNameTv).performClick();
        // The screen stays until the server has answered, so its caller gets the new name.
        waitFor(nick::isFinishing);
        // The caller gets the new name under "nick_name", and the stored user's real name changes
        // too. Both the caller and later screens see "Neo".
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        assertEquals("Neo", shadowOf(nick).getResultIntent().getStringExtra("nick_name"));
        assertEquals("Neo", UserSPAdapter.getUserInfo().getRealName());
    }

    @Test
    public void emptyNicknameIsRefused() {
        SmsLoginTest.loginWithCode("13500000002");
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        // Save is tapped with the name field never touched, so the name is empty.
        nick.findViewById(R.id.saveNickNameTv).performClick();
        ShadowLooper.idleMainLooper();
        assertToast(nick.getString(R.string.enter_a_nickname));
        // A refused name must leave the screen open.
        assertFalse(nick.isFinishing());
    }

    /** Changes the password on the password screen (old null: the field stays empty), which then opens the main screen. */
    private static void changePassword(String old, String now) {
        ModifyPsdActivity psd = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        // With old == null the first field stays empty, as for a user who logged in by SMS and has
        // no password yet.
        if (old != null) field(psd, 0).setText(old);
        field(psd, 1).setText(now);
        // Idling lets the screen settle which fields it shows before the visibility check below.
        ShadowLooper.idleMainLooper();
        // Only a user who has a password is asked for the old one.
        assertEquals(old != null, field(psd, 0).isShown());
        psd.findViewById(R.id.xui_ll_save).performClick();
        // The change counts as done only once MainActivity has been started from the password
        // screen.
        expectStarted(psd, MainActivity.class);
    }

    @Test
    public void passwordChangedTwiceThenLoginWithTheLast() {
        RegisterTest.register("13500000003", "secret123");
        changePassword("secret123", "changed456");
        // The screen checks the old password against what the first change stored.
        changePassword("changed456", "again789");

        // After logging out, only the last password, again789, is tried, and it must open the main
        // screen.
        UserSPAdapter.clearUserInfo();
        LoginPasswordActivity login = PasswordLoginTest.signIn("13500000003", "again789");
        expectStarted(login, MainActivity.class);
    }

    @Test
    public void smsUserSetsAFirstPassword() {
        SmsLoginTest.loginWithCode("13500000005");
        // null: an SMS user has no password, so changePassword also checks that the old-password
        // field is hidden.
        changePassword(null, "first123");
        UserSPAdapter.clearUserInfo();
        expectStarted(PasswordLoginTest.signIn("13500000005", "first123"), MainActivity.class);
    }

    @Test
    public void shortNumberIsMaskedOnThePhoneScreen() {
        // An eight-digit number. The hint keeps the first three digits "161" and the last four
        // "3456", and the middle "2" becomes a run of five stars: "161*****3456".
        SmsLoginTest.loginWithCode("16123456");
        ModifyPhoneActivity screen = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(field(screen, 0).getHint().toString().endsWith("(161*****3456)"));
    }

    @Test
    public void phoneCodeButtonFollowsTheOldNumberAfterBothAreTyped() {
        SmsLoginTest.loginWithCode("13500000010");
        ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // The first AppCompatButton in the view tree is taken as the get-code button.
        View getCode = views(phone.getWindow().getDecorView(), AppCompatButton.class).get(0);
        field(phone, 0).setText("13500000010");
        field(phone, 1).setText("13500000011");
        // With both numbers complete, the button turns on.
        waitFor(getCode::isEnabled);
        // The old number loses a digit, then the new one is retyped: the old number is still short.
        field(phone, 0).setText("1350000001");
        // Shortening the old number switches the button off again.
        waitFor(() -> !getCode.isEnabled());
        field(phone, 1).setText("1350000001");
        ShadowLooper.idleMainLooper();
        // The new number is complete again, yet the button must stay off because the old number is
        // still ten digits.
        field(phone, 1).setText("13500000011");
        ShadowLooper.idleMainLooper();
        assertFalse(getCode.isEnabled());
    }

    /** Lets the 60 s countdown run out, taps "Retry" and returns the new code the back-end sent. */
    private static String retry(Activity screen, String account) {
        // Moves the main looper's clock on by the full 60 s so the countdown ends and Retry can
        // appear.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // The back-end refuses a second code within 60 s of its own clock, which the app's does not move.
        System.setProperty("backend.codeGap", "0");
        // The property is cleared in finally, so later tests get the normal gap even if Retry
        // never shows or the click throws.
        try {
            TextView retry = withText(screen, R.string.retry);
            waitFor(retry::isShown);
            retry.performClick();
            // codeFor runs after the Retry tap, so the code returned is the one the retry sent.
            return codeFor(account);
        } finally {
            System.clearProperty("backend.codeGap");
        }
    }

    @Test
    public void phoneChangeTakesTheCodeSentOnRetry() {
        SmsLoginTest.loginWithCode("13500000006");
        ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        field(phone, 0).setText("13500000006");
        field(phone, 1).setText("13500000007");
        View getCode = views(phone.getWindow().getDecorView(), AppCompatButton.class).get(0);
        waitFor(getCode::isEnabled);
        getCode.performClick();
        // Read here and ignored; the code typed later comes from the retry, showing the screen
        // takes the newer code.
        codeFor("13500000007"); // the first code, left unused
        // Opens the CheckPhoneCodeActivity that the phone screen started, with the intent it was
        // given.
        CheckPhoneCodeActivity check = openStarted(phone, CheckPhoneCodeActivity.class).get();
        String code = retry(check, "13500000007");
        // The screen checks the typed code against the one its send answered with.
        waitFor(() -> code.equals(new ViewModelProvider(check).get(CheckPhoneCodeViewModel.class).getCodeMobile().getValue()));
        // Typing the code is the last step. The screen closes on its own once the change is
        // accepted, and the stored phone becomes the new number.
        field(check, 0).setText(code);
        waitFor(check::isFinishing);
        assertEquals("13500000007", UserSPAdapter.getUserInfo().getPhone());
    }

    /** Signs in, asks for a code to this e-mail address on the mailbox screen and returns the code screen it opens. */
    private static MailCodeActivity mailCodeScreen(String phone, String mail) {
        SmsLoginTest.loginWithCode(phone);
        MailboxActivity box = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        field(box, 1).setText(mail);
        View getCode = box.findViewById(R.id.sendMailCodeTv);
        // Waits until the screen enables the send button for the typed address.
        waitFor(getCode::isEnabled);
        getCode.performClick();
        return openStarted(box, MailCodeActivity.class).get();
    }

    @Test
    public void mailChangeTakesTheCodeSentOnRetry() {
        MailCodeActivity mail = mailCodeScreen("13500000008", "neo@example.com");
        codeFor("neo@example.com"); // the first code, left unused
        // The code from the retry is typed directly. The screen must accept it even though an
        // earlier code was sent.
        field(mail, 0).setText(retry(mail, "neo@example.com"));
        waitFor(mail::isFinishing);
        assertEquals("neo@example.com", UserSPAdapter.getUserInfo().getEmail());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        RegisterTest.register("13500000004", "secret123");
        ModifyPsdActivity psd = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        field(psd, 0).setText("not-mine");
        field(psd, 1).setText("changed456");
        ShadowLooper.idleMainLooper();
        psd.findViewById(R.id.xui_ll_save).performClick();
        ShadowLooper.idleMainLooper();
        // "not-mine" does not match the registered "secret123", so the change is refused with a
        // toast.
        assertToast(psd.getString(R.string.password_not_correctly));
    }

    @Test
    public void wrongMailCodeOffersRetry() {
        MailCodeActivity mail = mailCodeScreen("13500000009", "morpheus@example.com");
        String code = codeFor("morpheus@example.com");
        // Either way the first digit differs from the sent code. For example, "912345" gets
        // "000000", and "123456" gets "999999".
        field(mail, 0).setText(code.startsWith("9") ? "000000" : "999999");
        // A wrong code brings up Retry. The back button must then close the screen at once.
        waitFor(withText(mail, R.string.retry)::isShown);
        mail.findViewById(R.id.iv_back).performClick();
        assertTrue(mail.isFinishing());
    }
}
