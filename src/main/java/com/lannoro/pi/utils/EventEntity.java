/*
 * Carries an app event as a key plus either a string value or an arbitrary object, with the
 * constants naming the known keys. Each constructor fills only one of the two payloads; the other
 * stays null until a setter is called.
 */
package com.lannoro.pi.utils;

import java.io.Serializable;

public class EventEntity implements Serializable {

    public static final String LOGIN = "login";
    public static final String MYAPPREFRESH = "myAppRefresh";
    public static final String REALNAME = "realName";
    public static final String USERIMG = "userImg";
    public static final String LOGIN_OUT = "loginOut";

    private String eventKey;
    private String eventValue;
    private Object object;

    public EventEntity(String eventKey, String eventValue) {
        this.eventKey = eventKey;
        this.eventValue = eventValue;
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getEventValue() {
        return eventValue;
    }

    public Object getObject() {
        return object;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * eventValue stays null here, so receivers of this form read the payload through getObject.
     */
    public EventEntity(String eventKey, Object object) {
        this.eventKey = eventKey;
        this.object = object;
    }
}
