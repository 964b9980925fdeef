/*
 * Holds fixed settings: a UDS name and version, the file set and archive name of a JS bundle plus
 * the folder it unpacks to, and SMS template ids.
 */
package cn.galbetia.laike.constant;

public class Config {
    //UDS相关的参数
    public static final String UDS_NAME = "aircleaner";
    public static final int UDS_VERSION = 1;
    public static final String FILE_SET_NAME = "JSBundle";
    public static final String JS_BUNDLE_NAME = "AndroidBundle.zip";
    public static final String JS_BUNDLE_FILE_DIR = "/AndroidBundle/index.android.bundle";
    public static final String JS_BUNDLE_UNZIP_DIR = "/AndroidBundle";
    //短信模板
    public static final int SMS_TEMPLATE_SIGN_UP  = 1; //注册
    public static final int SMS_TEMPLATE_RESET_PWD = 1; //找回密码
    public static final int SMS_TEMPLATE_VERCODE_SIGN_IN = 1; //验证码登录
}
