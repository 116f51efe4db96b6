// Stand-in back-end (stubs/server/backend) for the app's own servers, which can't be had here: one
// process on 127.0.0.1 serving, on the HTTP port, the SOAP user centre (/uc/UserCenter), the SOAP
// vehicle service (/vehicle/VehicleRelevant, also at /services/uam.services for the market), the portal (POST /upload multipart, POST /portal,
// GET /download/<name>), the object store (PUT and GET /oss/<bucket>/<key>) and the update check
// (GET /eagvis2/index.php?APPNAME=&VERSIONCODE=), AMap's address geocoding (GET /v3/geocode/geo, from the places
// given to it), a page for any other GET (the agreement, mall, invite and AI pages the app opens), and, on the next
// port, the MQ relay (WebSocket). Everything is kept in memory (Store).
// Start: Backend.start(port) from a test, or main [port [places=<JSON file>] [package:name:versionCode:versionName[:apkFile] ...]]
// (the places to geocode; apps for the catalogue, with the APK the portal serves); the app is pointed at it with -Dlannoro.server=http://127.0.0.1:<port>/
// and -Dlannoro.mq=127.0.0.1:<port+1>.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class Backend {
    final Store store = new Store();
    private HttpServer http;
    private MqRelay mq;

    private Backend() {
    }

    /** Starts both servers on 127.0.0.1 (port 0 picks a free one); the ports are httpPort() and mqPort(). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int mqPort = port == 0 ? freePort() : port + 1;
        b.mq = new MqRelay(mqPort, b.store);
        UserCenter uc = new UserCenter(b.store, b.mq);
        Vehicles vehicles = new Vehicles(b.store);
        b.http.createContext("/uc/UserCenter", ex -> b.soap(ex, (c, s) -> uc.handle(c, s)));
        b.http.createContext("/vehicle/VehicleRelevant", ex -> b.soap(ex, vehicles::handle));
        b.http.createContext("/services/uam.services", ex -> b.soap(ex, vehicles::handle));
        b.http.createContext("/", b::plain);
        b.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        b.http.start();
        b.mq.start();
        return b;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int mqPort() {
        return mq.getPort();
    }

    /** Adds an app to the catalogue (getAppInfo, update check); with a device id, also to that car's apps. */
    public void publishApp(String deviceId, String packageName, String appName, int versionCode, String versionName) {
        JsonObject app = new JsonObject();
        app.addProperty("packageName", packageName);
        app.addProperty("appName", appName);
        app.addProperty("versionCode", versionCode);
        app.addProperty("versionName", versionName);
        store.catalogue.put(packageName, app);
        if (deviceId != null) {
            Store.Device d = store.device(deviceId);
            synchronized (d.apps) {
                d.apps.put(packageName, app.deepCopy());
            }
        }
    }

    /** Files a catalogued app under a market class (the classId / type getApplyByClass and getMarketAppInfoList send). */
    public void classifyApp(String packageName, String type) {
        store.catalogue.get(packageName).addProperty("type", type);
    }

    /** Publishes the app with its APK, which the portal then serves at download/<package>.apk (getAppInfo's downPath). */
    public void publishApp(String deviceId, String packageName, String appName, int versionCode, String versionName, byte[] apk) {
        publishApp(deviceId, packageName, appName, versionCode, versionName);
        store.files.put(packageName + ".apk", apk);
    }

    /** The places address geocoding finds: a JSON array of name, address, city, latitude, longitude (as amap_places). */
    public void setPlaces(String json) {
        store.places = JsonParser.parseString(json).getAsJsonArray();
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        mq.stop(1000);
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8024);
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("places=")) {
                b.setPlaces(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[i].substring(7))), StandardCharsets.UTF_8));
                continue;
            }
            String[] a = args[i].split(":");
            if (a.length > 4) b.publishApp(null, a[0], a[1], Integer.parseInt(a[2]), a[3], java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(a[4])));
            else b.publishApp(null, a[0], a[1], Integer.parseInt(a[2]), a[3]);
        }
        System.out.println("[backend] http://127.0.0.1:" + b.httpPort() + "/  mq 127.0.0.1:" + b.mqPort());
    }

    private static int freePort() throws IOException {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    interface Service {
        Object handle(Soap.Call call, Store.Session session) throws Exception;
    }

    private void soap(HttpExchange ex, Service service) throws IOException {
        Store.Session session = null;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID")) session = store.sessions.get(kv[1]);
            }
        }
        if (session == null) {
            session = new Store.Session(UUID.randomUUID().toString().replace("-", ""));
            store.sessions.put(session.id, session);
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.id + "; Path=/");
        }
        String answer;
        int status = 200;
        try {
            Soap.Call call = Soap.parse(read(ex.getRequestBody()));
            Object result = service.handle(call, session);
            if (result == null) {
                status = 500;
                answer = Soap.fault("soap:Client", "unknown operation " + call.operation);
            } else {
                answer = Soap.answer(call, result);
            }
            System.out.println("[backend] " + ex.getRequestURI().getPath() + " " + call.operation + " -> " + result);
        } catch (Exception e) {
            status = 500;
            answer = Soap.fault("soap:Client", String.valueOf(e));
        }
        send(ex, status, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void plain(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonObject o = new JsonObject();
        if (path.equals("/eagvis2/index.php")) {
            // APPNAME is the last part of the package name (com.lannoro.pi -> pi).
            String name = query.getOrDefault("APPNAME", "");
            JsonObject app = null;
            for (JsonObject a : store.catalogue.values()) {
                String pkg = a.get("packageName").getAsString();
                if (!name.isEmpty() && (pkg.equals(name) || pkg.endsWith("." + name))) app = a;
            }
            String have = query.getOrDefault("VERSIONCODE", "0");
            boolean newer = app != null && have.matches("\\d+") && app.get("versionCode").getAsInt() > Integer.parseInt(have);
            o.addProperty("http", newer ? "http://127.0.0.1:" + httpPort() + "/download/" + app.get("packageName").getAsString() + ".apk" : "");
            o.addProperty("info", newer ? app.get("versionName").getAsString() : "");
        } else if (path.equals("/v3/geocode/geo")) {
            // AMap's address geocoding: the places whose name or address the asked text holds, the longest match first.
            String asked = query.getOrDefault("address", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.places) {
                if (matched(asked, e.getAsJsonObject()) > 0) found.add(e.getAsJsonObject());
            }
            found.sort(Comparator.comparingInt(p -> -matched(asked, p)));
            JsonArray geocodes = new JsonArray();
            for (JsonObject p : found) {
                JsonObject g = new JsonObject();
                g.addProperty("formatted_address", MqRelay.str(p, "address"));
                g.addProperty("location", MqRelay.str(p, "longitude") + "," + MqRelay.str(p, "latitude"));
                geocodes.add(g);
            }
            o.addProperty("status", "1");
            o.addProperty("info", "OK");
            o.addProperty("count", String.valueOf(geocodes.size()));
            o.add("geocodes", geocodes);
        } else if (path.startsWith("/oss/") && "PUT".equals(ex.getRequestMethod())) {
            store.files.put(path, read(ex.getRequestBody()));
            send(ex, 200, "text/plain", new byte[0]);
            return;
        } else if (store.files.containsKey(path) || path.startsWith("/download/") && store.files.containsKey(path.substring(10))) {
            send(ex, 200, "application/octet-stream", store.files.getOrDefault(path, store.files.get(path.substring(10))));
            return;
        } else if (path.equals("/upload") && "POST".equals(ex.getRequestMethod())) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String[] file = multipartFile(type == null ? "" : type, read(ex.getRequestBody()));
            if (file == null) {
                o.addProperty("errorCode", 400);
                o.addProperty("message", "no file part");
            } else {
                String name = UUID.randomUUID().toString().substring(0, 8) + "-" + file[0];
                store.files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
                JsonObject data = new JsonObject();
                data.addProperty("name", file[0]);
                data.addProperty("size", file[1].length());
                data.addProperty("url", "http://127.0.0.1:" + httpPort() + "/download/" + name);
                o.addProperty("errorCode", 0);
                o.addProperty("isSuccess", true);
                o.add("data", data);
            }
        } else if (path.equals("/portal") && "POST".equals(ex.getRequestMethod())) {
            o.addProperty("errorCode", 0);
            o.addProperty("isSuccess", true);
            o.addProperty("data", new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
        } else if ("GET".equals(ex.getRequestMethod()) && !path.startsWith("/download/") && !path.startsWith("/oss/")) {
            // The web pages the app opens (agreements, mall, invite, AI chat): a page naming what was asked.
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(Soap.escape(path)).append("</title></head><body><h1>").append(Soap.escape(path)).append("</h1><ul>");
            query.forEach((k, v) -> page.append("<li>").append(Soap.escape(k)).append(" = ").append(Soap.escape(v)).append("</li>"));
            send(ex, 200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            return;
        } else {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** How much of the asked text the place's name and address cover (0: neither is in it). */
    private static int matched(String asked, JsonObject place) {
        int n = 0;
        for (String key : new String[]{"name", "address"}) {
            String t = MqRelay.str(place, key);
            if (!t.isEmpty() && asked.contains(t)) n += t.length();
        }
        return n;
    }

    /** {file name, content as ISO-8859-1 text} of the first part with a filename, or null. */
    private static String[] multipartFile(String contentType, byte[] body) {
        int i = contentType.indexOf("boundary=");
        if (i < 0) return null;
        String boundary = "--" + contentType.substring(i + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int fn = part.indexOf("filename=\"");
            if (head < 0 || fn < 0 || fn > head) continue;
            String name = part.substring(fn + 10, part.indexOf('"', fn + 10));
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return new String[]{name, content};
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The server closes the connection when the client asks so (the SOAP client does): say so, or the
        // JDK client keeps it for its next request, which then meets a reset.
        if ("close".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Connection"))) ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
