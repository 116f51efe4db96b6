// Stand-in for json-lib 1.x (net.sf.json, not served in that version): over org.json, only the members this app calls.
package net.sf.json;

public class JSONArray {
    private final org.json.JSONArray a;

    JSONArray(org.json.JSONArray a) {
        this.a = a;
    }

    public int length() {
        return a.length();
    }

    public JSONObject getJSONObject(int index) {
        try {
            return new JSONObject(a.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
