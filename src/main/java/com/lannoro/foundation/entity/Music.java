/*
 * Holds only two flags, selected and shared, both false after the no-argument constructor until
 * their setters change them.
 */
package com.lannoro.foundation.entity;

/**
 * 音乐对象
 */
public class Music {
    private boolean isSelected;
    private boolean isShare;
    public Music() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShare(boolean share) {
        isShare = share;
    }
}
