// Stand-in for the Weibo SDK (not served by the registry): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
