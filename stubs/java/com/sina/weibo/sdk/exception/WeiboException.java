// Stand-in for the Weibo SDK (not served by the registry): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }

    public WeiboException(Throwable cause) {
        super(cause);
    }
}
