// Stand-in for the DevUtils library (dev.utils.app, not served by the registry): only the members this app calls.
package dev.utils.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dev.DevUtils;

public final class KeyBoardUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private KeyBoardUtils() {}

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(boolean visible, int height);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) DevUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the field and shows the soft keyboard for it. */
    public static boolean openKeyboard(EditText editText) {
        if (editText == null) return false;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        return imm().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean openKeyboardDelay(final EditText editText, long delayMillis) {
        if (editText == null) return false;
        handler.postDelayed(() -> openKeyboard(editText), delayMillis);
        return true;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static boolean closeKeyboard(Activity activity) {
        if (activity == null) return false;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        return imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the soft keyboard of the top activity. */
    public static boolean closeKeyboard() {
        return closeKeyboard(DevUtils.getTopActivity());
    }

    /**
     * Reports keyboard changes: visible and the height of the window area the keyboard covers
     * (the covered height is also reported while hidden, so callers can keep it as a baseline).
     */
    public static boolean registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        if (activity == null || listener == null) return false;
        final View content = activity.findViewById(android.R.id.content);
        final int threshold = (int) (activity.getResources().getDisplayMetrics().density * 200);
        final int[] last = {-1};
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int covered = content.getRootView().getHeight() - r.bottom;
                if (covered != last[0]) {
                    last[0] = covered;
                    listener.onSoftInputChanged(covered > threshold, covered);
                }
            }
        });
        return true;
    }
}
