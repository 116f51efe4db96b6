// Stand-in for ksoap2-android (not served by the registry): SOAP 1.1 over HTTP, only the members this app calls.
package org.ksoap2;

/** One HTTP header: a request header to send, or a response header received (the status line has a null key). */
public class HeaderProperty {
    private String key;
    private String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
