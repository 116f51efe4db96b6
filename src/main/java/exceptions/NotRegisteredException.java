package exceptions;

/**
 * The client has no live session with the MQ relay.
 */
public class NotRegisteredException extends Exception {
    private final int code;

    public NotRegisteredException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
