/*
 * Public name and int checked flag, filled by the only constructor.
 */
package com.lannoro.pi.bean;

public class CateWindowItemBean {

    public String name;
    public int isChecked;
    public CateWindowItemBean(String name, int isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }

}
