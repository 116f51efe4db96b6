package com.lannoro.pi.user;

import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.activity.ActivityUserInfoTransfer;

import testsupport.Answer;
import testsupport.TestServers;

/** Password change of the modular "assistant": its profile's password screen (FragmentSetPassword) against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
    }

    /** Registers and signs in; returns the token the sign-in answered. */
    private static String signIn(String phone) throws Exception {
        UserMgrLoginTest.register(phone, "secret1");
        Answer cb = new Answer();
        UserMgr.getInstance().login(phone, "secret1", cb);
        return new JSONObject(cb.take().substring(3)).getString("token");
    }

    /** Opens the password screen as the profile does, fills it in and taps save. */
    private static ActivityController<ActivityUserInfoTransfer> changePassword() {
        ActivityController<ActivityUserInfoTransfer> screen = Robolectric.buildActivity(ActivityUserInfoTransfer.class,
                new Intent().putExtra("Fragment", "FragmentSetPassword")).setup();
        ((EditText) screen.get().findViewById(R.id.et_pwd_o)).setText("secret1");
        ((EditText) screen.get().findViewById(R.id.et_pwd_n)).setText("secret2");
        ((EditText) screen.get().findViewById(R.id.et_pwd_c)).setText("secret2");
        screen.get().findViewById(R.id.btn_save).performClick();
        return screen;
    }

    /** The parameters the app logged with its answered updatePassword call, or null before the answer. */
    private static String updatePasswordCall() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.contains("updatePassword")) return item.tag;
        }
        return null;
    }

    @Test
    public void theChangeSendsTheTokenOfTheSignIn() throws Exception {
        String token = signIn("13800000111");
        changePassword();
        waitFor(() -> updatePasswordCall() != null);
        String call = updatePasswordCall();
        assertTrue(call, call != null && call.contains("\"token\":\"" + token + "\""));
    }

    @Test
    public void leavingTheScreenBeforeTheAnswerDoesNotCrash() throws Exception {
        signIn("13800000112");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The stand-in logs each call on System.out before answering it: holding System.out
            // holds the answer back until the user has left, as a slow network does.
            synchronized (System.out) {
                ActivityController<ActivityUserInfoTransfer> screen = changePassword();
                screen.get().onBackPressed();
                screen.pause().stop().destroy();
            }
            waitFor(() -> !crashes.isEmpty() || updatePasswordCall() != null);
            assertTrue(crashes.toString(), crashes.isEmpty() && updatePasswordCall() != null);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
