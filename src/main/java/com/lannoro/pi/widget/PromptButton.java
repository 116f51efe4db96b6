package com.lannoro.pi.widget;

import android.graphics.Color;

/**
 * One choice of a PromptDialog: an id the listener tells apart, its text and colour.
 */
public class PromptButton {
    private final int id;
    private final String text;
    private final PromptButtonListener listener;
    private int textColor = Color.BLACK;

    public PromptButton(int id, String text, PromptButtonListener listener) {
        this.id = id;
        this.text = text;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Tells the listener that this button was chosen.
     */
    void click() {
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
