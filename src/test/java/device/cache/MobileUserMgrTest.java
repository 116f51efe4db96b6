package device.cache;

import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.codeFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static org.junit.Assert.assertNull;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.ui.user.RegisterTest;
import com.lannoro.pi.ui.user.auth.AuthCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** MobileUserMgr.validateMobile as the register code screen uses it: a refused code is told as such. */
@RunWith(RobolectricTestRunner.class)
public class MobileUserMgrTest {

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
    }

    @Test
    public void aWrongCodeSaysTheCodeHasExpiredAndGoesNoFurther() {
        AuthCodeActivity auth = RegisterTest.codeStep("13900000102", "secret2");
        String sent = codeFor("13900000102");
        field(auth, 0).setText(sent.equals("000000") ? "111111" : "000000");
        assertToast(auth.getString(R.string.code_timeout));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(auth).getNextStartedActivity());
        auth.finish();
    }
}
