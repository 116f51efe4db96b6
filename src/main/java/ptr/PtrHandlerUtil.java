package ptr;

import android.view.View;

import com.lannoro.pi.ui.main.pullrefreshwebview.widget.PtrFrameLayout;

/**
 * The usual PtrHandler check: a refresh may start only while the content is scrolled to its top.
 */
public final class PtrHandlerUtil {

    private PtrHandlerUtil() {
    }

    public static boolean canChildScrollUp(View view) {
        return view != null && view.canScrollVertically(-1);
    }

    public static boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }
}
