package com.lannoro.pi.widget.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics of the playing song: loadLrc reads LRC text ("[mm:ss.xx]line", several time tags per
 * line allowed), onDrag(ms) moves the highlight to the line sung at that time, centred.
 */
public class LrcView extends View {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    static final class Line implements Comparable<Line> {
        final long time;
        final String text;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(Line o) {
            return Long.compare(time, o.time);
        }
    }

    private final List<Line> lines = new ArrayList<>();
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void loadLrc(String lrc) {
        lines.clear();
        current = 0;
        for (String raw : lrc.split("\\r?\\n")) {
            Matcher m = TIME_TAG.matcher(raw);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                String frac = m.group(3) == null ? "0" : m.group(3);
                long ms = Long.parseLong(frac) * (frac.length() == 2 ? 10 : frac.length() == 1 ? 100 : 1);
                times.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000 + ms);
                end = m.end();
            }
            for (long t : times) lines.add(new Line(t, raw.substring(end).trim()));
        }
        Collections.sort(lines);
        invalidate();
    }

    /** Highlights the line for this play position (ms). */
    public void onDrag(int timeMs) {
        int index = 0;
        while (index + 1 < lines.size() && lines.get(index + 1).time <= timeMs) index++;
        current = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight = paint.getTextSize() * 1.6f;
        float centreY = getHeight() / 2f;
        for (int i = 0; i < lines.size(); i++) {
            float y = centreY + (i - current) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawText(lines.get(i).text, getWidth() / 2f, y, paint);
        }
    }
}
