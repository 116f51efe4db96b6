package app.util;

/**
 * The name the scanner uses for NetworkUtils. The system property eagvis.lan.address, when set,
 * stands for this device's address (tests and the README's start set 127.0.0.1, so the LAN scan
 * and the car link stay on this machine).
 */
public class IpUtils extends NetworkUtils {
    public static final String LAN_ADDRESS_PROPERTY = "eagvis.lan.address";

    public static String getIpAddress(boolean useIPv4) {
        String configured = configuredAddress();
        return configured != null ? configured : NetworkUtils.getIpAddress(useIPv4);
    }

    /** The eagvis.lan.address setting, or null when it is not set. */
    public static String configuredAddress() {
        String configured = System.getProperty(LAN_ADDRESS_PROPERTY);
        return configured == null || configured.isEmpty() ? null : configured;
    }
}
