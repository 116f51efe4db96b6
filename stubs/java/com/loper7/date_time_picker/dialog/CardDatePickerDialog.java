// Stand-in for loper7 DateTimePicker (not served by the registry): a dialog with date and time pickers, only the members this app calls.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/** Shows the title, a date picker and a time picker; the confirm button hands the chosen time in milliseconds to the listener. */
public class CardDatePickerDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(long millisecond);
    }

    final DatePicker datePicker;
    final TimePicker timePicker;

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        Context ctx = builder.context;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ctx.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (builder.backgroundColor != null) root.setBackgroundColor(builder.backgroundColor);
        if (builder.title != null) {
            TextView title = new TextView(ctx);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            root.addView(title);
        }
        Calendar now = Calendar.getInstance();
        // Platform DatePicker and TimePicker widgets are used here, whereas the library shows its
        // own wheel pickers in a bottom sheet.
        datePicker = new DatePicker(ctx);
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        timePicker = new TimePicker(ctx);
        timePicker.setIs24HourView(true);
        timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(now.get(Calendar.MINUTE));
        root.addView(timePicker);
        Button confirm = new Button(ctx);
        confirm.setText(builder.chooseText);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onChoose(chosenMillis());
        });
        root.addView(confirm);
        setContentView(root);
    }

    long chosenMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return c.getTimeInMillis();
    }

    public static class Builder {
        final Context context;
        String title;
        Integer backgroundColor;
        String chooseText = "确定";
        OnChooseListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The dialog's background colour. */
        public Builder setBackGroundModel(int color) {
            // The int is painted directly as a background colour here. The library reads it as one
            // of its card style constants or as a drawable resource ID.
            this.backgroundColor = color;
            return this;
        }

        public Builder setOnChoose(OnChooseListener listener) {
            this.listener = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
