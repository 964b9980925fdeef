/*
 * Two keys: the stored JS bundle version code and the user's phone.
 */
package cn.galbetia.laike.constant;

/**
 * Preference 存储数据时用到的key
 */
public interface PreferenceKey {

    String JS_BUNDLE_VERSION_CODE = "js_bundle_version_code";

    String USER_PHONE = "user_phone";

}
