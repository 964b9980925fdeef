/*
 * Gathers the string keys for putting values into and reading them from a Bundle: device identity
 * and task fields, Wi-Fi credentials, a phone number, and markers for which flow an SMS check or
 * account input serves.
 */
package cn.galbetia.laike.constant;

public interface BundleKey {
    //设备相关
    String DEVICE_ID = "device_id";
    String DEVICE_NAME = "device_name";
    String DEVICE_ICON = "device_icon";
    String DEVICE_SUBDOMAIN = "device_subdomain";
    String DEVICE_OWNER_ID = "device_owner_id";
    String DEVICE_TASK_ID = "device_task_id";
    String DEVICE_TASK_REPEAT = "device_task_repeat";
    String DEVICE_TASK_TIME = "device_task_time";
    String DEVICE_TASK_NAME = "device_task_name";


    //wifi相关
    String WIFI_SSID = "wifi_ssid";
    String WIFI_PASSWORD = "wifi_password";
    String ROUTER = "router";

    String  PHONE_NUMBER = "phoneNumber";

    String SMS_VERIFY_FOR = "sms_verify_for";

    String INPUT_ACCOUNT_FOR = "input_account_for";
}
