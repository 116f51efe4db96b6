package listener;

/**
 * Row taps of a CustomAdapter. Callers override either name; onItemClick hands on to selectItem.
 */
public interface OnItemClickListener {

    default void onItemClick(int position) {
        selectItem(position);
    }

    default void selectItem(int position) {
    }
}
