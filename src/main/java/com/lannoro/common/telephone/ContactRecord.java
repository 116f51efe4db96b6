/*
 * Plain holder for one entry of the call log. Every field is kept as display text, including time
 * and duration, so no parsing or arithmetic happens here.
 */
package com.lannoro.common.telephone;

/** One row of the recent calls: who, how (呼入/呼出/未接/挂断), when and how long. */
public class ContactRecord {
    private String name;
    private String type;
    private String number;
    private String time;
    private String duration;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
}
