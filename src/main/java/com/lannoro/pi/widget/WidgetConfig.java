/*
 * Mutable bundle of display settings for a widget: colors, sizes, timing, text and behavior flags.
 * Every setter returns this, so values are chained onto a fresh or shared instance. Two static
 * presets are created on first request and then handed out as the same object each time.
 */
package com.lannoro.pi.widget;

import android.graphics.Color;

public class WidgetConfig {
    /**
     * Fields without an initializer start at Java defaults: gravity 0, cancelable false, startTime
     * 0, message null.
     */
    public int gravity;
    public boolean cancelable;
    public long startTime;
    public int textColor = Color.BLACK;
    public int alpha = 90;
    public String message;
    public int backgroundColor = Color.WHITE;
    public float textSize = 14f;
    public float titleSize = 15f;
    public float cornerRadius = 8f;
    public int titleColor = Color.BLACK;
    public int width = 120;
    public boolean shadowEnabled = false;
    public boolean clickable = true;
    public long duration = 1000l;
    public int paddingLeft = 15;
    public int height = 48;
    public int margin = 13;
    /**
     * Shared presets; callers all receive the same object, so a setter called on one changes it
     * for every later caller.
     */
    static public WidgetConfig styledInstance;
    //默认
    static public WidgetConfig defaultInstance;


    /**
     * Builds the styled preset once: white title, width 255, gray background, text size 15, not
     * cancelable. All other fields keep their defaults.
     */
    static public WidgetConfig getStyledInstance() {
        if (styledInstance == null) {
            styledInstance = new WidgetConfig()
                    .setTitleColor(Color.WHITE)
                    .setWidth(255)
                    .setBackgroundColor(Color.GRAY).setTextSize(15)
                    .setCancelable(false);
        }
        return styledInstance;
    }

    /**
     * The default preset keeps every field's initial value until someone mutates the shared
     * object.
     */
    static public WidgetConfig getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new WidgetConfig();
        }
        return defaultInstance;
    }

    public WidgetConfig setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public WidgetConfig setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public WidgetConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public WidgetConfig setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WidgetConfig setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public WidgetConfig setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public WidgetConfig setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public WidgetConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public WidgetConfig setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public WidgetConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public WidgetConfig setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public WidgetConfig setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public WidgetConfig setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public WidgetConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public WidgetConfig setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public WidgetConfig setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public WidgetConfig setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        return this;
    }

    public WidgetConfig setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }


}
