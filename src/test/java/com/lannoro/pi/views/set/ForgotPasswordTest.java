/*
 * Walks the forgot-password chain end to end. A phone user is registered; the sign-in screen's
 * link opens the account screen, then the code screen, then the new-password screen. The test ends
 * on a success toast and a return to sign-in. Each screen is taken from the intent the one before
 * it started, so every step depends on the previous one.
 */
package com.lannoro.pi.views.set;

import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.codeFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.openStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.withText;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.ui.user.RegisterTest;

/** The "auto assistant" sign-in screen's forgot-password link: account, code, new password, back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void resetThroughTheV1Chain() throws Exception {
        // The back-end must be up before the user is registered and before any screen sends a
        // request.
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
        String phone = "13710000001";
        RegisterTest.register(phone, "secret123");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_recharge).performClick();
        Activity input = openStarted(login, ResetPasswordInputAccount.class).get();
        ((EditText) input.findViewById(R.id.et_account)).setText(phone);
        input.findViewById(R.id.btn_finish).performClick();

        Activity code = openStarted(input, ResetPasswordCodeActivity.class).get();
        // btn_code asks the back-end for a code, and codeFor reads it back for this phone
        // afterwards, so the click has to come first.
        code.findViewById(R.id.btn_code).performClick();
        ((EditText) code.findViewById(R.id.et_message_code)).setText(codeFor(phone));
        code.findViewById(R.id.btn_finish).performClick();

        Activity reset = openStarted(code, ReSetPasswordActivity.class).get();
        ((EditText) reset.findViewById(R.id.edit_password)).setText("newsecret1");
        ((EditText) reset.findViewById(R.id.edit_password_second)).setText("newsecret1");
        withText(reset, R.string.confirm).performClick();
        assertToast("修改成功");
        expectStarted(reset, LoginActivity.class);
    }
}
