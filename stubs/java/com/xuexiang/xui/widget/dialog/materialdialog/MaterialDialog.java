// Stand-in for the XUI library (not served by the registry): only the members this app calls.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView progressLabel;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        Context ctx = builder.context;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ctx.getResources().getDisplayMetrics());
        // Here a custom view fills the whole dialog, so title, content and progress set on the
        // Builder are not shown with it. The library dialog keeps its title and buttons around a
        // custom view.
        if (builder.customView != null) {
            View content = builder.customView;
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(ctx);
                scroll.addView(content);
                content = scroll;
            }
            setContentView(content);
        } else {
            // The built layout has only title, content and progress views. This stub draws no
            // action buttons, unlike the library dialog.
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            if (builder.title != null) {
                TextView title = new TextView(ctx);
                title.setText(builder.title);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                root.addView(title);
            }
            if (builder.content != null) {
                TextView content = new TextView(ctx);
                content.setText(builder.content);
                content.setGravity(builder.contentGravity.getGravityInt());
                content.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (builder.hasProgress) {
                progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setIndeterminate(builder.indeterminate);
                progressBar.setMax(builder.max);
                root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (builder.showMinMax) {
                    progressLabel = new TextView(ctx);
                    root.addView(progressLabel);
                    updateLabel();
                }
            }
            setContentView(root);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
        if (builder.showListener != null) setOnShowListener(builder.showListener);
    }

    /** Moves the progress bar of a dialog built with {@link Builder#progress}. */
    public final void setProgress(int progress) {
        if (progressBar == null) throw new IllegalStateException("Cannot set the progress on a dialog without a progress bar.");
        progressBar.setProgress(progress);
        updateLabel();
    }

    private void updateLabel() {
        if (progressLabel != null) progressLabel.setText(progressBar.getProgress() + "/" + progressBar.getMax());
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence content;
        GravityEnum contentGravity = GravityEnum.START;
        View customView;
        boolean wrapInScrollView;
        boolean cancelable = true;
        boolean hasProgress;
        boolean indeterminate;
        int max;
        boolean showMinMax;
        DialogInterface.OnCancelListener cancelListener;
        DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder contentGravity(GravityEnum gravity) { this.contentGravity = gravity; return this; }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.hasProgress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            this.showMinMax = showMinMax;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) { this.cancelListener = listener; return this; }

        public Builder showListener(DialogInterface.OnShowListener listener) { this.showListener = listener; return this; }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
