package unnamed;

import com.lannoro.vis.utils.SocketManager;

// Holds the lazily created SocketManager singleton
public final class SocketManagerHolder {
    /**
     * Created once when this class is initialized; every caller shares this instance.
     */
    public static final SocketManager socketManager = SocketManager.getInstance();


    public static SocketManager getSocketManager() {
        return socketManager;
    }
}
