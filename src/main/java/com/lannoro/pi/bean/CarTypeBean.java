package com.lannoro.pi.bean;

/** A car type of the violation query (code and name, from getCarType). */
public class CarTypeBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
