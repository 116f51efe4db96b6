/*
 * Robolectric tests that a signed-in user's app joins a message relay and receives what a car
 * sends through it. The relay address comes from the system property lannoro.mq. Car is a raw
 * WebSocket client that speaks the relay's JSON directly. register() signs it on and reads back a
 * session id, and sendToPhone() uses that session to address text to the user's lannoro id.
 * signedInAfterARestart() signs in, takes the app off the relay, opens the car tab and starts the
 * link service. It then hooks a listener that queues each forwarded message as "sender: body",
 * fakes the network coming up, and waits until MqManager reports the link alive.
 */
package com.lannoro.mq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.ui.car.CarTestEnv;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.service.PlayerMusicService;
import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.mq.entity.MqClientEntity;
import com.lannoro.mq.entity.NearClientEntity;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;


@RunWith(RobolectricTestRunner.class)
public class MqClientTest {

    /** A car on the relay, speaking the relay's JSON directly. */
    static class Car extends WebSocketClient {
        /**
         * Filled on the socket's callback thread and drained by next() on the test thread; the
         * blocking queue is the hand-off between the two.
         */
        final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();

        Car(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake h) {
        }

        @Override
        public void onMessage(String m) {
            try {
                // Heartbeat frames containing "ping" are dropped so they are never taken for the
                // registration reply or a forwarded message; text that is not JSON throws and is
                // skipped.
                if (!m.contains("\"ping\"")) received.add(new JSONObject(m));
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }

        JSONObject next() throws InterruptedException {
            // Gives null once 20 s pass with nothing queued, so a missing reply shows up as a
            // NullPointerException where the result is used.
            return received.poll(20, TimeUnit.SECONDS);
        }
    }

    /** A car on the relay, registered as CAR-0000000009; returns its session. */
    private static String register(Car car) throws Exception {
        car.connectBlocking(10, TimeUnit.SECONDS);
        // The messageBody is a JSON string nested in the envelope, not an object; the deviceId
        // CAR-0000000009 is the sender name the assertions expect.
        car.send(new JSONObject().put("bodyCategory", "REGISTER").put("direction", "REQUEST").put("messageId", "r1")
                .put("messageBody", new JSONObject().put("platForm", "AUTO").put("deviceId", "CAR-0000000009")
                        .put("latitude", "31.2").put("longitude", "121.4").toString()).toString());
        // The first non-ping message is read as the registration reply, which carries the session
        // id the relay assigned.
        return car.next().getString("sessionId");
    }

    private static void sendToPhone(Car car, String session, String lannoroId, String text) throws Exception {
        // Three levels of JSON: the envelope, a body string naming the target, and the text
        // payload string, which the phone's listener receives unchanged, e.g. {"text":"hello
        // phone"}.
        car.send(new JSONObject().put("bodyCategory", "COMMUNICATION").put("direction", "TRANSMISSION")
                .put("messageId", "m2").put("sessionId", session)
                .put("messageBody", new JSONObject().put("targetId", lannoroId).put("targetType", 0)
                        .put("messageType", "TEXT").put("messageBody", "{\"text\":\"" + text + "\"}").toString()).toString());
    }

    /**
     * A user signs in; then, as after a restart of the app (no relay link), the car tab's link service
     * sees the network come up and joins the relay. Returns what reaches the phone from the relay.
     */
    private static BlockingQueue<String> signedInAfterARestart() {
        CarTestEnv.INSTANCE.login();
        if (MqManager.getInstance().wssClient != null) MqClient.getInstance().close();
        CarTestEnv.INSTANCE.waitUntil("off the relay", 10, () -> !MqManager.getInstance().isAlive());
        MainActivity main = CarTestEnv.INSTANCE.openCarTab().getFirst();
        PlayerMusicService service = CarTestEnv.INSTANCE.startLinkService();
        BlockingQueue<String> phone = new LinkedBlockingQueue<>();
        // The listener is in place before the network comes up, so nothing forwarded after the
        // rejoin is lost.
        MqClient.getInstance().registerListener("onReceiveMessages", new MqClient.MessageListener() {
            @Override
            public void onReceiveMessages(CommunicationMsgEntity cmn) {
                phone.add(cmn.getSenderId() + ": " + cmn.getMessageBody());
            }

            @Override
            public void onAllMobileClients(List<MqClientEntity> mcs) {
            }

            @Override
            public void onlineAutoDevices(List<NearClientEntity> ncs) {
            }
        });
        Intent up = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        service.sendBroadcast(up);
        CarTestEnv.INSTANCE.waitUntil("on the relay", 20, () -> MqManager.getInstance().isAlive());
        main.finish();
        return phone;
    }

    @Test
    public void theSignedInUserRejoinsTheRelayAfterARestart() throws Exception {
        BlockingQueue<String> phone = signedInAfterARestart();
        Car car = new Car(new URI("ws://" + System.getProperty("lannoro.mq")));
        String session = register(car);
        sendToPhone(car, session, UserSPAdapter.getUserInfo().getLannoroId(), "hello phone");
        // The sender id and the innermost text JSON, exactly as the car sent them.
        assertEquals("CAR-0000000009: {\"text\":\"hello phone\"}", phone.poll(20, TimeUnit.SECONDS));
        car.closeBlocking();
    }

    @Test
    public void aDroppedRelayLinkComesBack() throws Exception {
        BlockingQueue<String> phone = signedInAfterARestart();
        // Keeps the current link so the wait below can tell a new link from this one.
        MqManager.WssClient dropped = MqManager.getInstance().wssClient;
        // Closing the raw socket drops the link without going through MqClient.close().
        dropped.getSocket().close();
        // The heartbeat notices the drop and signs on again over a new link (the gap may last only milliseconds).
        CarTestEnv.INSTANCE.waitUntil("link back", 20, () -> MqManager.getInstance().wssClient != dropped && MqManager.getInstance().isAlive());
        Car car = new Car(new URI("ws://" + System.getProperty("lannoro.mq")));
        // register() runs first, so the message goes out under the car's own fresh session.
        sendToPhone(car, register(car), UserSPAdapter.getUserInfo().getLannoroId(), "still there");
        assertEquals("CAR-0000000009: {\"text\":\"still there\"}", phone.poll(20, TimeUnit.SECONDS));
        car.closeBlocking();
        // Leaves the app off the relay once the test ends.
        MqClient.getInstance().close();
    }
}
