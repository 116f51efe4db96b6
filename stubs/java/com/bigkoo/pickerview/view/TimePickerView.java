// Stand-in for Android-PickerView (com.contrarywind, not served by the registry): a working date/time picker, only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * The custom layout (with WheelViews of ids year, month, day, hour, min, second) shown at the bottom of the decor
 * view over a dimmed backdrop. returnData() hands the date the wheels show (fields not shown keep the start date's
 * values, kept within the range) to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder b;
    private final FrameLayout root;
    private final View content;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        this.b = builder;
        Context context = builder.context;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : defaultBound(1900, 0, 1);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : defaultBound(2100, 11, 31);
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());
        // The view is always inflated from layoutRes, so setLayoutRes must be called;
        // Android-PickerView instead uses its own layout with a title and confirm and cancel
        // buttons when no CustomListener is set.
        content = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        content.setBackgroundColor(builder.bgColor);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        root.addView(content, lp);
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
            View v = id == 0 ? null : content.findViewById(id);
            if (v instanceof WheelView) {
                wheels[i] = (WheelView) v;
                // Each value on the wheel gets the label appended whatever centerLabel says, while
                // Android-PickerView by default draws the label once beside the centre item.
                wheels[i].setLabel(builder.labels[i]);
                wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            }
        }
        if (builder.customListener != null) builder.customListener.customLayout(content);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) wheels[i].setOnValueChangedListener((p, o, n) -> updateDayRange());
        }
    }

    private static Calendar defaultBound(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d);
        return c;
    }

    private void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        set(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), c.get(Calendar.YEAR));
        set(1, 1, 12, c.get(Calendar.MONTH) + 1);
        set(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, c.get(Calendar.MINUTE));
        set(5, 0, 59, c.get(Calendar.SECOND));
    }

    private void set(int i, int min, int max, int value) {
        if (wheels[i] == null) return;
        wheels[i].setRange(min, max, value);
        wheels[i].setWrapSelectorWheel(b.cyclic);
    }

    private void updateDayRange() {
        if (wheels[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0] != null ? wheels[0].getValue() : start.get(Calendar.YEAR),
                wheels[1] != null ? wheels[1].getValue() - 1 : start.get(Calendar.MONTH), 1);
        set(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), wheels[2].getValue());
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    /** The date on the wheels. */
    Calendar current() {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || !b.type[i]) continue;
            int v = wheels[i].getValue();
            if (i == 1) v -= 1;
            if (i == 2) v = Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], v);
        }
        return clamp(c);
    }

    /** Text of the layout's title view (id tvTitle), when it has one. */
    public void setTitleText(String text) {
        int id = b.context.getResources().getIdentifier("tvTitle", "id", b.context.getPackageName());
        View v = id == 0 ? null : content.findViewById(id);
        if (v instanceof android.widget.TextView) ((android.widget.TextView) v).setText(text);
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup parent = b.decorView;
        if (parent == null && b.context instanceof Activity) {
            parent = ((Activity) b.context).findViewById(android.R.id.content);
        }
        if (parent != null) parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    /**
     * The overlay is removed at once with no exit animation, unlike Android-PickerView, which
     * slides the picker out and removes it when the animation ends.
     */
    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
    }

    /** Hands the shown date to the listener. */
    public void returnData() {
        if (b.listener != null) b.listener.onTimeSelect(current().getTime(), content);
    }
}
