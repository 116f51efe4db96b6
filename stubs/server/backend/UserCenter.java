// Stand-in back-end (stubs/server/backend): the user centre (uc/UserCenter) operations the app
// calls: codes by SMS or e-mail (printed to the log, not sent; one a minute per account, or per
// system property backend.codeGap ms), register, logins, profile,
// password, avatar, account removal and friends. Answers are JSON with respCode/respMsg as
// app.webservice.WebServiceClient reads them: 200 success, 8001 not signed in, other 80xx errors;
// a successful updatePassword answers the new password hash, which the app keeps.
package backend;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Soap.Call;
import backend.Store.Code;
import backend.Store.Session;
import backend.Store.User;

final class UserCenter {
    private static final long CODE_LIFE = 5 * 60 * 1000, CODE_GAP = 60 * 1000;

    private final Store store;
    private final MqRelay relay;

    UserCenter(Store store, MqRelay relay) {
        this.store = store;
        this.relay = relay;
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", "200");
        o.addProperty("respMsg", msg);
        return o;
    }

    static String err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", String.valueOf(code));
        o.addProperty("respMsg", msg);
        return o.toString();
    }

    Object handle(Call c, Session s) {
        switch (c.operation) {
            case "sendCode":
                return sendCode(c.integer("type", 0), c.str("tel"), false);
            case "sendEmailCode":
                return sendCode(c.integer("type", 0), c.str("email"), true);
            case "mobileValidate":
                return validate(c.str("tel"), c.str("code"));
            case "emailValidate":
                return validate(c.str("email"), c.str("code"));
            case "validateUserName":
                return store.findUser(c.str("userName")) != null ? err(8006, "账号已注册") : ok("账号可用").toString();
            case "isEmail":
                return store.findUser(c.str("email")) != null ? err(8019, "邮箱已注册") : ok("邮箱可用").toString();
            case "registerUcenter":
                return register(c);
            case "loginUcenter":
                return loginByPassword(s, c.str("userName"), c.str("password"));
            case "mobileLoginNew":
                return loginByCode(s, c.str("tel"), c.str("countryCode"), c.str("code"));
            case "mobileLoginValidate":
                return loginByCode(s, c.str("tel"), c.str("countryCode"), c.str("token"));
            case "wxValidate":
            case "alipayValidate":
                return loginByOpenid(s, c.str("openid"));
            case "isWxUserExt":
            case "isAlipayUserExt":
                return String.valueOf(byOpenid(c.str("openid")) != null);
            case "wxLoginValidateNew":
            case "alipayLoginValidate":
                // The sign-in SDKs are stand-ins that give no user: no code can be exchanged.
                return err(8004, "第三方授权无效");
            case "getAlipaySign":
                return "";
            case "forgotPassword":
                // The older "auto assistant" sends its account as userName with the code as verify.
                if (!c.str("userName").isEmpty() && checkCode(c.str("userName"), c.str("verify"))) store.verified.add(c.str("userName"));
                return forgotPassword(c.str("userName").isEmpty() ? c.str("verify") : c.str("userName"), c.str("newpw"));
            case "logoutUcenter":
                // Also after deleteUcenter: the app logs out next to clear the user's local data.
                s.uid = null;
                return ok("已退出").toString();
            default:
                return signedIn(c, s);
        }
    }

    /** Operations that need a signed-in session. */
    private Object signedIn(Call c, Session s) {
        User u = s.uid == null ? null : store.users.get(s.uid);
        if (u == null) return err(8001, "会话已失效，请重新登录");
        switch (c.operation) {
            case "getUserBean": {
                JsonObject o = Store.userJson(u);
                o.addProperty("respCode", "200");
                o.addProperty("respMsg", "成功");
                o.addProperty("ucSessionId", s.id);
                o.add("user", Store.userJson(u)); // the older "auto assistant" client reads the bean under "user"
                return o.toString();
            }
            case "deleteUcenter":
                store.users.remove(u.uid);
                for (Store.Device d : store.devices.values()) {
                    if (Integer.valueOf(u.uid).equals(d.ownerUid)) d.ownerUid = null;
                    d.followers.remove(u.uid);
                }
                s.uid = null;
                return ok("账号已注销").toString();
            case "updatePassword":
                // A user who signed up by SMS code has no password yet: the first one needs no old one.
                boolean first = u.passwordHash.isEmpty() && c.str("oldpw").isEmpty();
                if (!first && !Store.hash(c.str("oldpw"), u.salt).equals(u.passwordHash)) return err(8002, "原密码错误");
                if (c.str("newpw").length() < 6) return err(8007, "密码至少6位");
                u.passwordHash = Store.hash(c.str("newpw"), u.salt);
                // The app keeps the result as the user's new password hash.
                return u.passwordHash;
            case "updateUserInfo":
                if (!c.str("niekname").isEmpty()) u.realName = c.str("niekname");
                if (!c.str("countryCode").isEmpty() && !"0".equals(c.str("countryCode"))) u.countryCode = c.str("countryCode");
                if (!c.str("phone").isEmpty()) u.phone = c.str("phone");
                if (!c.str("email").isEmpty()) u.email = c.str("email");
                return ok("资料已更新").toString();
            case "updateIcon":
                u.userImg = c.str("avator");
                return ok("头像已更新").toString();
            case "selectInvitationRecords": {
                JsonObject o = ok("成功");
                o.addProperty("invitationCode", u.invitationCode);
                o.add("list", new JsonArray());
                return o.toString();
            }
            default:
                return friends(c, u);
        }
    }

    private Object sendCode(int type, String account, boolean email) {
        if (!email && !account.matches("\\d{5,15}")) return err(8024, "手机号不合法");
        if (email && !account.matches("[^@\\s]+@[^@\\s]+")) return err(8017, "邮箱不存在");
        boolean known = store.findUser(account) != null;
        if (type == 3 && !known) return email ? err(8017, "邮箱不存在") : err(8020, "账号未注册");
        Code last = store.codes.get(account);
        // The gap between two codes for one account; the system property backend.codeGap (ms) sets another.
        long gap = Long.getLong("backend.codeGap", CODE_GAP);
        if (last != null && System.currentTimeMillis() - last.sentAt < gap) return err(8012, "发送过于频繁");
        String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
        store.codes.put(account, new Code(code));
        System.out.println("[backend] " + (email ? "e-mail" : "SMS") + " code for " + account + " (type " + type + "): " + code);
        JsonObject o = ok("验证码已发送");
        o.addProperty("data", code);
        return o.toString();
    }

    /** Checks a code and uses it up; the account then counts as verified for register/reset. */
    private boolean checkCode(String account, String code) {
        Code c = store.codes.get(account);
        if (c == null || System.currentTimeMillis() - c.sentAt > CODE_LIFE || !c.code.equals(code)) return false;
        store.codes.remove(account);
        return true;
    }

    private Object validate(String account, String code) {
        if (!checkCode(account, code)) return err(8009, "验证码错误或已过期");
        store.verified.add(account);
        return ok("验证通过").toString();
    }

    private Object register(Call c) {
        String email = c.str("email"), phone = c.str("phone");
        String account = email.isEmpty() ? phone : email;
        if (store.findUser(account) != null) return err(8003, "账号已注册");
        if (!store.verified.remove(account)) return err(8009, "请先验证账号");
        if (c.str("password").length() < 6) return err(8007, "密码至少6位");
        User u = store.newUser();
        u.userName = account;
        if (email.isEmpty()) u.phone = phone; else u.email = email;
        if (c.integer("countryCode", 0) > 0) u.countryCode = c.str("countryCode");
        u.realName = account;
        u.passwordHash = Store.hash(c.str("password"), u.salt);
        JsonObject o = ok("注册成功");
        o.addProperty("data", u.uid);
        return o.toString();
    }

    private Object loginByPassword(Session s, String account, String password) {
        User u = store.findUser(account);
        if (u == null) return err(8004, "账号不存在");
        if (u.passwordHash.isEmpty()) return err(8005, "未设置密码");
        if (!Store.hash(password, u.salt).equals(u.passwordHash)) return err(8002, "密码错误");
        return login(s, u);
    }

    private Object loginByCode(Session s, String tel, String countryCode, String code) {
        if (!checkCode(tel, code)) return err(8009, "验证码错误或已过期");
        User u = store.findUser(tel);
        if (u == null) {
            u = store.newUser();
            u.userName = tel;
            u.phone = tel;
            u.realName = tel;
            if (!countryCode.isEmpty() && !"0".equals(countryCode)) u.countryCode = countryCode;
        }
        return login(s, u);
    }

    private User byOpenid(String openid) {
        if (openid.isEmpty()) return null;
        for (User u : store.users.values()) if (openid.equals(u.openid)) return u;
        return null;
    }

    private Object loginByOpenid(Session s, String openid) {
        User u = byOpenid(openid);
        return u == null ? err(8004, "账号不存在") : login(s, u);
    }

    private Object login(Session s, User u) {
        s.uid = u.uid;
        JsonObject o = ok("登录成功");
        o.addProperty("password", u.passwordHash);
        o.addProperty("sessionId", s.id);
        // The older client keeps this as its token and sends it back with some calls.
        o.addProperty("token", s.id);
        o.add("userBean", Store.userJson(u));
        return o.toString();
    }

    private Object forgotPassword(String account, String newPassword) {
        User u = store.findUser(account);
        if (u == null) return err(8020, "账号未注册");
        if (!store.verified.remove(account)) return err(8009, "请先验证账号");
        if (newPassword.length() < 6) return err(8007, "密码至少6位");
        u.passwordHash = Store.hash(newPassword, u.salt);
        return ok("密码已重置").toString();
    }

    private Object friends(Call c, User me) {
        String aid = c.str("aid"), fid = c.str("fid"), key = aid + "|" + fid;
        switch (c.operation) {
            case "friendsByIds": {
                List<String> wanted = c.list("status");
                JsonArray list = new JsonArray();
                for (JsonObject f : store.friends.values()) {
                    if (f.get("aid").getAsString().equals(me.lannoroId)
                            && wanted.contains(f.get("status").getAsString())) {
                        list.add(f);
                    }
                }
                JsonObject o = ok("成功");
                o.add("list", list);
                return o.toString();
            }
            case "friendsNote": {
                if (store.friends.containsKey(key)) return err(8016, "已是好友");
                User other = store.findByLannoroId(fid);
                JsonObject f = new JsonObject();
                f.addProperty("aid", aid);
                f.addProperty("fid", fid);
                f.addProperty("alias", c.str("alias"));
                f.addProperty("photoUrl", other == null ? "" : other.userImg);
                f.addProperty("status", 2);
                store.friends.put(key, f);
                return ok("已添加").toString();
            }
            case "friendsStatus": {
                JsonObject f = store.friends.get(key);
                JsonObject o = f == null ? new JsonObject() : f.deepCopy();
                o.addProperty("aid", aid);
                o.addProperty("fid", fid);
                // No link yet: 0 (a stranger) for a person; 1 for a car on the MQ relay, whose
                // messages the app takes as a head unit's QR-login command.
                if (f == null) o.addProperty("status", relay.isOnlineCar(fid) ? 1 : 0);
                o.addProperty("respCode", "200");
                o.addProperty("respMsg", "成功");
                return o.toString();
            }
            case "friendsUpdate":
            case "friendsAliasUpdate":
            case "friendsDelete": {
                JsonObject f = store.friends.get(key);
                if (f == null) return err(8018, "好友不存在");
                if (c.operation.equals("friendsDelete")) store.friends.remove(key);
                else if (c.operation.equals("friendsUpdate")) f.addProperty("status", c.integer("status", 0));
                else f.addProperty("alias", c.str("alias"));
                return ok("成功").toString();
            }
            case "friendsSearch": {
                List<JsonObject> found = new ArrayList<>();
                String k = c.str("nameKey");
                for (User u : store.users.values()) {
                    if (u.uid != me.uid && !k.isEmpty()
                            && (u.realName.contains(k) || u.userName.contains(k) || u.phone.contains(k))) {
                        JsonObject f = new JsonObject();
                        f.addProperty("aid", me.lannoroId);
                        f.addProperty("fid", u.lannoroId);
                        f.addProperty("alias", u.realName);
                        f.addProperty("photoUrl", u.userImg);
                        found.add(f);
                    }
                }
                JsonObject o = ok("成功");
                JsonArray list = new JsonArray();
                found.forEach(list::add);
                o.add("list", list);
                return o.toString();
            }
            default:
                return null;
        }
    }
}
