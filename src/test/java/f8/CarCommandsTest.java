package f8;

import com.lannoro.pi.utils.UserSpUtil;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import headunit.HeadUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The car's commands, sent by the stand-in head unit, answered by ConnectManager's listener. */
@RunWith(RobolectricTestRunner.class)
public class CarCommandsTest {
    private HeadUnit headUnit;

    @Before
    public void setUp() throws Exception {
        headUnit = HeadUnit.start();
        ClientUtils.getInstance().connectEagvis("127.0.0.1", new ClientEntity(), ConnectManager.connectListener);
        assertNotNull(headUnit.awaitMessage("client_shake_hands", 10000));
        for (int i = 0; i < 100 && !ClientUtils.getInstance().isConnected(); i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() {
        ClientUtils.getInstance().disConnect();
        headUnit.stop();
    }

    @Test
    public void contactsAreSentOnceTheUserAgreed() throws Exception {
        UserSpUtil.putBoolean("ISAGREE", true);
        headUnit.sendCommand("get_client_phone_record", "{}");
        HeadUnit.Message answer = headUnit.awaitMessage("get_client_phone_record", 10000);
        assertNotNull(answer);
        assertTrue(answer.bodyText(), answer.bodyText().startsWith("{\"contact\":"));
    }

    @Test
    public void contactSearchIsNotAnsweredWithoutConsent() throws Exception {
        UserSpUtil.putBoolean("ISAGREE", false);
        headUnit.sendCommand("get_client_phone_search", "{\"charsequence\":\"a\"}");
        assertNull(headUnit.awaitMessage("get_client_phone_search", 1500));
    }
}
