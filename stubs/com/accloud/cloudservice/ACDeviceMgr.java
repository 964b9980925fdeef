/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACDevice;

/**
 * What the cloud knows of the purifiers themselves.
 */
public class ACDeviceMgr {

    ACDeviceMgr() {
    }

    public void getDeviceInfo(String subDomain, String physicalDeviceId, PayloadCallback<ACDevice> callback) {
        Purifier purifier = Purifier.find(subDomain, physicalDeviceId);
        if (purifier == null) {
            AC.fail(callback, 3807, "device not found");
        } else {
            AC.ok(callback, new ACDevice(purifier.physicalDeviceId, purifier.subDomain, purifier.version));
        }
    }
}
