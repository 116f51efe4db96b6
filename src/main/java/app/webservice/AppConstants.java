/*
 * Fixed build flags and the default SOAP namespace string, all compile-time constants.
 */
package app.webservice;

public final class AppConstants {
    public static final boolean DEBUG_ENABLED = true;

    public static final String BUILD_TYPE = "debug";

    public static final String NAMESPACE = "com.example.net.webservice";

}
