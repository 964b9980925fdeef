/*
 * Defines three Intent extra keys: device info, page configuration and action.
 */
package cn.galbetia.laike.constant;

/**
 * Intent 跳转携带参数的key
 */
public interface IntentExtraKey {

    String DEVICE_INFO = "deviceInfo";

    String PAGE_CONFIG = "pageConfig";

    String ACTION = "action";

}
