package com.lannoro.pi.ui.user;

import android.app.Activity;
import android.widget.EditText;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.main.mine.ModifyPsdActivity;
import com.lannoro.pi.ui.main.mine.SetNickNameActivity;
import com.lannoro.pi.ui.user.login.password.LoginPasswordActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.nameOf;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: profile edits of a logged-in user (nickname, password). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    @Test
    public void nicknameIsSavedAndReturned() {
        SmsLoginTest.loginWithCode("13500000001");
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        ((EditText) nick.findViewById(R.id.nameEt)).setText("Neo");
        nick.findViewById(R.id.saveNickNameTv).performClick();
        // The screen stays until the server has answered, so its caller gets the new name.
        waitFor(nick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        assertEquals("Neo", shadowOf(nick).getResultIntent().getStringExtra("nick_name"));
        assertEquals("Neo", UserSPAdapter.getUserInfo().getRealName());
    }

    @Test
    public void emptyNicknameIsRefused() {
        SmsLoginTest.loginWithCode("13500000002");
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        nick.findViewById(R.id.saveNickNameTv).performClick();
        ShadowLooper.idleMainLooper();
        assertToast(nick.getString(R.string.enter_a_nickname));
        assertFalse(nick.isFinishing());
    }

    @Test
    public void passwordChangeThenLoginWithNewOne() {
        RegisterTest.register("13500000003", "secret123");
        ModifyPsdActivity psd = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        field(psd, 0).setText("secret123");
        field(psd, 1).setText("changed456");
        ShadowLooper.idleMainLooper();
        psd.findViewById(R.id.xui_ll_save).performClick();
        expectStarted(psd, MainActivity.class);

        UserSPAdapter.clearUserInfo();
        LoginPasswordActivity login = PasswordLoginTest.signIn("13500000003", "changed456");
        expectStarted(login, MainActivity.class);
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
        assertToast(psd.getString(R.string.password_not_correctly));
    }
}
