// Stand-in for update_app (com.vector.update_app, not served by the registry): checks, asks and downloads through the app's HttpManager; only the members this app calls.
package com.vector.update_app;

public class UpdateCallback {
    /** Reads the server's answer into a bean; isUpdate() says whether there is a newer version. */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    /** Offers the update. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog(updateApp);
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
