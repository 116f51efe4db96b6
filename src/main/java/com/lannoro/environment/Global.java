/*
 * Holds shared constants as interface fields, which are implicitly public static final. They cover
 * web service namespaces and URLs, package and action names, buffer sizes, file extensions and
 * message codes. Nested enums and interfaces group preference names, account, creator and task
 * kinds, and numeric error codes. Two of the URLs read the lannoro.server system property once,
 * when the interface is initialised, and fall back to built-in defaults.
 */
package com.lannoro.environment;

public interface Global
{
    String WBS_NAME_SPACE = "http://webservice.vendor.example/";

    /**
     * Setting the lannoro.server system property redirects this root; it is read once at
     * initialisation, so later changes to the property have no effect.
     */
    String WEBSERVICE_ROOT_URL = System.getProperty("lannoro.server", "http://services.vendor.example:9090/");

    /**
     * Reads the same property as WEBSERVICE_ROOT_URL but with a different default, so setting the
     * property puts both URLs on one host; the services path is appended either way.
     */
    String WSDL_URL = System.getProperty("lannoro.server", "http://www.portal.example/") + "services/uam.services?wsdl";
    /**
     * Both WSDL paths are appended directly to the root, which must therefore end with a slash.
     */
    String WSDL_URL_UserCenter = WEBSERVICE_ROOT_URL + "uc/UserCenter?wsdl";
    String WSDL_URL_Vehicle = WEBSERVICE_ROOT_URL + "vehicle/VehicleRelevant?wsdl";

    String EAGVIS_PLAYER_PACKAGE = "com.lannoro.vis.applications.eagvisplayer";
    String EAGVIS_PLAYER_ACTIVITY = "com.lannoro.vis.MusicPlayer";

    int BUFSIZE = 8 * 1024;
    int SOCKET_STREAM_LENGTH = 100 * 1024;
    /**
     * 8 * 1024 / 16 = 512 bytes.
     */
    int HEAD_INFOS_LENGTH = BUFSIZE / 16;

    String THUMBNAIL_FILE_EXTENSION = "png";
    String BLOCK_FILE_EXTENSION = "etm";
    String ENCODE_File_EXTENSION = "eekf";
    String INFORMATION_FILE_EXTENSION = "esnini";
    String THUMBNAIL_FILE_SUFFIX = "_";


    String NAME_SPACE1 = "http://services.partner.example/";
    String REQUEST_LINK = "Request_Link";
    String URL1 = "http://www.portal.example/";


    String POSITION = "position";
    String PHONE_NUMBER = "phoneNumber";
    /**
     * The type codes are strings, so they are compared as text rather than as numbers.
     */
    String TYPE_PHONE = "1", TYPE_MUSIC = "2", TYPE_NAVIGATION = "3", TYPE_OTHER = "4";

    int SELECTED_IMAGE_VIDEO = 100;

    int REQUEST_SCAN_MODE_BARCODE_MODE = 0x100;
    int REQUEST_SCAN_MODE_QRCODE_MODE = 0x200;
    /**
     * 0x300 equals 0x100 | 0x200, so the all-mode value has both the barcode bit and the QR code
     * bit set.
     */
    int REQUEST_SCAN_MODE_ALL_MODE = 0x300;
    String REQUEST_SCAN_MODE = "ScanMode";

    String REQUEST_SCAN_TYPE = "type";
    int REQUEST_SCAN_TYPE_COMMON = 0; //普通扫码
    int REQUEST_SCAN_TYPE_REGIST = 0x01; //注册用扫码



    //----视联固定action 标记
    String EAGVIS_LUNCHER_ACTIVITY = "com.lannoro.vis.applications.eagvislauncher.action";

    //---定义扫码结束action
    String SCANNING_FINISHED_ACTION = ".scanning.FINISHED";

    //---定义连接车机完成action
    String EAGVIS_CONNECTED_ACTION = ".eagvis.CONNECTED_ACTION";

    //---定义与车机断开连接action
    String EAGVIS_DISCONNECTION_ACTION = ".eagvis.DISCONNECTION_ACTION";

    /**
     * Groups of names, with the nested Key enum listing entry keys.
     */
    public enum SpName
    {
        LoginAccount, UserBean, UploadProcess, LocalTags, DefaultTags, SysConfig;

        public enum Key
        {
            AccountObject, LoginUser, CurrentCarId, VersionInfo, DirectIp, RunOnce, CountryCode
        }
    }

    enum Account
    {Lannoro, Wechat, Alipay, QQ, Mobile, Visitor}

    enum Creator
    {System, User, Auto}

    interface Err
    {
        int Run_Failure = 3001;
        int IO_Exception = 1100;
        int AES_Eecrypt_Failure = 1010;
        int AES_Decrypt_Failure = 1011;
        int AES_CRT_NOT_USING = 1012;

        interface Net
        {
            /**
             * Equal to Err.Net.Local.UnKnown_Host (4001), so the code 4001 on its own does not
             * tell which of the two errors occurred.
             */
            int Auto_Login_Failure = 4001;
            int Continuance_Failure = 4003;
            int UnFinished = 4004;

            interface Local
            {
                int UnKnown = 4000;
                int UnKnown_Host = 4001;
                int Fail_To_Connection = 4002;
                int Time_Out = 4008;
            }

            interface Remote
            {
                int UnKnown = 8000;
                int User_Logout = 8001;
                int User_Password_err = 8002;
                int Wx_login_err = 8031;
                int User_Non_Existent = 8004;
                int Tag_Create_Err = 8050;
                int Tag_Repeat_Err = 8051;
                int Delete_File_Err = 8060;
                int Blocks_Err = 9000;

                int Parameter_Is_Null = 2000;
                int Parameter_Is_Empty = 2001;
                int Completion_Calibration_Failure = 2010;
                int File_Not_Found = 2100;
            }
        }
    }

    interface IO
    {

        int TASK_CONCURRENT = 3;
        /**
         * 128 * 1024 = 131072 bytes per block, so HEAD_INFOS_LENGTH below is 131072 / 256 = 512,
         * the same value as the outer HEAD_INFOS_LENGTH.
         */
        int BLOCK_SIZE = 128 * 1024;

        short CERTIFICATE_SIZE = 16;

        /**
         * Same value as the outer SOCKET_STREAM_LENGTH; inside IO this field hides the outer one.
         */
        int SOCKET_STREAM_LENGTH = 100 * 1024;
        int HEAD_INFOS_LENGTH = BLOCK_SIZE / 256;

        enum SrcCategory
        {PICTURE, VIDEO, AUDIO, DOCUMENT, URL, TEXT, OTHER}
    }

    /**
     * 任务状态
     * Processing 处理中
     * Pausing 暂停
     * Queuing 排队中
     * Suspending 挂起
     * Succeed 成功
     */
    enum TaskStatus
    {
        Processing,
        Pausing,
        Queuing,
        Suspending,
        Succeed
    }

    //定义消息代号
    //建立连接
    int _CONNECTED_MESSAGE_SYMBOL = 0x14; //20
    //连接断开
    int _DISCONNECTED_MESSAGE_SYMBOL = 0x15; //21

    //下载开始消息
    int DOWNLOADING_START_MESSAGE = 7;

    int DOWNLOAD_END_MESSAGE = 0x11;

    String WIFI_DISCONNECT = "WIFI_Disconnect";

    int M2M_REQUEST_YOUR_POSITION = 13001;  //其請求當前車鎖位置。

    int M2T_SEEK_TO = 0x138F; //终端接收消息指示
    String CLOUD_SERVER = "https://cloudservice.partner.example/api/";

    //------手机向车机透传消息----------
    int RESPONSE_CAR_POSITION = 101;
    int RESPONSE_LOGIN = 102;
    int RESPONSE_GET_USER = 103;

    String CLOUD_KEY_RESULT = "result";
    String CLOUD_KEY_ERROR_MESSAGE = "errorMessage";
    String CLOUD_KEY_ERROR_CODE = "errorCode";

    /**
     * Matches the https scheme of CLOUD_SERVER.
     */
    int CLOUD_SERVER_PORT = 443;
}
