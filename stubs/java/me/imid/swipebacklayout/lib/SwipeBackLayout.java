// Stand-in for SwipeBackLayout (me.imid.swipebacklayout, not served by the registry): the app only names the type.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
