/*
 * Holds the service addresses used at run time as mutable static fields seeded from AppConstants.
 * switchEnvironment replaces them together with either the main or the alternate set. Callers
 * should read the fields at each use rather than keep copies, since a switch reassigns them.
 */
package app.config;

public class ServerUrls {
  /* 接口地址信息 */
  public static String baseServiceUrl = AppConstants.MAIN_SERVICE_URL;
  public static String channelServiceUrl = AppConstants.CHANNEL_SERVICE_URL;
  public static String userCenterUrl = AppConstants.USER_CENTER_WSDL_URL;
  public static String vehicleServiceUrl = AppConstants.VEHICLE_WSDL_URL;

  /**
   * These two links are final, so switchEnvironment leaves them unchanged; shortLinkUrl and
   * shortLinkUrlAlt build the same strings but can be reassigned.
   */
  public static final String appLinkUrl = System.getProperty("lannoro.server", "https://shortlink.example/") + "v1/s/GH9uSTnKEeLMmvmqQaJCaa?channel=partner";
  public static final String appLinkUrlAlt = System.getProperty("lannoro.server", "https://shortlink.example/") + "v1/s/hjjXXbLcrkxz7VAfn3HLBN?channel=partner";
  public static String serviceAgreementUrl = AppConstants.SERVICE_AGREEMENT_URL;
  public static String privacyPolicyUrl = AppConstants.PRIVACY_POLICY_URL;

  public static String shortLinkUrl = System.getProperty("lannoro.server", "https://shortlink.example/") + "v1/s/GH9uSTnKEeLMmvmqQaJCaa?channel=partner";
  public static String shortLinkUrlAlt = System.getProperty("lannoro.server", "https://shortlink.example/") + "v1/s/hjjXXbLcrkxz7VAfn3HLBN?channel=partner";

  /**
   * true selects the main set and false the alternate set. The base URLs are assigned first,
   * because userCenterUrl and vehicleServiceUrl are rebuilt from the new baseServiceUrl; in main
   * mode this reproduces the AppConstants WSDL values.
   */
  public static void switchEnvironment(boolean mode){
    baseServiceUrl = mode ? AppConstants.MAIN_SERVICE_URL : AppConstants.ALT_SERVICE_URL;
    channelServiceUrl = mode ? AppConstants.CHANNEL_SERVICE_URL : AppConstants.ALT_CHANNEL_URL;
    userCenterUrl = baseServiceUrl + "uc/UserCenter?wsdl";
    vehicleServiceUrl = baseServiceUrl + "vehicle/VehicleRelevant?wsdl";
    serviceAgreementUrl = mode ? AppConstants.SERVICE_AGREEMENT_URL : AppConstants.ALT_SERVICE_AGREEMENT_URL;
    privacyPolicyUrl = mode ? AppConstants.PRIVACY_POLICY_URL : AppConstants.ALT_PRIVACY_POLICY_URL;
    String logMsg = "接口地址信息: ";
    logMsg += "web服务根域名: " + baseServiceUrl + " ;";
    logMsg += "channel服务根域名: " + channelServiceUrl + "; ";
    logMsg += "userCenter服务域名: " + userCenterUrl + "; ";
    logMsg += "vehicle服务域名: " + vehicleServiceUrl;
  }
}
