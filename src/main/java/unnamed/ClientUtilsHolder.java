package unnamed;

import com.lannoro.vis.phone.ClientUtils;

public final class ClientUtilsHolder {

    /**
     * A single shared ClientUtils, built when the class loads and passed null.
     */
    public static final ClientUtils clientUtils = new ClientUtils(null);

    public static ClientUtils getClientUtils() {
        return clientUtils;
    }
}
