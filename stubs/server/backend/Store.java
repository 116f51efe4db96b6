// Stand-in back-end (stubs/server/backend): what the server keeps, all in memory and lost when it
// stops: accounts, codes, sessions, devices (owner, followers, warnings, positions, apps,
// instructions), friends, the app catalogue, uploaded files and the places to geocode. One instance per started server.
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        int uid;
        String userName = "", phone = "", email = "", realName = "", userImg = "";
        String countryCode = "86", passwordHash = "", salt = "", lannoroId = "", invitationCode = "";
        String openid = "";
    }

    static final class Code {
        final String code;
        final long sentAt = System.currentTimeMillis();

        Code(String code) {
            this.code = code;
        }
    }

    static final class Session {
        final String id;
        volatile Integer uid;

        Session(String id) {
            this.id = id;
        }
    }

    static final class Position {
        double latitude, longitude, speed;
        String address = "";
        long time;
    }

    static final class Device {
        final String id;
        Integer ownerUid;
        String vehicleNumber = "", settingName = "", aliasName = "", bpName = "", photoUrl = "", cid = "";
        String manufacturer = "", model = "";
        final Set<Integer> followers = ConcurrentHashMap.newKeySet();
        final Map<Integer, JsonObject> warns = new ConcurrentHashMap<>();
        JsonObject mileageWarn;
        final List<Position> positions = new ArrayList<>();
        final Map<String, JsonObject> apps = new LinkedHashMap<>();
        final Map<String, Integer> instructions = new LinkedHashMap<>();

        Device(String id) {
            this.id = id;
        }
    }

    final Map<Integer, User> users = new ConcurrentHashMap<>();
    final Map<String, Code> codes = new ConcurrentHashMap<>();
    final Set<String> verified = ConcurrentHashMap.newKeySet();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Friend links keyed "aid|fid": alias, photoUrl, status. */
    final Map<String, JsonObject> friends = new ConcurrentHashMap<>();
    /** App catalogue by package name: appName, packageName, versionCode, versionName, size. */
    final Map<String, JsonObject> catalogue = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    volatile JsonArray places = new JsonArray();
    private int nextUid = 10001;

    synchronized User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.lannoroId = String.valueOf(u.uid);
        u.invitationCode = Integer.toString(u.uid, 36).toUpperCase();
        u.salt = Long.toHexString(RANDOM.nextLong());
        users.put(u.uid, u);
        return u;
    }

    /** The user whose user name, phone or e-mail is the given account, or null. */
    User findUser(String account) {
        if (account == null || account.isEmpty()) return null;
        for (User u : users.values()) {
            if (account.equals(u.userName) || account.equals(u.phone) || account.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    User findByLannoroId(String lannoroId) {
        for (User u : users.values()) {
            if (u.lannoroId.equals(lannoroId)) return u;
        }
        return null;
    }

    Device device(String id) {
        return devices.computeIfAbsent(id, Device::new);
    }

    /** Hex MD5 of password + salt: what the server stores and returns as "password". */
    static String hash(String password, String salt) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((password + salt).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("userName", u.userName);
        o.addProperty("realName", u.realName);
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("userImg", u.userImg);
        o.addProperty("countryCode", u.countryCode);
        o.addProperty("lannoroId", u.lannoroId);
        o.addProperty("invitationCode", u.invitationCode);
        o.addProperty("salt", u.salt);
        o.addProperty("money", "0");
        return o;
    }
}
