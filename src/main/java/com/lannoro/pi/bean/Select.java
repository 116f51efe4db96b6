/*
 * Mutable pair of a selected position and a boolean flag, readable through public fields or
 * through the getters.
 */
package com.lannoro.pi.bean;

public class Select {

    public int selectPosition;
    public boolean isBoolean;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public boolean isBoolean() {
        return isBoolean;
    }

    public void setBoolean(boolean aBoolean) {
        isBoolean = aBoolean;
    }
}
