package listener;

import java.util.List;

/**
 * Result of BasicActivity.requestPermission: the granted or denied permissions of one request.
 */
public interface WriteListener {

    void onGranted(int requestCode, List<String> perms);

    void onDenied(int requestCode, List<String> perms);
}
