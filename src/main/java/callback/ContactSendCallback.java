package callback;

/** Sends a contacts JSON answer back to the car that asked for it. */
public interface ContactSendCallback {
    void send(String jsonString);
}
