/*
 * Checks the two ways out of the exit dialog after an SMS sign-in: switching account, and
 * deregistering after confirming. Each must start LoginCodeActivity, finish the host, clear the
 * stored agreement and leave no logged-in user. The dialog is shown on a bare AppCompatActivity
 * host, which openExitDialog creates, so that the test can check it finishes. Each test signs in a
 * different phone number because the back-end keeps its accounts for the whole run.
 */
package com.lannoro.pi.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.ExitAppDialogFragment;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.views;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Switch account and deregister from the exit dialog: back to login, caches cleared. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Set by openExitDialog and used within one test to read started screens and check finishing.
     */
    private AppCompatActivity host;
    private ExitAppDialogFragment exit;

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    private void openExitDialog(String phone) {
        SmsLoginTest.loginWithCode(phone);
        assertTrue(UserSPAdapter.checkIsLogin());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        exit = ExitAppDialogFragment.Companion.newInstance();
        exit.show(host.getSupportFragmentManager(), "");
        // Runs the fragment transaction so the dialog's view exists before requireView is called.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchAccountGoesBackToLogin() {
        openExitDialog("13400000001");
        exit.requireView().findViewById(R.id.change_account_ll).performClick();
        Intent next = expectStarted(host, LoginCodeActivity.class);
        // The login screen is told it was opened by a logout.
        assertTrue(next.getBooleanExtra(LoginCodeActivity.IS_LOGOUT, false));
        assertTrue(host.isFinishing());
        assertFalse(UserSpUtil.isAgreementProtocols());
        // Waited for rather than asserted, because the stored user can be cleared after the login
        // screen has started.
        waitFor(() -> !UserSPAdapter.checkIsLogin());
    }

    @Test
    public void deregisterAfterConfirming() throws InterruptedException {
        openExitDialog("13400000002");
        exit.requireView().findViewById(R.id.logout_app_ll).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's button text; every TextView showing it is clicked.
        String yes = host.getString(R.string.cancellation);
        for (View v : views(confirm.getWindow().getDecorView(), TextView.class)) {
            if (yes.contentEquals(((TextView) v).getText())) v.performClick();
        }
        // The answer comes on a worker thread, which opens login and then finishes the host: wait for
        // both without running the main looper, so the dialog's queued removal cannot come between.
        long end = System.currentTimeMillis() + 15000;
        while (!host.isFinishing() && System.currentTimeMillis() < end) Thread.sleep(20);
        // By now the host is finishing; expectStarted runs the looper only to find the queued
        // login screen.
        expectStarted(host, LoginCodeActivity.class);
        assertTrue(host.isFinishing());
        assertFalse(UserSpUtil.isAgreementProtocols());
        // The app logs out after the account is gone, which clears the stored user.
        waitFor(() -> !UserSPAdapter.checkIsLogin());
    }
}
