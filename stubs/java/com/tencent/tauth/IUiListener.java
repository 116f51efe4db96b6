// Stand-in for the Tencent QQ SDK (not served by the registry): sign-in returns no user (login answers cancelled); only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
