/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

/**
 * A device as a user sees it: its cloud id, owner, name, sub-domain, physical id, online status
 * (1 online, 0 offline) and profile.
 */
public class ACUserDevice {

    public long deviceId;
    public long owner;
    public String name;
    public String subDomain;
    public long subDomainId;
    public String physicalDeviceId;
    private final int status;
    private final ACObject profiles;

    public ACUserDevice(long deviceId, long owner, String name, String subDomain, long subDomainId,
                        String physicalDeviceId, int status, ACObject profiles) {
        this.deviceId = deviceId;
        this.owner = owner;
        this.name = name;
        this.subDomain = subDomain;
        this.subDomainId = subDomainId;
        this.physicalDeviceId = physicalDeviceId;
        this.status = status;
        this.profiles = profiles;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getOwner() {
        return owner;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public long getSubDomainId() {
        return subDomainId;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public int getStatus() {
        return status;
    }

    public ACObject getProfiles() {
        return profiles;
    }
}
