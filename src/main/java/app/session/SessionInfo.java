package app.session;

/**
 * The user-centre session as the web service client last saw it: the cookie the server set.
 */
public class SessionInfo {
    private String cookie;

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
