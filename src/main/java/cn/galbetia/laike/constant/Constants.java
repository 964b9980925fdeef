/*
 * Gathers app-wide keys and codes: request names, SharedPreferences and data keys, subdomain
 * strings, activity request codes, storage folders, preset temperature and volume values, and
 * message codes. Every member is a static final constant of a primitive or String type, so Java
 * copies the value into each class that uses it, and a changed value takes effect only where those
 * classes are recompiled.
 */
package cn.galbetia.laike.constant;

/**
 * 存放常量的类
 */
public final class Constants {

    public static final String APP_NAME = "laike";
    public static final String SERVICE_NAME = "bewinch";
    public static final String SENDTOSRVICE_DEVICETYPE = "deviceType";
    public static final String SENDTOSRVICE_DEVICESNCODE = "deviceSnCode";
    public static final String UNBIND_DEVICE = "unbind_device";

    /**
     * 子域名获取请求名称
     */
    public static final String SUBDOMIN = "subDomain";

    /**
     * SnCode获取请求名
     */
    public static final String SN_CODE_GET = "SnCodeSet";
    /**
     * 设备在线状态获取
     */
    public static final String DEVICE_ONLINE_STATUS = "DEVICE_ONLINE_STATUS";
    /**
     * 30天用量请求
     */
    public static final String CLEAN_REQUEST_NAME = "30DayWaterCleanGet";
    /**
     * Companion to CLEAN_REQUEST_NAME above: the name of the 30-day TDS request beside the 30-day
     * clean-water one.
     */
    public static final String TDS_REQUEST_NAME = "30DayTDSGet";

    public static final String SUBDOMIN_NAME = "subdomin_name";
    /**
     * 昵称
     */
    public static final String APP_NICKNAME = "app_nickname";
    public static final String APP_PHOTO_IMSGE_URL = "app_photo_imsge_url";
    /**
     * sharedPreferences文件名称
     */
    public static final String SHARED_PREFERENCES_NAME = "laike_sharedpreferences";

    /**
     * Holds snCode, a different string from SN_CODE_GET (SnCodeSet), so this key and that request
     * name cannot stand in for each other.
     */
    public static final String snCode = "snCode";
    public static final String DEVICEID = "deviceId";
    //根据名称判断子域名
    public static final String SUBDOMIN_R505_RF51 = "r505";
    /**
     * Like SUBDOMIN_R505_RF51 above, these strings equal the name fields of the SubDomain enum,
     * which pairs each with a numeric id, so the two lists must change together.
     */
    public static final String SUBDOMIN_R506_RF53 = "r506";
    public static final String SUBDOMIN_R507_RF6 = "r507";

    public static final String SUBDOMIN_R701_RF71 = "r701";
    public static final String SUBDOMIN_R702_RF73 = "r702";

    public static final String SUBDOMIN_R801_RA81 = "r801";
    public static final String SUBDOMIN_R802_RA83 = "r802";
    /**
     * 退出SmartLink
     */
    public static final String EXIT_SMARTLINK = "exit_smartlink";
    public static final String CHANGE_DEVICENAME = "change_devicename";
    public static final String CHANGE_NICKNAME = "change_nickname";

    /**
     * Same string as SUBDOMIN_R505_RF51, so any comparison against r505 matches both constants.
     */
    public static final String SUBDOMIN_R505_W5 = "r505";

    public static final String RESULT_CODE = "result_code";

    /**
     * 拍照
     */
    public static final int REQUEST_CODE_TAKEPHOTO = 1002;
    /**
     * 从相册选择
     */
    public static final int REQUEST_CODE_SELECTPHOTO = 1003;
    /**
     * 裁剪
     */
    public static final int REQUEST_CODE_CUTPHOTO = 1004;
    /**
     * 修改昵称
     */
    public static final int REQUEST_CODE_NICKNAME = 1005;
    /**
     * 设备数据传递关键字
     */
    public static final String DEVICE_DATA = "device_data";

    /**
     * HEAD_IMAGE is a bare file name and IMAGE_URL a short string starting with an underscore;
     * neither holds a folder, unlike IMAGE_SAVE_PATH below.
     */
    public static final String HEAD_IMAGE = "personphoto.jpg";
    public static final String IMAGE_URL = "_avatar";

    /**
     * 图片的保存地址
     */
    public static final String IMAGE_SAVE_PATH = "/galbetia/image";

    /**
     * 日志的保存地址
     */
    public static final String LOG_SAVE_PATH = "/galbetia/log";
    public static final String NICK_NAME = "nick_name";
    /**
     * The value phone_number differs from BundleKey.PHONE_NUMBER (phoneNumber) and
     * PreferenceKey.USER_PHONE (user_phone), so data stored under one of these keys is not found
     * under another.
     */
    public static final String PHONE_NUMBER = "phone_number";

    //保存设备属性的关键字
    public static final String DEVICE_PROPERTY_DATA = "device_property_data";
    public static final String DEVICE_TYPE= "device_type";
    //保存是否有故障字段
    public static final String DEVICE_BREAK_DOWN = "device_break_down";
    //无故障
    public static final String NO_BREAK_DOWN = "no_break_down";
    //保存第一层滤芯字段
    public static final String ONE_FILETR = "one_filetr";
    //保存第二层滤芯字段
    public static final String TWO_FILETR = "two_filetr";
    //保存第三层滤芯字段
    public static final String THREE_FILETR = "three_filetr";
    //滤芯类型，如RO，螺杆滤芯
    public static final String FILTER_TYPE= "filter_type";

    /**
     * 45度
     */
    public static final int TEM_45 = 45;
    /**
     * 55度
     */
    public static final int TEM_55 = 55;
    /**
     * 65度
     */
    public static final int TEM_65 = 65;
    /**
     * 75度
     */
    public static final int TEM_75 = 75;
    /**
     * 85度
     */
    public static final int TEM_85 = 85;
    /**
     * 98度
     */
    public static final int TEM_98 = 98;
    /**
     * First of six volume presets, 50, 100, 150, 200, 300 and 500; like the TEM_ values above they
     * are discrete steps, not a range.
     */
    public static final int WATER_50 = 50;
    /**
     * 100ML
     */
    public static final int WATER_100 = 100;
    /**
     * 150ML
     */
    public static final int WATER_150 = 150;
    /**
     * 200ML
     */
    public static final int WATER_200 = 200;
    /**
     * 300ML
     */
    public static final int WATER_300 = 300;
    /**
     * 500ML
     */
    public static final int WATER_500 = 500;
    /**
     * 出单次水的code类型
     */
    public static final int MSG_CODE_SINGLE_WATER = 81;
    /**
     * 持续出水的code类型
     */
    public static final int MSG_CODE_FOREVER = 82;
    public static final int MSG_CODE_TEMP_LOCK = 83;
    /**
     * 绑定解绑通知
     */
    public static final int MSG_CODE_BIND_UNBIND = 102;

    /**
     * 是否要重新进行配网
     */
    public static final String RETRY_RELATE_NET = "retry_relate_net";
}
