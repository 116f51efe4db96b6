package device.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannoro.auto.mobile.user.UserMgrV2;
import com.lannoro.auto.mobile.user.UserSPAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConstants;
import app.device.UcenterApi;
import http.HttpClient;
import testsupport.Answer;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class MobileUserMgrTest {

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
    }

    /** SMS code, check, register, then password login: the user is stored and the session is live. */
    private String register(String phone, String password) throws Exception {
        Answer a = new Answer();
        MobileUserMgr.getInstance().sendSmsCode(1, 86, phone, a);
        String sent = a.take();
        assertTrue(sent, sent.startsWith("OK "));
        String code = new JSONObject(sent.substring(3)).getString("data");
        MobileUserMgr.getInstance().validateMobile(2, phone, code, a);
        assertTrue(a.take().startsWith("OK "));
        MobileUserMgr.getInstance().register(phone, password, 86, "", a);
        assertTrue(a.take().startsWith("OK "));
        return code;
    }

    @Test
    public void registerThenLoginStoresTheUser() throws Exception {
        register("13900000101", "secret1");
        Answer a = new Answer();
        UserMgrV2.login(AppConstants.LoginType.Lannoro, 0, "13900000101", null, "secret1", null, null, null, a);
        assertTrue(a.take().startsWith("OK "));
        assertEquals("13900000101", UserSPAdapter.getUserInfo().getUserName());
        HttpClient.send(new UcenterApi.GetUserBean(), a);
        assertEquals("13900000101", new JSONObject(a.take().substring(3)).getString("userName"));
    }

    @Test
    public void usedCodeAndWrongPasswordAreRefused() throws Exception {
        String code = register("13900000102", "secret2");
        Answer a = new Answer();
        MobileUserMgr.getInstance().validateMobile(2, "13900000102", code, a);
        assertEquals("ERR 8009 验证码错误或已过期", a.take());
        UserMgrV2.login(AppConstants.LoginType.Lannoro, 0, "13900000102", null, "wrong!", null, null, null, a);
        assertEquals("ERR 8002 密码错误", a.take());
    }
}
