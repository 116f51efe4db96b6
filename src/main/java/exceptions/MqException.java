package exceptions;

/**
 * Failure of an MQ relay call, with its code (7001 send error, 8001 not registered).
 */
public class MqException extends RuntimeException {
    private final int code;

    public MqException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
