/*
 * Reports a start event and a string result.
 */
package app.scan;

public interface StateListener {
    void onStart();

    void onResult(String result);
}
