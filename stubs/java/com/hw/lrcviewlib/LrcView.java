// Stand-in for lrcviewlib (com.hw.lrcviewlib, not served by the registry): LRC parsing and a scrolling lyrics view; only the members this app calls.
package com.hw.lrcviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws the rows around the current one; dragging moves through the rows and, on release, seeks to the row reached. */
public class LrcView extends View {
    private final LrcSettings settings = new LrcSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LrcRow> rows = new ArrayList<>();
    private ILrcViewSeekListener seekListener;
    private int current;
    private float downY;
    private int downRow;
    private boolean seeking;

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LrcSettings getLrcSetting() {
        return settings;
    }

    /** Applies the settings to the drawing. */
    public void commitLrcSettings() {
        invalidate();
    }

    public void setLrcData(List<LrcRow> rows) {
        this.rows = rows == null ? new ArrayList<>() : rows;
        current = 0;
        invalidate();
    }

    public void setLrcViewSeekListener(ILrcViewSeekListener listener) {
        this.seekListener = listener;
    }

    private float rowHeight() {
        return settings.selectedRowTextSize * 1.6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rows.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downRow = current;
                seeking = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                int row = downRow - Math.round((event.getY() - downY) / rowHeight());
                current = Math.max(0, Math.min(rows.size() - 1, row));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seeking = false;
                invalidate();
                if (current != downRow && seekListener != null) {
                    LrcRow r = rows.get(current);
                    seekListener.onSeek(r, r.getTimeMillis());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rows.isEmpty()) return;
        float cy = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < rows.size(); i++) {
            float y = cy + (i - current) * rowHeight();
            if (y < -rowHeight() || y > getHeight() + rowHeight()) continue;
            boolean sel = i == current;
            paint.setTextSize(sel ? settings.selectedRowTextSize : settings.normalRowTextSize);
            paint.setColor(sel ? settings.selectLineColor : settings.normalRowColor);
            canvas.drawText(rows.get(i).getContent(), getWidth() / 2f, y, paint);
        }
        if (seeking) {
            paint.setColor(settings.seekLineColor);
            canvas.drawLine(0, cy, getWidth(), cy, paint);
        }
    }
}
