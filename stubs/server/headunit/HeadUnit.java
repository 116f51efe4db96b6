// Stand-in car head unit (stubs/server/headunit): a plain device stand-in for the phone's car link.
// It listens on loopback on the ports the phone code uses: the LAN probe / online check (2017,
// answered with one JSON line naming the unit) and the command port (EagvisConstants.ServerSocketPort,
// 13001) where the phone sends a 512-byte '0'-padded JSON header followed by a JSON text, a file or a
// stream, closing its side at the end. The handshake ("client_shake_hands", a ClientEntity JSON with
// the phone's listen port) records the phone; the unit then sends the commands a car sends
// (get_client_phone_search, get_client_music_all, ...) to that port in the same framing, and
// answers a message whose header asks for a remote response with the same command and a receipt.
// heartbeat() sends the car's one-byte heartbeat and returns the phone's device JSON.
// announceTo() connects to the phone's port 20181 and sends the unit's JSON, as a car joining does.
// Start from a test with HeadUnit.start(...), or as a process with main() (each line typed on stdin,
// "<command> <json>", is sent to the phone as the car's command).
package headunit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HeadUnit {
    public static final int PROBE_PORT = 2017;
    public static final int COMMAND_PORT = 13001;
    public static final int PHONE_SERVICE_PORT = 20181;
    public static final int HEAD_INFOS_LENGTH = 512;

    /** One message received from the phone. */
    public static final class Message {
        public final String fromIp;
        public final JsonObject header;
        public final byte[] body;
        /** Where a FILE body was stored, else null. */
        public final File file;

        Message(String fromIp, JsonObject header, byte[] body, File file) {
            this.fromIp = fromIp;
            this.header = header;
            this.body = body;
            this.file = file;
        }

        public String command() {
            return header.has("command_text") ? header.get("command_text").getAsString() : "";
        }

        public String type() {
            return header.has("message_body_type") ? header.get("message_body_type").getAsString() : "";
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final String host;
    private final String id;
    private final String alias;
    private final ServerSocket probeServer;
    private final ServerSocket commandServer;
    private final File storage;
    private final List<Message> received = new ArrayList<>();
    private final Map<String, Integer> phonePorts = new ConcurrentHashMap<>();
    private volatile boolean running = true;
    private volatile String phoneIp;

    private HeadUnit(String host, int probePort, int commandPort, String id, String alias) throws IOException {
        this.host = host;
        this.id = id;
        this.alias = alias;
        InetAddress address = InetAddress.getByName(host);
        probeServer = listen(address, probePort);
        commandServer = listen(address, commandPort);
        storage = Files.createTempDirectory("headunit").toFile();
        thread("probe", this::probeLoop);
        thread("command", this::commandLoop);
    }

    /** Binds the port, waiting up to 60 s while another test run on this machine still holds it (the ports are fixed). */
    private static ServerSocket listen(InetAddress address, int port) throws IOException {
        for (long end = System.currentTimeMillis() + 60000; ; ) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            try {
                server.bind(new InetSocketAddress(address, port));
                return server;
            } catch (java.net.BindException e) {
                server.close();
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException stop) {
                    throw e;
                }
            }
        }
    }

    /** Loopback, the phone code's ports. */
    public static HeadUnit start() throws IOException {
        return start("127.0.0.1", PROBE_PORT, COMMAND_PORT);
    }

    public static HeadUnit start(String host, int probePort, int commandPort) throws IOException {
        return new HeadUnit(host, probePort, commandPort, "HU-" + Long.toHexString(System.nanoTime()), "Stand-in head unit");
    }

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        HeadUnit unit = start(host, PROBE_PORT, COMMAND_PORT);
        System.out.println("head unit " + unit.id + " on " + host + ": probe " + PROBE_PORT + ", commands " + COMMAND_PORT
                + ", files in " + unit.storage);
        System.out.println("type a car command to send it to the phone, e.g. get_client_music_all {}"
                + " or get_client_phone_search {\"charsequence\":\"a\"}");
        Runtime.getRuntime().addShutdownHook(new Thread(unit::stop));
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            int space = line.indexOf(' ');
            try {
                unit.sendCommand(space < 0 ? line : line.substring(0, space), space < 0 ? "{}" : line.substring(space + 1).trim());
            } catch (IOException e) {
                System.out.println("not sent: " + e.getMessage());
            }
        }
        Thread.currentThread().join();
    }

    public String id() {
        return id;
    }

    public File storage() {
        return storage;
    }

    public void stop() {
        running = false;
        try {
            probeServer.close();
        } catch (IOException ignored) {
        }
        try {
            commandServer.close();
        } catch (IOException ignored) {
        }
    }

    /** The unit's own description, as the probe line and the announcement carry it. */
    public String describe() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("alias", alias);
        o.addProperty("settingName", alias);
        o.addProperty("brand", "stand-in");
        o.addProperty("wlanIp", host);
        return o.toString();
    }

    public synchronized List<Message> received() {
        return new ArrayList<>(received);
    }

    /** Waits for the first message with this command text received from now or before. */
    public synchronized Message awaitMessage(String command, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Message m : received) {
                if (m.command().equals(command)) {
                    return m;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    /** True once a phone has shaken hands. */
    public boolean hasPhone() {
        return phoneIp != null;
    }

    /** Sends a command with a JSON body to the phone that shook hands last. */
    public void sendCommand(String command, String jsonBody) throws IOException {
        String ip = phoneIp;
        if (ip == null) {
            throw new IOException("no phone has shaken hands");
        }
        JsonObject header = new JsonObject();
        header.addProperty("client_app_id", "headunit");
        header.addProperty("message_body_type", jsonBody == null ? "ONLY_HEADER" : "JSON");
        header.addProperty("message_body_size", String.valueOf(jsonBody == null ? 0 : jsonBody.getBytes(StandardCharsets.UTF_8).length));
        header.addProperty("file_name", "");
        header.addProperty("file_category", "TEMP");
        header.addProperty("command_text", command);
        header.addProperty("command_parameter", "");
        header.addProperty("executor_type", "NONE");
        header.addProperty("executor_action", "");
        header.addProperty("executor_category", "android.intent.category.DEFAULT");
        header.addProperty("need_remote_response", "false");
        header.addProperty("id", "");
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, phonePorts.get(ip)), 10000);
            OutputStream out = socket.getOutputStream();
            out.write(frame(header, jsonBody == null ? new byte[0] : jsonBody.getBytes(StandardCharsets.UTF_8)));
            out.flush();
            socket.shutdownOutput();
        }
    }

    /** The car's heartbeat: one byte to the phone's listen port; the phone answers with its own device JSON. */
    public String heartbeat() throws IOException {
        String ip = phoneIp;
        if (ip == null) {
            throw new IOException("no phone has shaken hands");
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, phonePorts.get(ip)), 10000);
            socket.setSoTimeout(10000);
            socket.getOutputStream().write('1');
            socket.getOutputStream().flush();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = socket.getInputStream().read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            return new String(reply.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Connects to the phone's port 20181 and sends this unit's description, as a car joining the LAN does. */
    public void announceTo(String phoneHost, int port) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(phoneHost, port), 10000);
            socket.getOutputStream().write(describe().getBytes(StandardCharsets.UTF_8));
            socket.getOutputStream().flush();
        }
    }

    static byte[] frame(JsonObject header, byte[] body) {
        byte[] head = header.toString().getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[Math.max(HEAD_INFOS_LENGTH, head.length) + body.length];
        Arrays.fill(out, 0, HEAD_INFOS_LENGTH, (byte) '0');
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(body, 0, out, Math.max(HEAD_INFOS_LENGTH, head.length), body.length);
        return out;
    }

    private void probeLoop() {
        while (running) {
            try (Socket socket = probeServer.accept()) {
                OutputStream out = socket.getOutputStream();
                out.write((describe() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void commandLoop() {
        while (running) {
            try {
                Socket socket = commandServer.accept();
                thread("message", () -> receive(socket));
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void receive(Socket socket) {
        String from = socket.getInetAddress().getHostAddress();
        try (Socket s = socket) {
            byte[] all = readAll(s.getInputStream());
            if (all.length < HEAD_INFOS_LENGTH) {
                return;
            }
            String headText = new String(all, 0, HEAD_INFOS_LENGTH, StandardCharsets.UTF_8);
            JsonObject header = JsonParser.parseString(headText.substring(0, headText.lastIndexOf('}') + 1)).getAsJsonObject();
            byte[] body = Arrays.copyOfRange(all, HEAD_INFOS_LENGTH, all.length);
            File file = null;
            String type = header.has("message_body_type") ? header.get("message_body_type").getAsString() : "";
            if ("FILE".equals(type)) {
                String name = new File(header.get("file_name").getAsString().trim()).getName();
                file = new File(storage, name.isEmpty() ? "received" : name);
                Files.write(file.toPath(), body);
            }
            Message message = new Message(from, header, body, file);
            if ("client_shake_hands".equals(message.command())) {
                JsonObject client = JsonParser.parseString(message.bodyText().trim()).getAsJsonObject();
                phonePorts.put(from, Integer.parseInt(client.get("client_port").getAsString()));
                phoneIp = from;
            }
            synchronized (this) {
                received.add(message);
                notifyAll();
            }
            System.out.println("head unit <- " + from + " " + type + " " + message.command() + " (" + body.length + " bytes)");
            if (header.has("need_remote_response") && "true".equals(header.get("need_remote_response").getAsString())
                    && phonePorts.containsKey(from)) {
                JsonObject receipt = new JsonObject();
                receipt.addProperty("command", message.command());
                receipt.addProperty("received", true);
                receipt.addProperty("bytes", body.length);
                sendCommand(message.command(), receipt.toString());
            }
        } catch (Exception e) {
            System.out.println("head unit: bad message from " + from + ": " + e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void thread(String name, Runnable body) {
        Thread t = new Thread(body, "headunit-" + name);
        t.setDaemon(true);
        t.start();
    }
}
