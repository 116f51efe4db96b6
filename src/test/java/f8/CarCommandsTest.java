/*
 * Drives commands from a head unit to the app. setUp links the two through CarTestEnv and tearDown
 * ends the link. Each test sends one command, then watches what the head unit gets back, the
 * dialog the app shows, or the broadcast it sends. Consent lives in UserSpUtil's ISAGREE flag. One
 * test accepts the dialog and expects the call log to arrive and the flag to be saved. Another
 * expects a contact search to go unanswered while the flag is false.
 */
package f8;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CallLog;
import android.view.KeyEvent;

import com.lannoro.pi.ui.car.CarTestEnv;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.utils.UserSpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import headunit.HeadUnit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car's commands, sent by the stand-in head unit to the app linked from its car tab. */
@RunWith(RobolectricTestRunner.class)
public class CarCommandsTest {
    private HeadUnit headUnit;
    private MainActivity main;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        headUnit = HeadUnit.start();
        // linkCar returns a pair whose first item is the main screen, which tearDown needs to end
        // the link.
        main = CarTestEnv.INSTANCE.linkCar(headUnit).getFirst();
    }

    @After
    public void tearDown() {
        CarTestEnv.INSTANCE.endLink(headUnit, main);
    }

    @Test
    public void theCallLogReachesTheCarOnceTheUserAgrees() throws Exception {
        // The permission and a one-row call log are in place before the command, so the app can
        // read calls once the user agrees.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALL_LOG);
        RoboCursor calls = new RoboCursor();
        calls.setColumnNames(Arrays.asList(CallLog.Calls.NUMBER, CallLog.Calls.DATE));
        calls.setResults(new Object[][]{{"13800138000", 0L}});
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
        // Clearing the flag forces the consent dialog even if an earlier test saved agreement.
        UserSpUtil.putBoolean("ISAGREE", false);
        headUnit.sendCommand("get_client_phone_record", "{}");
        CarTestEnv.INSTANCE.waitUntil("consent dialog", 10, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CarTestEnv.INSTANCE.waitUntil("contacts sent", 10, () -> headUnit.received().stream().anyMatch(m -> m.command().equals("get_client_phone_record")));
        // The wait above has already seen the reply arrive, so this only fetches its body.
        String answer = headUnit.awaitMessage("get_client_phone_record", 0).bodyText();
        assertTrue(answer, answer.contains("\"phoneNumber\":\"13800138000\""));
        assertTrue(UserSpUtil.getBoolean("ISAGREE", false));
    }

    @Test
    public void contactSearchIsNotAnsweredWithoutConsent() throws Exception {
        UserSpUtil.putBoolean("ISAGREE", false);
        headUnit.sendCommand("get_client_phone_search", "{\"charsequence\":\"a\"}");
        // Absence is checked by waiting 1.5 s; a null from awaitMessage in that time is the pass.
        assertNull(headUnit.awaitMessage("get_client_phone_search", 1500));
    }

    @Test
    public void aRingingCallIsAnsweredAsAHeadsetButtonPress() throws Exception {
        // Answering a call is checked only through the broadcast the app sends, found by the media
        // button action and the headset-hook key code.
        headUnit.sendCommand("get_client_answer_ringing_call", "{}");
        // Copied first (under the list's lock): the app's receive thread adds the broadcast while this polls.
        CarTestEnv.INSTANCE.waitUntil("headset button", 10, () -> new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(i ->
                Intent.ACTION_MEDIA_BUTTON.equals(i.getAction())
                        && ((KeyEvent) i.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK));
    }
}
