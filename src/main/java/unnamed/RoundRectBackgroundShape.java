/*
 * Draws a filled rounded rectangle in a fixed color, sized from the given LinearLayout, for use as
 * a shape background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;
import android.widget.LinearLayout;

import com.lannoro.vis.car.EagvisApplication;

/**
 * <p> 圆角矩形背景绘制描述 </p>
 */

public final class RoundRectBackgroundShape extends Shape {

    public final LinearLayout mLinearLayout;
    public final Context mContext;

    public RoundRectBackgroundShape(LinearLayout linearLayout, Context context) {
        mLinearLayout = linearLayout;
        mContext = context;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The paint passed in is changed in place, so its anti-alias, dither and color settings
        // stay on it after drawing.
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#778899"));
        RectF roundRect = new RectF();
        //高度向下多延伸2dp
        roundRect.set(0, 0, mLinearLayout.getWidth(),
                mLinearLayout.getHeight() + EagvisApplication.dip2px(mContext, 2.0F));
        canvas.drawRoundRect(roundRect,EagvisApplication.dip2px(mContext, 2.0F),
                EagvisApplication.dip2px(mContext, 2.0F),paint);
    }
}
