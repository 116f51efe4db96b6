/*
 * Holds one violation as public string fields with read-only getters. It has no setters, so values
 * are filled by direct field assignment, and price and time stay as unparsed text.
 */
package com.lannoro.pi.bean;

/** One traffic violation of a plate (getBreakregulations reply). */
public class BreakRegulationsBean {
    public String lsprefix;
    public String lsnum;
    public String address;
    public String content;
    public String price;
    public String time;

    public String getLsprefix() { return lsprefix; }
    public String getLsnum() { return lsnum; }
    public String getAddress() { return address; }
    public String getContent() { return content; }
    public String getPrice() { return price; }
    public String getTime() { return time; }
}
