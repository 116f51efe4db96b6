/*
 * Holds suffixes that callers append to the application package name to build local broadcast
 * action strings, such as the connect and disconnect actions.
 */
package app.scan;

public interface BroadcastActions {
    public interface ActionSuffixes {


        String SCANNING_STARTED_SUFFIX = ".scanning.STARTED";

        String SCANNING_FINISHED_SUFFIX = ".scanning.FINISHED";

        String CONNECT_ACTION_SUFFIX = ".connect.SOCKET_ACTION";

        String DISCONNECT_ACTION_SUFFIX = ".disconnect.SOCKET_ACTION";


        String PENDING_CLICK_SUFFIX = ".Pending.Intent.ONCLICK";
    }
}
