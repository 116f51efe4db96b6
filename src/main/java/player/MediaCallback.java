package player;

/**
 * Told when the phone's player has finished the current song.
 */
public interface MediaCallback {
    void onCompletion();

    /**
     * The player's name for the same event.
     */
    default void onFinished() {
        onCompletion();
    }
}
