package adapter;

/**
 * A list item that tells its row type; the chat adapter picks the row layout from it.
 */
public interface TypedItem {
    int getItemType();
}
