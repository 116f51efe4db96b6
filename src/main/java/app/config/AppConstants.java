/*
 * Constants shared across the app, kept in one interface so any class can read them without an
 * instance. It holds enums for task states, cache keys, scan modes, login types and media types.
 * Nested interfaces group numeric result codes, device command codes and file limits. Plain ints
 * and strings cover ports, buffer sizes, intent actions, map keys and server addresses. Fields in
 * an interface are implicitly public static final. Most are compile-time constants, but the
 * service addresses near the end call System.getProperty, so they are fixed once when the
 * interface is first initialized.
 */
package app.config;

/**
 * 应用常量接口
 */
public interface AppConstants {
    /********************************************/
    /* 类型 */

    /**
     * 任务状态
     */
    enum TaskState {
        /**
         * Declaration order fixes each constant's ordinal, so inserting or reordering entries
         * changes ordinal() and anything that stores or compares ordinals.
         */
        Processing,


        /**
         * 暂停中状态
         */
        Pausing,


        /**
         * 排队状态, 等待中
         */
        Queuing,

        /**
         * 停止状态
         */
        Suspending,

        Succeed;

        /**
         * values() returns a new copy of the array on each call, in declaration order, so a caller
         * may modify the result without affecting the enum; the other allValues methods behave the
         * same way.
         */
        public static TaskState[] allValues() { return values(); }
    }

    /**缓存对象保存与读取的Key值
     */

    enum CacheKey {
        LoginAccount,

        UserBean,

        UploadProcess,

        LocalTags,

        DefaultTags,

        SysConfig,

        UserBeanV2;

        /**
         * As a member of an enum it is implicitly static, so it is reached as
         * CacheKey.CacheObjectType without needing any CacheKey value.
         */
        public enum CacheObjectType {
            AccountObject, UserBeanObject, LoginUser, CurrentCarId, VersionInfo, DirectIp, RunOnce, CountryCode, UserInfo;
            public static CacheObjectType[] allValues() { return values(); }
        }


        public static CacheKey[] allValues() { return values(); }
    }

    /**
     * 扫描模式
     */
    enum ScanMode {
        /**
         * 系统扫描
         */
        System,
        /**
         * 用户扫描
         */
        User,
        /**
         * 自动扫描
         */
        Auto,;
        public static ScanMode[] allValues() { return values(); }
    }

    /**
     * 登录类型
     */
    enum LoginType {

        Lannoro,
        /**
         * 微信登录
         */
        Wechat,
        /**
         * 支付宝登录
         */
        Alipay,
        /**
         * QQ登录
         */
        QQ,
        /**
         * 手机登录
         */
        Mobile,

        /**
         * 游客模式
         */
        Visitor,;
        public static LoginType[] allValues() { return values(); }
    }

    String POSITION_KEY = "position";
    String PHONE_NUMBER_KEY = "phoneNumber";

    /**
     * The mode values are 1 and 2, so an int left at its default of 0 matches neither mode.
     */
    int MODE_SINGLE = 1;
    int MODE_MULTI = 2;

    /**
     * 提示码
     */
    interface ResultCodes {

        int RESULT_CODE_3001 = 3001;

        /**
         * 密码错误
         */
        int PASSWORD_WRONG_CODE = 1012;
        int SERVER_BUSY_CODE = 1100;

        /**
         * 登录失败
         */
        int LOGIN_FAILED_CODE = 1010;
        /**
         * 账户停用
         */
        int ACCOUNT_LOCKED_CODE = 1011;

        /**
         * 请求相关状态
         */
        interface RequestCodes {

            /**
             * 任务状态码
             */
            interface TaskStatusCodes {
                /**
                 * 任务取消
                 */
                int TASK_CANCELED = 4008;
                /**
                 * 任务暂停
                 */
                int TASK_PAUSED = 4002;
                /**
                 * 任务中
                 */

                int TASK_RUNNING = 4001;
                /**
                 * 任务空闲
                 */
                int TASK_IDLE = 4000;
            }

            /**
             * 设备命令代码
             */
            interface CommandCodes {
                /**
                 * 连接设备
                 */
                int CMD_CONNECT = 2000;
                /**
                 * 断开连接
                 */
                int CMD_DISCONNECT = 2001;
                /**
                 * 扫描设备
                 */
                int CMD_SCAN = 2010;
                /**
                 * 查询设备状态
                 */
                int CMD_STATUS_QUERY = 2100;

                /**
                 *  音量增大
                 */
                int CMD_VOLUME_UP = 8000;
                /**
                 * 音量减小
                 */
                int CMD_VOLUME_DOWN = 8001;
                /**
                 * 音量关闭
                 */
                int CMD_MUTE = 8002;
                /**
                 * 音量恢复
                 */
                int CMD_UNMUTE = 8004;

                int CMD_SETTINGS_OPEN = 8031;
                /**
                 * 关闭界面
                 */
                int CMD_SETTINGS_CLOSE = 8050;
                /**
                 * 启动导航
                 */
                int CMD_NAVIGATE = 8051;
                /**
                 * 打开拍照功能
                 */
                int CMD_CAMERA_OPEN = 8060;

                /**
                 * 重启操作
                 */
                int CMD_REBOOT = 9000;
            }

            /**
             * UPLOAD_START has the same value, 4001, as TaskStatusCodes.TASK_RUNNING, so a bare
             * code cannot tell them apart, and putting both in one switch fails to compile as a
             * duplicate case label.
             */
            int UPLOAD_START = 4001;
            int UPLOAD_CANCEL = 4003;
            int UPLOAD_FAILED = 4004;
        }
    }

    /**
     * MAX_UPLOAD_BYTES is 131072 = 128 × 1024, while MAX_IMAGE_BYTES is 102400 = 100 × 1024, so an
     * image at the upload limit still exceeds the image limit. MAX_TAG_LENGTH is a short and
     * widens to int in comparisons.
     */
    interface FileLimits {
        /**
         * An enum nested in an interface is implicitly public and static.
         */
        enum MediaType { PICTURE, VIDEO, AUDIO, DOCUMENT, URL, TEXT, OTHER;
            public static MediaType[] allValues() { return values(); }
        }

        /**
         * 最多附件数量
         */
        int MAX_ATTACHMENT_COUNT = 3;

        /**
         *最大标签长度
         */
        short MAX_TAG_LENGTH = 16;

        /**
         * 每个文件、数据包最大上传字节
         */
        int MAX_UPLOAD_BYTES = 131072;// bytes;
        /**
         * 头文件尺寸字节
         */
        int HEADER_SIZE_BYTES = 512;// bytes;

        /**
         * 图片的最大字节
         */
        int MAX_IMAGE_BYTES = 102400;
    }

    /**
     * 系统状态码
     */
    int STATUS_CODE_PENDING = 100;
    /**
     * The four status codes run consecutively from 100 to 103, so the test 100 <= c && c <= 103
     * covers exactly these four.
     */
    int STATUS_CODE_ACCEPTED = 101;
    int STATUS_CODE_REJECTED = 102;
    int STATUS_CODE_CANCELLED = 103;

    /**
     * TIMEOUT_SECONDS is in seconds, so APIs that take milliseconds need 17 × 1000 = 17000.
     */
    int RETRY_LIMIT = 7;
    int TIMEOUT_SECONDS = 17;

    /**
     * The page sizes step by 256: 1 × 256, 2 × 256 and 3 × 256.
     */
    int PAGE_SIZE_SMALL = 256;
    int PAGE_SIZE_MEDIUM = 512;
    int PAGE_SIZE_LARGE = 768;

    int REQUEST_CODE_PICK_FILE = 20;
    int REQUEST_CODE_CAPTURE = 21;

    /**
     * SOCKET端口定义
     */
    int SERVER_PORT_PRIMARY = 13001;
    /**
     * SERVER_PORT_PRIMARY and SOCKET_PORT are separate ports, and HTTPS_PORT is the standard 443.
     */
    int SOCKET_PORT = 5007;

    int HTTPS_PORT = 443;

    /**
     * 8 × 1024 = 8192 bytes.
     */
    int IO_BUFFER_BYTES = 8 * 1024;
    /**
     * 64 × 8 = 512 bytes, the same as FileLimits.HEADER_SIZE_BYTES; MAX_FILE_SIZE_BYTES below is
     * 100 × 1024 = 102400, equal to FileLimits.MAX_IMAGE_BYTES.
     */
    int SMALL_BUFFER_BYTES = 64 * 8;
    // 最大文件存储配额
    int MAX_FILE_SIZE_BYTES = 100 * 1024;

    /********************************************/
    /* 字符串资源 */
    /* 动作 */

    String REQUEST_LINK_ACTION = "Request_Link";

    /**
     * Wi-Fi断开连接动作
     */
    String WIFI_DISCONNECT_ACTION = "WIFI_Disconnect";

    /**
     * Unlike the actions above, these two begin with a dot and carry no package prefix of their
     * own.
     */
    String CONNECTED_ACTION = ".eagvis.CONNECTED_ACTION";
    String DISCONNECTION_ACTION = ".eagvis.DISCONNECTION_ACTION";
    String SCAN_FINISHED_ACTION = ".scanning.FINISHED";

    String LAUNCHER_ACTION = "com.lannoro.vis.applications.eagvislauncher.action";

    String MUSIC_PLAYER_CLASS = "com.lannoro.vis.MusicPlayer";

    String VIS_PLAYER_PACKAGE = "com.lannoro.vis.applications.eagvisplayer";




    String ERROR_CODE_KEY = "errorCode";
    String ERROR_MESSAGE_KEY = "errorMessage";
    String RESULT_KEY = "result";

    /**
     * The option codes are strings, not ints, and are declared out of numeric order; compare them
     * with equals, because == only holds for the same interned literal.
     */
    String OPTION_CODE_THREE = "3";
    String OPTION_CODE_TWO = "2";
    String OPTION_CODE_ONE = "1";
    String OPTION_CODE_FOUR = "4";


    String SESSION_KEY_PRIMARY = "eekf";
    String SETTINGS_KEY_PRIMARY = "esnini";
    String SETTINGS_KEY_SECONDARY = "etm";

    String TYPE_KEY = "type";
    /**
     * FLAG_OFF and FLAG_ON are 0 and 1, so they map directly to false and true when stored as
     * ints.
     */
    int FLAG_OFF = 0;
    int FLAG_ON = 1;
    /**
     * 图片格式
     */
    String IMAGE_FORMAT_PNG = "png";

    String FILE_NAME_SEPARATOR = "_";

    /**
     * WebService命名空间
     */
    String WEBSERVICE_NAMESPACE = "http://webservice.provider.example/";

    /**
     * 扫描方式
     */
    String SCAN_MODE_KEY = "ScanMode";

    /******************************************/
    // 服务器根域名地址
    String MAIN_SERVICE_URL = System.getProperty("lannoro.server", "http://services.provider.example:9090/");
    String ALT_SERVICE_URL = "http://services.alt-provider.example/";
    String PARTNER_SERVICE_URL = "http://services.partner.example/";
    String CAR_PORTAL_URL = "http://www.carportal.example/";
    /**
     * Reads the same system property as MAIN_SERVICE_URL, so when that property is set, both
     * addresses take the same value and differ only through their defaults.
     */
    String CHANNEL_SERVICE_URL = System.getProperty("lannoro.server", "http://channel.provider.example/");
    String ALT_CHANNEL_URL = "http://channel.alt-provider.example/";

    String CLOUD_API_URL = "https://cloudservice.partner.example/api/";

    /**
     * The concatenation depends on CAR_PORTAL_URL being declared above, because interface fields
     * initialize in textual order; the base ends in a slash, so the path is appended directly.
     */
    String UAM_SERVICE_WSDL_URL = CAR_PORTAL_URL + "services/uam.services?wsdl";
    /**
     * Built from MAIN_SERVICE_URL at initialization; a property value without a trailing slash
     * would run straight into the path segment.
     */
    String USER_CENTER_WSDL_URL = MAIN_SERVICE_URL + "uc/UserCenter?wsdl";
    String VEHICLE_WSDL_URL = MAIN_SERVICE_URL + "vehicle/VehicleRelevant?wsdl";
    /**
     * Also uses the property value as its base, so setting the property moves the agreement and
     * privacy pages to the same base as the services.
     */
    String SERVICE_AGREEMENT_URL = System.getProperty("lannoro.server", "http://www.provider.example/") + "agreement/pi/3.0/service/index.html";
    String PRIVACY_POLICY_URL = System.getProperty("lannoro.server", "http://www.provider.example/") + "agreement/pi/3.0/privacy/index.html";

    String ALT_SERVICE_AGREEMENT_URL = "http://www.alt-provider.example/agreement/service/auto/3.2";
    String ALT_PRIVACY_POLICY_URL = "http://www.alt-provider.example/agreement/privacy/auto/3.2";
}
