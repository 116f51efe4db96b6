/*
 * Shows a GridView of keys in a PopupWindow at the bottom of the screen. Every tap goes through
 * press, which edits the buffered text, rebuilds the key set and reports to the listener. The
 * province keys show while the text is empty and the letter and digit keys afterwards. Deleting
 * back to empty therefore brings the provinces back.
 */
package com.lannoro.pi.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

/**
 * A pop-up keyboard for a car plate: first the province (or "WJ"), then letters and digits.
 * Each key reports the text so far; "完成" or the eighth character finishes the plate.
 */
public class VehiclePlateKeyboard {

    /**
     * "WJ" is a two-character key, so one press adds two characters toward MAX_LENGTH.
     */
    static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏",
            "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼", "WJ"};
    static final String DELETE = "删除", DONE = "完成";
    static final String[] CHARS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Q", "W", "E", "R", "T", "Y", "U",
            "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M", DELETE, DONE};
    static final int MAX_LENGTH = 8;

    private final OnKeyActionListener listener;
    private final PopupWindow popup;
    private final GridView grid;
    private String text = "";

    public VehiclePlateKeyboard(Activity activity, OnKeyActionListener listener) {
        this.listener = listener;
        grid = new GridView(activity);
        grid.setNumColumns(8);
        grid.setOnItemClickListener((parent, view, position, id) -> press((String) parent.getItemAtPosition(position)));
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showKeys();
    }

    private void showKeys() {
        // The adapter is rebuilt after every edit, and this is what switches between the two key
        // sets.
        grid.setAdapter(new ArrayAdapter<>(grid.getContext(), android.R.layout.simple_list_item_1, text.isEmpty() ? PROVINCES : CHARS));
    }

    void press(String key) {
        // Done reports the text as it stands, even when it is empty, and leaves the text and the
        // popup unchanged.
        if (DONE.equals(key)) {
            listener.onFinish(text);
            return;
        }
        // Delete removes one character, or both when the text is exactly "WJ". Math.max keeps the
        // cut at 0 on empty text. For example, "京A" becomes "京", and "WJ" becomes "".
        text = DELETE.equals(key) ? text.substring(0, Math.max(0, text.length() - (text.equals("WJ") ? 2 : 1))) : text + key;
        showKeys();
        // A province plus seven keys reaches 8 and finishes without "完成". After "WJ", six more
        // keys reach 8.
        if (text.length() >= MAX_LENGTH) {
            listener.onFinish(text);
        } else {
            listener.onProcess(text);
        }
    }

    public void show(View parent) {
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
