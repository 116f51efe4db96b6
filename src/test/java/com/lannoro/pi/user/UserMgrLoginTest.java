package com.lannoro.pi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lannoro.foundation.manager.UserMgr;

import testsupport.Answer;
import testsupport.TestServers;

/** Sign-in of the modular "assistant" (foundation UserMgr, SOAP user centre) against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class UserMgrLoginTest {

    private final Answer cb = new Answer();

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
    }

    /** Registers a phone user the way RegisterActivity does: code, validate, register. */
    public static void register(String phone, String password) throws Exception {
        Answer cb = new Answer();
        UserMgr.getInstance().sendMobileCode(2, 1, phone, cb);
        String code = new JSONObject(cb.take().substring(3)).getString("data");
        UserMgr.getInstance().mobileValidate(phone, code, cb);
        assertTrue(cb.take().startsWith("OK "));
        UserMgr.getInstance().registerMobileUser(1, phone, password, cb);
        assertTrue(cb.take().startsWith("OK "));
    }

    @Test
    public void registeredUserSignsInAndBecomesCurrent() throws Exception {
        register("13800000101", "secret1");
        UserMgr.getInstance().login("13800000101", "secret1", cb);
        assertTrue(cb.take().startsWith("OK "));
        assertEquals("13800000101", UserMgr.getInstance().getCurrentUser().getUserName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerCode() throws Exception {
        register("13800000102", "secret2");
        UserMgr.getInstance().login("13800000102", "nope123", cb);
        // Codes the client does not list come back as 0 with the whole reply.
        String answer = cb.take();
        assertTrue(answer, answer.startsWith("ERR 0 ") && answer.contains("\"respCode\":\"8002\""));
    }
}
