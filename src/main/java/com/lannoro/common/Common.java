/*
 * Shared constants: integer message codes, string keys for location, music and messaging payloads,
 * and base and WSDL endpoint strings. The codes fall into numeric groups (10001-10002,
 * 12001-12002, 13001-13005, 1200-1203, 5000-5202, plus 7 and 17), and every value declared here is
 * distinct. Nearly every field is final; PATH_CACHE and the three CLOUD_KEY_* keys are mutable
 * statics that any caller can reassign.
 */
package com.lannoro.common;

import android.os.Environment;

public class Common {
    /**
     * Computed once at class load from the external storage root; for a root of /x the value is
     * /x/Lannoro/Cache. It is not final, so it can be reassigned at runtime.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Lannoro/Cache";
    public static final int C2T_REQUEST_YOUR_POSITION = 12001;

    public static final int C2M_REQUEST_YOUR_POSITION = 10001;

    public static final int M2M_REQUEST_YOUR_POSITION = 13001;
    public static final int C2M_REQUEST_YOUR_POSITION_CONTINUOUSLY = 10002;
    /**
     * 连续请求对方位置的请求
     */
    public static final int M2M_REQUEST_YOUR_POSITION_CONTINUOUSLY = 13002;
    public static final String LATITUDE = "Latitude";
    /**
     * The key's value is literally "Longtitude", so whoever writes and reads this payload must use
     * this exact spelling.
     */
    public static final String LONGTITUDE = "Longtitude";
    public static final String ACCURACY = "Accuracy";
    public static final String DURATION = "Duration";
    public static final String SPEED = "Speed";
    public static final String TIME = "Time";
    public static final String ALTITUDE = "Altitude";
    public static final String SOURCE = "Source";
    public static final String REQUEST_LINK = "Request_Link";
    /**
     * The value is "PLAY", which is the string any reader has to compare against.
     */
    public static final String MUSICE_PLAY = "PLAY";
    public static final String MESSAGE_STOP = "STOP";
    public static final String WIFI_DISCONNECT = "WIFI_Disconnect";
    public static final String PROGRESS_BAR = "PROGRESS";

    /**
     * The WSDL addresses below are concatenated from URL and URL1; the namespaces are not used in
     * those concatenations.
     */
    public static final String NAME_SPACE = "http://webservice.alpha.example/";
    public static final String NAME_SPACE1 = "http://services.beta.example/";
    public static final String URL = "http://services.alpha.example/";
    public static final String URL1 = "http://www.delta.example/";

    /**
     * The HTTPS base string carries no port; the port is kept as the separate constant below.
     */
    public static final String CLOUD_SERVER = "https://cloudservice.gamma.example/api/";
    public static final int CLOUD_SERVER_PORT = 443;
    public static final String LOGIN_UCENTER = "loginUcenter";
    public static final String LOGOUT_UCENTER = "logoutUcenter";
    /**
     * Not final, so reassigning one of these anywhere changes the response key that every later
     * reader uses.
     */
    public static String CLOUD_KEY_ERROR_CODE = "errorCode";
    public static String CLOUD_KEY_ERROR_MESSAGE = "errorMessage";
    public static String CLOUD_KEY_RESULT = "result";

    /**
     * URL and URL1 are compile-time constant strings, so each of these concatenations is folded at
     * compile time. This one is the only entry built on URL1; the rest are built on URL.
     */
    public static final String WSDL_URL = Common.URL1 + "services/uam.services?wsdl";
    public static final String WSDL_URL_Applications = Common.URL + "applications/Developer?wsdl";
    public static final String WSDL_URL_Contacts = Common.URL + "contacts/ContactsService?wsdl";
    public static final String WSDL_URL_DeletedContacts = Common.URL + "deletedContacts/DeletedContactsService?wsdl";
    public static final String WSDL_URL_Emails = Common.URL + "emails/EmailsService?wsdl";
    public static final String WSDL_URL_Employers = Common.URL + "employers/EmployersService?wsdl";
    public static final String WSDL_URL_GroupContacts = Common.URL + "groupContacts/GroupContactsService?wsdl";
    public static final String WSDL_URL_Groups = Common.URL + "groups/GroupsService?wsdl";
    public static final String WSDL_URL_Phones = Common.URL + "phones/PhonesService?wsdl";
    public static final String WSDL_URL_Common = Common.URL + "common/CommonService?wsdl";
    public static final String WSDL_URL_Geui = Common.URL + "geui/GeuiService?wsdl";
    public static final String WSDL_URL_Vehicle = Common.URL + "vehicle/VehicleRelevant?wsdl";
    public static final String WSDL_URL_UserCenter = Common.URL + "uc/UserCenter?wsdl";

    /**
     * This key and PHONE_NUMBER further down share the value "phoneNumber", so both address the
     * same field.
     */
    public static final String RONG_MESSAGE_KEY_PHONE_NUMBER = "phoneNumber";
    public static final String RONG_MESSAGE_KEY_COMMAND = "command";
    public static final String RONG_MESSAGE_KEY_LOCATION = "location";
    public static final String RONG_MESSAGE_KEY_USER_NAME = "username";

    public static final int T2M_SET_AS_DRIVER = 1200;
    public static final int T2M_SET_AS_NORMAL_USER = 1201;
    public static final int T2M_SEND_LOCATION_REQUEST = 1202;
    public static final int T2M_CURRENT_LOCATION_RESPONSE = 1203;

    public static final int M2M_SHARE_MY_POSITION = 13003;
    public static final int M2M_STOP_POSITION_SHARE = 13004;
    public static final int M2M_ACCEPT_POSITION_SHARE = 13005;

    public static final int C2T_REQUEST_YOUR_POSITION_CONTINUOUSLY = 12002;

    public static final String MUSIC_FILE_NAME = "fileName";
    public static final String POSITION = "position";

    /**
     * In this group, declaration order is not numeric order: 5016 and 5013 are declared after 5008
     * and 5009.
     */
    public static final int M2T_REGISTER_CLIENT = 5000;
    public static final int M2T_SWITCH_PLAY_MUSIC_TO_MOBILE = 5004;
    public static final int M2T_SEEK_TO = 5007;
    public static final int M2T_PAUSE_MUSIC_PLAY = 5008;
    public static final int M2T_RESUME_MUSIC_PLAY = 5009;
    public static final int DEVICE_TERMINAL = 1;
    public static final int DEVICE_MOBILE = 2;
    public static final int M2T_MUSIC_LIST_UPLOAD = 5016;
    public static final int M2T_SWITCH_PLAY_MUSIC_TO_TERMINAL = 5013;

    public static final int M2T_LOCATION_SHARE_MESSAGE_INCOMING = 5201;
    public static final int M2T_GET_CURRENT_LOCATION = 5200;
    public static final int M2T_LOCATION_REQUEST_RESULT = 5202;
    /**
     * Contact's handler ignores DOWNLOADING_START_MESSAGE (7) and delivers the finished contact
     * list only when DOWNLOAD_END_MESSAGE (17) arrives.
     */
    public static final int DOWNLOADING_START_MESSAGE = 7;

    public static final int DOWNLOAD_END_MESSAGE = 17;

    public static final String MUSIC_SERVICE = "yingxin.terminal.services.music";
    /**
     * The key's value is spelled "josn_array_music_list"; readers must match that spelling
     * exactly.
     */
    public static final String JSON_ARRAY_MUSIC_LIST = "josn_array_music_list";

    public static final String NICK_NAME = "nickName";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String ARTIST = "Artist";
    public static final String ABSOLUTE_PATH = "AbsolutePath";


}
