package app.util;

/**
 * Enums shared by the MQ client and the chat code; their toString() names go over the wire.
 */
public class TypeEnums {

    /**
     * Which side registers with the MQ relay: the phone app or the car.
     */
    public enum ConnectMode {
        MOBILE, AUTO
    }

    /**
     * The kinds of MQ message the app sends and receives.
     */
    public enum MessageType {
        TEXT, VOICE, IMAGE, LOCATION, URL, SHARE, COMMAND
    }
}
