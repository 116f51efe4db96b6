// Stand-in for Resting (com.google.resting, not served by the registry): a blocking HTTP POST, only the members this app calls.
package com.google.resting.component.impl;

public class ServiceResponse {
    private final int statusCode;
    private final String responseString;

    public ServiceResponse(int statusCode, String responseString) {
        this.statusCode = statusCode;
        this.responseString = responseString;
    }

    public int getStatusCode() { return statusCode; }

    public String getResponseString() { return responseString; }
}
