package com.lannoro.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a percentage (the push of a song to the car): setTargetPercent moves the
 * drawn percentage up to the target one step per frame; the caller resets mCurrentAngle and
 * mCurrentPercent when it hides the ring.
 */
public class PercentCircle extends View {

    public float mCurrentAngle;
    public int mCurrentPercent;
    private int mTargetPercent;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PercentCircle(Context context) {
        this(context, null);
    }

    public PercentCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#23aafb"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTargetPercent(int percent) {
        mTargetPercent = percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        ringPaint.setStrokeWidth(stroke);
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        canvas.drawArc(oval, -90, mCurrentAngle, false, ringPaint);
        textPaint.setTextSize(size / 4);
        canvas.drawText(mCurrentPercent + "%", getWidth() / 2f, getHeight() / 2f + size / 12, textPaint);
        if (mCurrentPercent < mTargetPercent) {
            mCurrentPercent++;
            mCurrentAngle = mCurrentPercent * 3.6f;
            postInvalidateOnAnimation();
        }
    }
}
