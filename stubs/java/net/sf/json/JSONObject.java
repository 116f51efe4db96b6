// Stand-in for json-lib 1.x (net.sf.json, not served in that version): over org.json, only the members this app calls.
package net.sf.json;

public class JSONObject {
    private final org.json.JSONObject o;

    JSONObject(org.json.JSONObject o) {
        this.o = o;
    }

    public static JSONObject fromString(String text) {
        try {
            return new JSONObject(new org.json.JSONObject(text));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public int getInt(String key) {
        try {
            return o.getInt(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(String key) {
        try {
            return o.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray getJSONArray(String key) {
        try {
            return new JSONArray(o.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return o.toString();
    }
}
