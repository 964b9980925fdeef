/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

/**
 * What the cloud knows of a physical device: its ids and firmware version.
 */
public class ACDevice {

    private final String physicalDeviceId;
    private final String subDomain;
    private final String deviceVersion;

    public ACDevice(String physicalDeviceId, String subDomain, String deviceVersion) {
        this.physicalDeviceId = physicalDeviceId;
        this.subDomain = subDomain;
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    @Override
    public String toString() {
        return "ACDevice{physicalDeviceId='" + physicalDeviceId + "', subDomain='" + subDomain
                + "', deviceVersion='" + deviceVersion + "'}";
    }
}
