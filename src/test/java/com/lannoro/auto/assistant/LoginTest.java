/*
 * Signs in against the test back-end through MobileUserMgr and the login screen. The setup starts
 * or fetches the back-end before each test. Each Answer collects one reply, which take returns as
 * text starting with "OK" on success. SMS login is a fixed sequence: request a code, log in with
 * the code the back-end issued for that number, then fetch the user, after which the saved user
 * bean holds the phone. The other two tests check refusals: a code that cannot match, and a
 * password login through LoginActivity that must show the failure toast.
 */
package com.lannoro.auto.assistant;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.views.set.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "Auto assistant" sign-in: SMS code login through MobileUserMgr against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Called only for its effect, so the back-end is up before any request is made.
        testsupport.TestServers.backend();
    }

    @Test
    public void smsLoginThenTheUserIsSaved() throws Exception {
        MobileUserMgr mgr = MobileUserMgr.getInstance();
        Answer sent = new Answer();
        mgr.sendMobileCode(5, "13900000011", sent);
        assertTrue(sent.take().startsWith("OK"));

        Answer login = new Answer();
        // codeFor gives the code the back-end issued for this number in the request above.
        mgr.mobileLogin("13900000011", AccountTestSupport.codeFor("13900000011"), login);
        assertTrue(login.take().startsWith("OK"));

        Answer user = new Answer();
        mgr.getUser(user);
        assertTrue(user.take().startsWith("OK"));
        // Fetching the user is what saves the bean whose phone is checked here.
        assertEquals("13900000011", UserPreferences.getInstance(App.getContext()).getUserBean().getPhone());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Answer sent = new Answer();
        MobileUserMgr.getInstance().sendMobileCode(5, "13900000012", sent);
        sent.take();
        // Picks a code that surely differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        String wrong = "000000".equals(AccountTestSupport.codeFor("13900000012")) ? "111111" : "000000";
        Answer login = new Answer();
        MobileUserMgr.getInstance().mobileLogin("13900000012", wrong, login);
        // The refusal text is "ERR 0 " followed by the back-end's own message, compared exactly.
        assertEquals("ERR 0 验证码超时或不匹配，请重新发送", login.take());
    }

    /** The password sign-in screen says so when the back-end refuses the login. */
    @Test
    public void aRefusedPasswordLoginSaysSo() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) screen.findViewById(com.lannoro.pi.R.id.edit_phoneNumber)).setText("13900000013");
        ((android.widget.EditText) screen.findViewById(com.lannoro.pi.R.id.edit_password)).setText("secret123");
        ((android.widget.CheckBox) screen.findViewById(com.lannoro.pi.R.id.checkBox)).setChecked(true);
        // The phone, the password and the ticked checkbox are all filled in before the commit is
        // clicked.
        screen.findViewById(com.lannoro.pi.R.id.button_commit).performClick();
        AccountTestSupport.assertToast("登录失败");
    }
}
