// Stand-in for json-lib 1.x (net.sf.json, not served in that version): over org.json, only the members this app calls.
package net.sf.json;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }
}
