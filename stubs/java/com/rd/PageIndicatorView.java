// Stand-in for PageIndicatorView (com.rd, not served by the registry): a row of dots; the app only looks the view up.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This always draws three dots with the first one lit. The library sets the count and
     * selection from attributes or a ViewPager.
     */
    private int count = 3;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getHeight() / 2f, 6 * getResources().getDisplayMetrics().density);
        float step = r * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(start + i * step, getHeight() / 2f, r, paint);
        }
    }
}
