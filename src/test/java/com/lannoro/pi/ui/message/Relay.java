package com.lannoro.pi.ui.message;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lannoro.auto.mobile.SnsFactory;
import com.lannoro.pi.model.Contacts;
import com.lannoro.pi.utils.MqSendInfo;
import java.lang.reflect.Field;

import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.MqManager;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.ui.user.SmsLoginTest;

import java.net.URI;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import api.ApiCallback;
import app.webservice.WebServiceClient;
import testsupport.TestServers;

/**
 * Test support for the message jobs: the back-end replacement on loopback (its user centre and MQ
 * relay), the app's user signed in on the app's own screens, and a friend on the relay.
 */
final class Relay {
    private static int users;

    /** The run's one back-end, on the addresses pom.xml gives the app. */
    static void start() throws Exception {
        TestServers.backend();
    }

    /**
     * The user has agreed to the terms (the app sets up its SDKs then) and signs a new phone user in on the SMS code
     * screens, which register the app on the MQ relay; the chat parts start afresh.
     */
    static UserBeanV2 signIn() throws Exception {
        AccountTestSupport.agree();
        // The back-end keeps its accounts for the whole run: a number no other test uses.
        String tel = "1391" + String.format("%07d", ++users);
        // The client keeps the first session cookie it gets for good: start from none, as a fresh app does.
        WebServiceClient.instance.clearSession();
        // Off the relay, as a fresh app is: the sign-in is what registers.
        if (MqManager.getInstance().isAlive()) MqClient.getInstance().close();
        await(() -> !MqManager.getInstance().isAlive());
        SmsLoginTest.loginWithCode(tel);
        await(() -> MqManager.getInstance().isAlive());
        // MqSendInfo keeps the chat database of the first application it saw; each test has its own.
        Field instance = MqSendInfo.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, new MqSendInfo());
        SnsFactory.init(context());
        return UserSPAdapter.getUserInfo();
    }

    /** Makes the friend one of the user's friends, as picking it in the address book does. */
    static void addFriend(UserBeanV2 me, Friend friend) throws Exception {
        Contacts contact = new Contacts("朋友");
        contact.setFid(friend.id);
        SnsFactory.addFriend(context(), me.getLannoroId(), contact, false, (ok, msg, code) -> kotlin.Unit.INSTANCE);
        await(() -> SnsFactory.INSTANCE.isFriend(me.getLannoroId(), friend.id));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static String call(Consumer<ApiCallback> request) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        request.accept(new ApiCallback() {
            @Override
            public void onSucceed(String response) {
                result.complete(response);
            }

            @Override
            public void onFailure(int code, String message) {
                result.completeExceptionally(new AssertionError(code + " " + message));
            }
        });
        await(result::isDone);
        return result.get();
    }

    /** Another user on the MQ relay, speaking its protocol (MessageEntity JSON) over a plain WebSocket. */
    static final class Friend extends WebSocketClient {
        final String id = String.valueOf(100000000 + (int) (Math.random() * 899999999));
        final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
        private volatile String session;

        Friend() throws Exception {
            super(new URI("ws://" + System.getProperty("lannoro.mq")));
            connectBlocking();
            JSONObject client = new JSONObject().put("platForm", "MOBILE").put("lannoroId", id)
                    .put("deviceId", "dev-" + id).put("nickName", "朋友").put("photoUrl", "");
            send(entity("REGISTER", "REQUEST", client.toString()).toString());
            await(() -> session != null);
        }

        /** Sends a message of the given type (TEXT, LOCATION ...) to the user with that lannoroId. */
        void say(String to, String type, JSONObject body) throws Exception {
            JSONObject msg = new JSONObject().put("targetId", to).put("targetType", 0)
                    .put("messageType", type).put("messageBody", body.toString());
            send(entity("COMMUNICATION", "TRANSMISSION", msg.toString()).put("sessionId", session).toString());
        }

        private static JSONObject entity(String category, String direction, String body) throws Exception {
            return new JSONObject().put("messageId", UUID.randomUUID().toString()).put("bodyCategory", category)
                    .put("direction", direction).put("messageBody", body);
        }

        @Override
        public void onMessage(String text) {
            try {
                JSONObject msg = new JSONObject(text);
                if ("REGISTER".equals(msg.optString("bodyCategory"))) session = msg.getString("sessionId");
                else if ("COMMUNICATION".equals(msg.optString("bodyCategory")))
                    received.add(new JSONObject(msg.getString("messageBody")));
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
