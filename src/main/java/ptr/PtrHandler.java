package ptr;

import android.view.View;

import com.lannoro.pi.ui.main.pullrefreshwebview.widget.PtrFrameLayout;

/**
 * Decides whether a pull may start and does the refresh for a PtrFrameLayout.
 */
public interface PtrHandler {

    /** Whether a downward pull on frame should pull the header out instead of scrolling content. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A pull was released beyond the refresh line; call frame.refreshComplete() when done. */
    void onRefreshBegin(PtrFrameLayout frame);
}
