// Stand-in back-end (stubs/server/backend): the MQ relay on WebSocket that com.lannoro.mq.MqManager
// talks to. Messages are MessageEntity JSON (messageId, sessionId, direction, bodyCategory,
// messageBody). REGISTER answers {"RESULT":"OK"} with a session id; COMMUNICATION is passed to the
// clients named by the CommunicationMsgEntity's targetId (lannoroId for targetType 0, deviceId for
// 1) or kept until the target asks GET_HISTORY_MESSAGES; COMMAND answers GET_ALL_CLIENTS and
// GET_ONLINE_DEVICES <platform> <km>. A ping goes to every client each 5 s. Cars (AUTO) report
// their position on register and in LOCATION messages; the vehicle service serves them as tracks.
package backend;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class MqRelay extends WebSocketServer {
    private static final String PING = "{\"type\":\"ping\"}";

    private final Store store;
    /** Registered clients: connection -> MqClientEntity JSON (+ "sessionId"). */
    private final Map<WebSocket, JsonObject> clients = new ConcurrentHashMap<>();
    /** Messages kept for targets that were offline, by target id. */
    private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "mq-ping");
        t.setDaemon(true);
        return t;
    });

    MqRelay(int port, Store store) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    boolean isOnlineCar(String id) {
        for (JsonObject c : clients.values()) {
            if ("AUTO".equals(str(c, "platForm")) && id.equals(str(c, "deviceId"))) return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        pinger.scheduleAtFixedRate(() -> broadcast(PING), 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        pinger.shutdownNow();
        super.stop(timeout);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        clients.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[backend] mq: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String category = str(msg, "bodyCategory");
        if ("REGISTER".equals(category)) {
            register(conn, msg);
            return;
        }
        JsonObject me = clients.get(conn);
        if (me == null || !str(me, "sessionId").equals(str(msg, "sessionId"))
                || "RESPONSE".equals(str(msg, "direction"))) {
            return;
        }
        JsonObject body = JsonParser.parseString(str(msg, "messageBody")).getAsJsonObject();
        if ("COMMAND".equals(category)) {
            command(conn, me, msg, str(body, "messageBody"));
        } else if ("COMMUNICATION".equals(category)) {
            boolean car = "AUTO".equals(str(me, "platForm"));
            body.addProperty("senderId", car ? str(me, "deviceId") : str(me, "lannoroId"));
            body.addProperty("sentTime", String.valueOf(System.currentTimeMillis() / 1000)); // seconds, as the app reads it
            body.addProperty("uuid", str(msg, "messageId"));
            if (car && "LOCATION".equals(str(body, "messageType"))) {
                JsonObject loc = JsonParser.parseString(str(body, "messageBody")).getAsJsonObject();
                position(str(me, "deviceId"), str(loc, "latitude"), str(loc, "longitude"), str(loc, "address"));
            }
            msg.addProperty("messageBody", body.toString());
            String target = str(body, "targetId");
            if (!deliver(target, msg)) history.computeIfAbsent(target, k -> new ArrayList<>()).add(msg);
        }
    }

    private void register(WebSocket conn, JsonObject msg) {
        JsonObject entity = JsonParser.parseString(str(msg, "messageBody")).getAsJsonObject();
        JsonObject result = new JsonObject();
        String id = "AUTO".equals(str(entity, "platForm")) ? str(entity, "deviceId") : str(entity, "lannoroId");
        if (id.isEmpty()) {
            result.addProperty("RESULT", "FAIL");
            result.addProperty("INFO", "lannoroId or deviceId missing");
        } else {
            result.addProperty("RESULT", "OK");
            entity.addProperty("sessionId", UUID.randomUUID().toString());
            clients.put(conn, entity);
            if ("AUTO".equals(str(entity, "platForm"))) {
                position(id, str(entity, "latitude"), str(entity, "longitude"), "");
            }
        }
        msg.addProperty("direction", "RESPONSE");
        msg.addProperty("sessionId", str(entity, "sessionId"));
        msg.addProperty("messageBody", result.toString());
        conn.send(msg.toString());
    }

    private void command(WebSocket conn, JsonObject me, JsonObject msg, String command) {
        String[] words = command.trim().split("\\s+");
        if ("GET_HISTORY_MESSAGES".equals(words[0])) {
            for (String id : new String[]{str(me, "lannoroId"), str(me, "deviceId")}) {
                List<JsonObject> kept = history.remove(id);
                if (kept == null) continue;
                for (JsonObject m : kept) {
                    m.addProperty("sessionId", str(me, "sessionId"));
                    conn.send(m.toString());
                }
            }
            return;
        }
        JsonArray r = new JsonArray();
        for (JsonObject c : clients.values()) {
            if (c == me) continue;
            JsonObject item = c.deepCopy();
            item.remove("sessionId");
            item.remove("password");
            if ("GET_ALL_CLIENTS".equals(words[0])) {
                r.add(item);
            } else if ("GET_ONLINE_DEVICES".equals(words[0]) && words.length == 3
                    && words[1].equals(str(c, "platForm"))) {
                double d = km(num(me, "latitude"), num(me, "longitude"), num(c, "latitude"), num(c, "longitude"));
                if (d <= Double.parseDouble(words[2])) {
                    item.addProperty("distance", d);
                    r.add(item);
                }
            } else {
                continue;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("COMMAND", words[0]);
        answer.add("R", r);
        JsonObject body = new JsonObject();
        body.addProperty("messageType", "COMMAND");
        body.addProperty("targetId", str(me, "lannoroId"));
        body.addProperty("messageBody", answer.toString());
        msg.addProperty("direction", "RESPONSE");
        msg.addProperty("messageBody", body.toString());
        conn.send(msg.toString());
    }

    private boolean deliver(String target, JsonObject msg) {
        boolean sent = false;
        for (Map.Entry<WebSocket, JsonObject> e : clients.entrySet()) {
            if (target.equals(str(e.getValue(), "lannoroId")) || target.equals(str(e.getValue(), "deviceId"))) {
                JsonObject copy = msg.deepCopy();
                copy.addProperty("sessionId", str(e.getValue(), "sessionId"));
                e.getKey().send(copy.toString());
                sent = true;
            }
        }
        return sent;
    }

    private void position(String deviceId, String lat, String lng, String address) {
        Store.Position p = new Store.Position();
        try {
            p.latitude = Double.parseDouble(lat);
            p.longitude = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return;
        }
        p.address = address;
        p.time = System.currentTimeMillis();
        Store.Device d = store.device(deviceId);
        synchronized (d.positions) {
            if (!d.positions.isEmpty()) {
                Store.Position last = d.positions.get(d.positions.size() - 1);
                double h = (p.time - last.time) / 3600000.0;
                p.speed = h > 0 ? km(last.latitude, last.longitude, p.latitude, p.longitude) / h : 0;
            }
            d.positions.add(p);
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
