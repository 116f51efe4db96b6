// Stand-in for update_app (com.vector.update_app, not served by the registry): checks, asks and downloads through the app's HttpManager; only the members this app calls.
package com.vector.update_app.listener;

public final class ExceptionHandlerHelper {
    private static ExceptionHandler instance;

    private ExceptionHandlerHelper() {}

    public static void init(ExceptionHandler handler) {
        instance = handler;
    }

    /** The handler set with init, or null. */
    public static ExceptionHandler getInstance() {
        return instance;
    }
}
