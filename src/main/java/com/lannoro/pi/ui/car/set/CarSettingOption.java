/*
 * Mutable holder for one car setting option with a code, a label and value text pair, a mode and a
 * sort index. It has public fields and plain getters and setters that read or write them directly.
 */
package com.lannoro.pi.ui.car.set;

/**
 * 车机设置
 */
public class CarSettingOption {
    public int code;
    public String label;//文本属性名
    public String value;//文本属性值
    /**
     * A new option starts with mode 0, while code and sortOrder start at 0 by Java field defaults.
     */
    public int mode=0;
    public int sortOrder;//排序索引值

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getMode() {
        return mode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
