package com.lannoro.mq;

import static org.junit.Assert.assertEquals;

import com.lannoro.bean.UserBean;
import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.mq.entity.MqClientEntity;
import com.lannoro.mq.entity.NearClientEntity;
import com.lannoro.mq.interfaces.Callback;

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
import org.robolectric.RuntimeEnvironment;

import app.util.TypeEnums;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class MqClientTest {

    /** A car on the relay, speaking the relay's JSON directly. */
    static class Car extends WebSocketClient {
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
            return received.poll(20, TimeUnit.SECONDS);
        }
    }

    @Test
    public void phoneAndCarExchangeMessagesThroughTheRelay() throws Exception {
        TestServers.backend();
        Car car = new Car(new URI("ws://" + System.getProperty("lannoro.mq")));
        car.connectBlocking(10, TimeUnit.SECONDS);
        car.send(new JSONObject().put("bodyCategory", "REGISTER").put("direction", "REQUEST").put("messageId", "r1")
                .put("messageBody", new JSONObject().put("platForm", "AUTO").put("deviceId", "CAR-0000000009")
                        .put("latitude", "31.2").put("longitude", "121.4").toString()).toString());
        String carSession = car.next().getString("sessionId");

        BlockingQueue<String> phone = new LinkedBlockingQueue<>();
        UserBean user = new UserBean();
        user.setLannoroId("20001");
        user.setRealName("Ann");
        MqClient.getInstance().register(RuntimeEnvironment.getApplication(), TypeEnums.ConnectMode.MOBILE, user, new Callback() {
            @Override
            public void onSucceed(String sessionId) {
                phone.add("registered");
            }

            @Override
            public void onFailure(int code, String msg) {
                phone.add("failed " + msg);
            }
        });
        assertEquals("registered", phone.poll(20, TimeUnit.SECONDS));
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

        MqClient.getInstance().send("CAR-0000000009", "", TypeEnums.MessageType.TEXT, new JSONObject().put("text", "hello car"));
        JSONObject toCar = new JSONObject(car.next().getString("messageBody"));
        assertEquals("20001", toCar.getString("senderId"));
        assertEquals("hello car", new JSONObject(toCar.getString("messageBody")).getString("text"));

        car.send(new JSONObject().put("bodyCategory", "COMMUNICATION").put("direction", "TRANSMISSION")
                .put("messageId", "m2").put("sessionId", carSession)
                .put("messageBody", new JSONObject().put("targetId", "20001").put("targetType", 0)
                        .put("messageType", "TEXT").put("messageBody", "{\"text\":\"hello phone\"}").toString()).toString());
        assertEquals("CAR-0000000009: {\"text\":\"hello phone\"}", phone.poll(20, TimeUnit.SECONDS));
        car.closeBlocking();
        MqClient.getInstance().close();
    }
}
