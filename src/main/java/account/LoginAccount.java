package account;

import java.io.Serializable;

/**
 * The account last signed in, kept on the device (PreferenceStore, key LoginAccount): uid, user
 * name, the server's password value, display name, login type (AppConstants.LoginType name) and
 * the QQ openid. Imported also as app.account.LoginAccount.
 */
public class LoginAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    private int uid;
    private String userName;
    private String password;
    private String realName;
    private String loginType;
    private String openidQq;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The display name. */
    public String getName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /** The login type's name, as set by setLoginType. */
    public String getType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getOpenidQq() {
        return openidQq;
    }
}
