/*
 * Builds named ACMsg requests for version 1 of the aircleaner cloud service and passes replies to
 * the caller's callback. The version check carries the subdomain id and the platform Android,
 * while the control page config request carries only the subdomain id. JSBundleUtil reads
 * versionCode and json from these replies.
 */
package cn.galbetia.laike.utils;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACMsg;

public class ServiceApi {
    private static final String SUBDOMAIN_ID = "subDomainId";
    private static final String ANDROID = "Android";
    private static final String PLATFORM = "platform";
    private static final String FETCH_CONTROL_PAGE_CONFIG = "queryDeviceJSBundleJson";
    private static final String CHECK_JSBUNDLE_VERSION = "checkDeviceJSBundleVersion";
    public static void jsBundleCheckUpdate (long subDomainId, PayloadCallback<ACMsg> payloadCallback) {
        ACMsg acMsg = new ACMsg();
        acMsg.setName(CHECK_JSBUNDLE_VERSION);
        acMsg.put(SUBDOMAIN_ID, subDomainId);
        acMsg.put(PLATFORM, ANDROID);
        AC.sendToService("", "aircleaner",
                1, acMsg, payloadCallback);
    }

    public static void fetchControlPageConfig(long subDomainId, PayloadCallback<ACMsg> payloadCallback) {
        final ACMsg acMsg = new ACMsg();
        acMsg.setName(FETCH_CONTROL_PAGE_CONFIG);
        acMsg.put(SUBDOMAIN_ID, subDomainId);
        AC.sendToService("", "aircleaner", 1, acMsg, payloadCallback);
    }
}
