package unnamed;

import com.lannoro.vis.phone.ClientUtils;

public final class ClientUtilsHolder {

    /**
     * A single shared ClientUtils, built when the class loads.
     */
    public static final ClientUtils clientUtils = new ClientUtils();

    public static ClientUtils getClientUtils() {
        return clientUtils;
    }
}
