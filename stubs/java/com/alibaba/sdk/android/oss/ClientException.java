// Stand-in for the Aliyun OSS Android SDK (not served by the registry): the app only uses its ClientException type.
package com.alibaba.sdk.android.oss;

/** A failure on the client side of a transfer (network, local file). */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
