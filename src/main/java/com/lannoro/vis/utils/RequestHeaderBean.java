package com.lannoro.vis.utils;

/** respCode and respMsg of a SOAP answer's JSON header. */
public class RequestHeaderBean {
    private String respCode;
    private String respMsg;

    public RequestHeaderBean(String respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
