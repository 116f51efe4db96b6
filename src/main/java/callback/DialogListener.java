package callback;

/**
 * Buttons of an AlertDialogUtils dialog: confirm (positive), cancel (negative), and dismiss by
 * back or a touch outside.
 */
public interface DialogListener {
    void onPositive();

    void onNegative();

    void onDismiss();
}
