/*
 * Drives the first-run agreement flow on Robolectric. With no stored user, the splash screen opens
 * the protocol page, whose agree button is enabled only after a countdown. Agreeing stores the
 * agreement, opens the SMS login screen and finishes the protocol page. A second test opens the
 * privacy page from the last link in the login screen's policy text. The shared loopback back-end
 * is started before each test.
 */
package com.lannoro.pi.ui.user;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.functions.SplashActivity;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2;
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The agreement on a first run, from the launcher screen on. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Before
    public void setUp() throws Exception {
        // The back-end is started once for the run and this call reuses it. Both tests rely on it
        // being up before any screen is built.
        testsupport.TestServers.backend();
    }

    @Test
    public void firstRunShowsAgreementThenLogin() {
        // A first run: no user stored by an earlier test of the run.
        UserSPAdapter.clearUserInfo();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the looper clock on by three seconds, so the splash screen's delayed start of the
        // next screen has run before expectStarted looks for it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = expectStarted(splash, ProtocolActivity2.class);

        ProtocolActivity2 protocol = Robolectric.buildActivity(ProtocolActivity2.class, next).setup().get();
        TextView agree = protocol.findViewById(R.id.agree_click);
        // The agree button waits for its countdown.
        assertFalse(agree.isEnabled());
        // Eleven seconds of looper time carry the countdown past its end; the button is checked
        // before and after.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(agree.isEnabled());
        agree.performClick();

        assertTrue(UserSpUtil.isAgreementProtocols());
        expectStarted(protocol, LoginCodeActivity.class);
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void privacyPageOpensFromLoginScreen() {
        // Marks the agreement as given and starts the SDKs, as happens before the login screen on
        // a normal run.
        AccountTestSupport.agree();
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        TextView links = login.findViewById(R.id.tvPrivateProlicy);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // The privacy link is the last clickable span in that text; the page is expected with type
        // "2".
        spans[spans.length - 1].onClick(links);
        Intent page = expectStarted(login, UserPrivacyActivity.class);
        assertEquals("2", page.getStringExtra("type"));
        Robolectric.buildActivity(UserPrivacyActivity.class, page).setup();
    }
}
