package com.lannoro.foundation.entity;

/** One shared location in LastLocationRecord: what was shared (the distance text), when, and with which number. */
public class Record {
    public String distance;
    public String time;
    public String number;

    public Record(String distance, String time, String number) {
        this.distance = distance;
        this.time = time;
        this.number = number;
    }

    public String getDistance() {
        return distance;
    }
}
