package ob;

/** Timing of a TcpConnection: send interval, receive timeout, retry interval (ms) and retry count. */
public class ConnectionParams {
    public int sendInterval;
    public int receiveTimeout;
    public int retryInterval;
    public int maxRetries;
}
