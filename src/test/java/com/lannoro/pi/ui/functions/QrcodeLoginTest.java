/*
 * Opens QrcodeLoginActivity with the intent an MQ COMMAND would carry and checks two outcomes.
 * With a device JSON, pressing the login button leads to MainActivity. Without one, the screen
 * finishes during setup. Each test first signs in its own phone number, and setUp makes sure the
 * loopback back-end is running and the agreement is accepted.
 */
package com.lannoro.pi.ui.functions;

import android.content.Intent;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.ui.user.SmsLoginTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static org.junit.Assert.assertTrue;

/** Confirming a head unit's QR login, opened as the MQ relay's COMMAND opens it. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeLoginTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    /**
     * The intent carries FLAG_ACTIVITY_NEW_TASK, as a start from outside an activity needs. A null
     * device leaves the extra absent rather than empty.
     */
    private static Intent fromCommand(String device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeLoginActivity.class);
        if (device != null) intent.putExtra("device", device);
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void confirmLogsTheCarInAndReturnsToMain() {
        SmsLoginTest.loginWithCode("13300000001");
        QrcodeLoginActivity qr = Robolectric.buildActivity(QrcodeLoginActivity.class,
                fromCommand("{\"id\":\"car-qr-1\",\"settingName\":\"我的车\"}")).setup().get();
        // Runs the work the screen posted during setup before the button is pressed.
        ShadowLooper.idleMainLooper();
        qr.findViewById(R.id.btn_qrcode_login).performClick();
        expectStarted(qr, MainActivity.class);
    }

    @Test
    public void commandWithoutDeviceCloses() {
        SmsLoginTest.loginWithCode("13300000002");
        QrcodeLoginActivity qr = Robolectric.buildActivity(QrcodeLoginActivity.class, fromCommand(null)).setup().get();
        // The screen finishes inside setup, so no waiting is needed.
        assertTrue(qr.isFinishing());
    }
}
