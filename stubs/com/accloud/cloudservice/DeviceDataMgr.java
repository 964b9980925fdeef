/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACDeviceDataMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Device data of the purifiers. Subscriptions are kept as "subDomain/deviceId". A purifier stays
 * online or offline as purifiers.json has it, so online status subscriptions and listeners have
 * nothing to tell.
 */
final class DeviceDataMgr implements ACDeviceDataMgr {

    static final Set<String> propertySubscribed = new HashSet<>();
    static final Set<String> warningSubscribed = new HashSet<>();
    static final List<PropertyReceiver> propertyReceivers = new ArrayList<>();
    static final List<WarningReceiver> warningReceivers = new ArrayList<>();
    /**
     * The running fast report of each device; a replaced one stops at its next turn.
     */
    final Map<Long, Runnable> fastReports = new HashMap<>();

    @Override
    public void fetchCurrentProperty(String subDomain, long deviceId, PayloadCallback<String> callback) {
        Purifier purifier = ACBindMgr.usable(subDomain, deviceId, callback);
        if (purifier != null) {
            AC.ok(callback, purifier.property.toString());
        }
    }

    @Override
    public void fetchWarningStatus(String subDomain, long deviceId, PayloadCallback<String> callback) {
        Purifier purifier = ACBindMgr.usable(subDomain, deviceId, callback);
        if (purifier != null) {
            AC.ok(callback, purifier.warning());
        }
    }

    @Override
    public void subscribeProperty(String subDomain, long deviceId, VoidCallback callback) {
        propertySubscribed.add(subDomain + "/" + deviceId);
        AC.ok(callback);
    }

    @Override
    public void unSubscribeProperty(String subDomain, long deviceId, VoidCallback callback) {
        propertySubscribed.remove(subDomain + "/" + deviceId);
        AC.ok(callback);
    }

    @Override
    public void subscribeWarning(String subDomain, long deviceId, VoidCallback callback) {
        warningSubscribed.add(subDomain + "/" + deviceId);
        AC.ok(callback);
    }

    @Override
    public void unSubscribeAllWarning() {
        warningSubscribed.clear();
    }

    @Override
    public void subscribeOnlineStatus(String subDomain, long deviceId, VoidCallback callback) {
        AC.ok(callback);
    }

    @Override
    public void unSubscribeOnlineStatus(String subDomain, long deviceId, VoidCallback callback) {
        AC.ok(callback);
    }

    /**
     * The purifier reports its property at once, then every given seconds while the device stays
     * bound and its property subscribed.
     */
    @Override
    public void enableDeviceFastReport(final String subDomain, final long deviceId, final int seconds, VoidCallback callback) {
        final Purifier purifier = ACBindMgr.usable(subDomain, deviceId, callback);
        if (purifier == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (fastReports.get(deviceId) != this || purifier.deviceId != deviceId) {
                    return;
                }
                purifier.report();
                if (propertySubscribed.contains(subDomain + "/" + deviceId)) {
                    AC.post(this, seconds * 1000L);
                } else {
                    fastReports.remove(deviceId);
                }
            }
        };
        fastReports.put(deviceId, report);
        AC.ok(callback);
        AC.post(report, 0);
    }

    @Override
    public void registerPropertyReceiver(PropertyReceiver receiver) {
        propertyReceivers.add(receiver);
    }

    @Override
    public void unregisterPropertyReceiver(PropertyReceiver receiver) {
        propertyReceivers.remove(receiver);
    }

    @Override
    public void registerOnlineStatusListener(OnlineStatusListener listener) {
    }

    @Override
    public void unregisterOnlineStatusListener(OnlineStatusListener listener) {
    }

    @Override
    public void registerWarningReceiver(WarningReceiver receiver) {
        warningReceivers.add(receiver);
    }

    @Override
    public void unregisterWarningReceiver(WarningReceiver receiver) {
        warningReceivers.remove(receiver);
    }
}
