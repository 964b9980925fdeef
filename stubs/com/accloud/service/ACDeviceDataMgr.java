/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;

/**
 * Device data: current property and fault, subscriptions, and the receivers that subscribed
 * reports reach. The first argument of each receiver is the device's sub-domain name.
 */
public interface ACDeviceDataMgr {

    void fetchCurrentProperty(String subDomain, long deviceId, PayloadCallback<String> callback);

    void fetchWarningStatus(String subDomain, long deviceId, PayloadCallback<String> callback);

    void subscribeProperty(String subDomain, long deviceId, VoidCallback callback);

    void unSubscribeProperty(String subDomain, long deviceId, VoidCallback callback);

    void subscribeWarning(String subDomain, long deviceId, VoidCallback callback);

    void unSubscribeAllWarning();

    void subscribeOnlineStatus(String subDomain, long deviceId, VoidCallback callback);

    void unSubscribeOnlineStatus(String subDomain, long deviceId, VoidCallback callback);

    void enableDeviceFastReport(String subDomain, long deviceId, int seconds, VoidCallback callback);

    void registerPropertyReceiver(PropertyReceiver receiver);

    void unregisterPropertyReceiver(PropertyReceiver receiver);

    void registerOnlineStatusListener(OnlineStatusListener listener);

    void unregisterOnlineStatusListener(OnlineStatusListener listener);

    void registerWarningReceiver(WarningReceiver receiver);

    void unregisterWarningReceiver(WarningReceiver receiver);

    interface PropertyReceiver {
        void onPropertyReceive(String subDomain, long deviceId, String property);
    }

    interface OnlineStatusListener {
        void onStatusChanged(String subDomain, long deviceId, boolean online);
    }

    interface WarningReceiver {
        void onWarningReceive(String subDomain, long deviceId, String warning);
    }
}
