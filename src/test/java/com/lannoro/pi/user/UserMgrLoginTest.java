package com.lannoro.pi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;

import testsupport.TestServers;

/** Sign-in of the modular "assistant" (foundation UserMgr, SOAP user centre) against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class UserMgrLoginTest {

    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private final NetCallback cb = new NetCallback() {
        @Override
        public void onSucceed(String response) {
            answers.add("OK " + response);
        }

        @Override
        public void onFailure(int code, String message) {
            answers.add("ERR " + code + " " + message);
        }
    };

    private String take() throws InterruptedException {
        String a = answers.poll(20, TimeUnit.SECONDS);
        if (a == null) throw new AssertionError("no answer within 20 s");
        return a;
    }

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
    }

    /** Registers a phone user the way RegisterActivity does: code, validate, register. */
    private void register(String phone, String password) throws Exception {
        UserMgr.getInstance().sendMobileCode(2, 1, phone, cb);
        String code = new JSONObject(take().substring(3)).getString("data");
        UserMgr.getInstance().mobileValidate(phone, code, cb);
        assertTrue(take().startsWith("OK "));
        UserMgr.getInstance().registerMobileUser(1, phone, password, cb);
        assertTrue(take().startsWith("OK "));
    }

    @Test
    public void registeredUserSignsInAndBecomesCurrent() throws Exception {
        register("13800000101", "secret1");
        UserMgr.getInstance().login("13800000101", "secret1", cb);
        assertTrue(take().startsWith("OK "));
        assertEquals("13800000101", UserMgr.getInstance().getCurrentUser().getUserName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerCode() throws Exception {
        register("13800000102", "secret2");
        UserMgr.getInstance().login("13800000102", "nope123", cb);
        // Codes the client does not list come back as 0 with the whole reply.
        String answer = take();
        assertTrue(answer, answer.startsWith("ERR 0 ") && answer.contains("\"respCode\":\"8002\""));
    }
}
