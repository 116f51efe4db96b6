package com.lannoro.pi.bean;

/** One call of the call log as the record list shows it: name, number, duration and date. */
public class RecordContactData {
    private String callName;
    private String callNumber;
    private String callDuration;
    private String callDate;

    public String getCallName() { return callName; }
    public void setCallName(String callName) { this.callName = callName; }
    public String getCallNumber() { return callNumber; }
    public void setCallNumber(String callNumber) { this.callNumber = callNumber; }
    public String getCallDuration() { return callDuration; }
    public void setCallDuration(String callDuration) { this.callDuration = callDuration; }
    public String getCallDate() { return callDate; }
    public void setCallDate(String callDate) { this.callDate = callDate; }
}
